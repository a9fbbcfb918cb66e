/*
 * Fragment for entering an emailed code: it shows the ref from AuthActivity.emailCodeInfo, counts
 * down on the main looper and swaps the countdown for a resend link at zero. Its resend and submit
 * buttons get listener type 0, which post to the resend and verify endpoints; their callbacks call
 * back into reset or read nextFragment. The countdown is a chain of one-second CountdownRunnable
 * posts, each calling tick, and onDestroyView clears the handler so no post runs on a view that is
 * gone.
 */
package auth;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import com.midebex.wallpaper_mutelu.R;
import com.quadelio.mylibrary.auth.AuthActivity;

import app.core.ConfirmEmailBinding;
import kotlin.jvm.internal.Intrinsics;
import model.EmailCodeInfo;

public final class ConfirmEmailFragment extends Fragment {

    public ConfirmEmailBinding binding;
    /**
     * Main-looper handler carrying the countdown posts. It is null until onViewCreated, so a tick
     * before then updates the label but posts nothing.
     */
    public Handler handler;
    /**
     * Set by whoever creates the fragment. VerifyEmailCallback checks only whether it is null, to
     * choose between finishing the auth screen and showing a change-password form.
     */
    public Fragment nextFragment;
    /**
     * Seconds shown in the countdown. tick lowers it before showing it, so the first value shown
     * after reset is 59.
     */
    public int secondsLeft = 60;
    /**
     * True only while the resend link shows; the resend listener reads it to refuse early
     * requests.
     */
    public boolean canResend;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated with no parent; the root must be a LinearLayoutCompat, since it is cast to
        // that.
        View view = getLayoutInflater().inflate(R.layout.quadelio_auth_fragment_auth_confirm_email, null, false);
        // Each lookup first records its id here, so a failed lookup reports that id's resource
        // name in the exception below.
        int id = R.id.container_delay;
        LinearLayoutCompat containerDelay = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.container_delay);
        if (containerDelay != null) {
            id = R.id.email_code;
            EditText emailCode = (EditText) ViewBindings.findChildViewById(view, R.id.email_code);
            if (emailCode != null) {
                id = R.id.ref;
                TextView ref = (TextView) ViewBindings.findChildViewById(view, R.id.ref);
                if (ref != null) {
                    id = R.id.resend;
                    TextView resend = (TextView) ViewBindings.findChildViewById(view, R.id.resend);
                    if (resend != null) {
                        id = R.id.send_count;
                        TextView sendCount = (TextView) ViewBindings.findChildViewById(view, R.id.send_count);
                        if (sendCount != null) {
                            id = R.id.submit;
                            Button submit = (Button) ViewBindings.findChildViewById(view, R.id.submit);
                            if (submit != null) {
                                this.binding = new ConfirmEmailBinding((LinearLayoutCompat) view, containerDelay, emailCode, ref, resend, sendCount, submit);
                                return getBinding().root;
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        Handler handler = this.handler;
        if (handler != null) {
            // Drops every pending CountdownRunnable, which would otherwise keep calling tick or
            // setResendVisible on the old view's binding.
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        getBinding().resend.setOnClickListener(new ResendOrAddTextClickListener(0, this));
        getBinding().submit.setOnClickListener(new VerifyCodeOrLabelClickListener(0, this));
        // The handler is created before reset, since reset calls tick, which posts through it.
        this.handler = new Handler(Looper.getMainLooper());
        reset();
    }

    /**
     * Restarts the countdown: it shows the current ref (null when emailCodeInfo is null), hides
     * the resend link and starts a new one-second chain. ResendEmailCallback calls it after a
     * successful resend.
     */
    public final void reset() {
        TextView refView = getBinding().ref;
        EmailCodeInfo emailCodeInfo = AuthActivity.emailCodeInfo;
        refView.setText(emailCodeInfo != null ? emailCodeInfo.ref : null);
        this.secondsLeft = 60;
        setResendVisible(false);
        tick();
    }

    /**
     * One countdown step: from 60 it shows 59 and posts the next step one second later. The chain
     * continues while secondsLeft is above zero, so the label runs from 59 down to 0. About 60
     * seconds after reset, the runnable sees 0 and shows the resend link.
     */
    public final void tick() {
        this.secondsLeft -= 1;
        getBinding().sendCount.setText(String.valueOf(this.secondsLeft));
        Handler handler = this.handler;
        if (handler != null) {
            handler.postDelayed(new CountdownRunnable(this), 1000);
        }
    }

    public final ConfirmEmailBinding getBinding() {
        ConfirmEmailBinding confirmEmailBinding = this.binding;
        if (confirmEmailBinding != null) {
            return confirmEmailBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Keeps canResend in step with what is shown: exactly one of the resend link and the countdown
     * container shows.
     */
    public final void setResendVisible(boolean visible) {
        View resendView = getBinding().resend;
        if (visible) {
            resendView.setVisibility(View.VISIBLE);
            getBinding().containerDelay.setVisibility(View.GONE);
        } else {
            resendView.setVisibility(View.GONE);
            getBinding().containerDelay.setVisibility(View.VISIBLE);
        }
        this.canResend = visible;
    }
}
