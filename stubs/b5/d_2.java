// Stand-in for an internal class of the Google data transport runtime (shortened name kept): the job scheduler.
package b5;

import android.content.Context;

public final class d_2 {
    public final Context a;
    public final c5.d_2 b;
    public final f_2 c;

    public d_2(Context a, c5.d_2 b, f_2 c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
