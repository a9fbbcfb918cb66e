/*
 * Runs one of two behaviours, chosen by type, in both the success callback f and the failure
 * callback h. With type 3 it has the request's mq1 build a report from the request and response
 * info and the string in target, passing the response string on success and null on failure, and
 * hands it to the request's reporter. Any other type first queues an h_2 built from context on the
 * ea0.e executor, then passes the result or error on to the p12 in target.
 */
package app.ui;

import q5.h_2;

import t6.an1;
import t6.ea0;
import t6.j7_2;
import t6.jj0;
import t6.lm0;
import t6.lm1;
import t6.mq1;
import t6.p12;
import t6.rm1;
import t6.um0;

public final class DispatchListener implements p12 {
    // Selects which of the merged callback behaviours runs.
    public final int type;
    public final Object target;
    public final Object context;

    /**
     * The next constructor takes the same three values in another order; swapping target and
     * context changes what the casts in f and h see.
     */
    public DispatchListener(Object target, int type, Object context) {
        this.type = type;
        this.target = target;
        this.context = context;
    }

    @Override
    public final void f(Object obj) {
        switch (this.type) {
            case 3: {
                String response = (String) obj;
                jj0 request = (jj0) this.context;
                an1 reporter = request.w;
                mq1 builder = request.v;
                rm1 requestInfo = request.t;
                lm1 responseInfo = request.u;
                // The third argument is always false and the last is responseInfo.d; only the
                // fifth, the response, differs from the failure path.
                reporter.a(builder.b(requestInfo, responseInfo, false, (String) this.target, response, responseInfo.d));
                return;
            }
            default: {
                lm0 result = (lm0) obj;
                um0 source = (um0) this.context;
                // The h_2 task is queued before the result is forwarded, so it is submitted even
                // if the target's f throws.
                ea0.e.execute(new h_2(3, source));
                ((p12) this.target).f(result);
                return;
            }
        }
    }

    @Override
    public final void h(Throwable th) {
        switch (this.type) {
            case 3: {
                jj0 request = (jj0) this.context;
                an1 reporter = request.w;
                mq1 builder = request.v;
                rm1 requestInfo = request.t;
                lm1 responseInfo = request.u;
                reporter.a(builder.b(requestInfo, responseInfo, false, (String) this.target, null, responseInfo.d));
                return;
            }
            default: {
                um0 source = (um0) this.context;
                ea0.e.execute(new h_2(3, source));
                ((p12) this.target).h(th);
                return;
            }
        }
    }

    public DispatchListener(Object context, Object target, int type) {
        this.type = type;
        this.context = context;
        this.target = target;
    }

    /**
     * Fixes type at 2, which takes the default branch in both f and h.
     */
    public DispatchListener(String target, j7_2 context) {
        this.type = 2;
        this.target = target;
        this.context = context;
    }
}
