package auth;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import app.core.ForgotPasswordBinding;
import com.midebex.wallpaper_mutelu.R;
import kotlin.jvm.internal.Intrinsics;

/**
 * Email entry screen that starts the password-reset flow.
 */
public final class ForgotPasswordFragment extends Fragment {

    public static final int defaultId = 0;
    public ForgotPasswordBinding binding;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = getLayoutInflater().inflate(R.layout.quadelio_auth_fragment_auth_forgot_password, null, false);
        // i holds the id currently being looked up, so the exception names the first view that is
        // missing.
        int i = R.id.email;
        EditText editText = (EditText) ViewBindings.findChildViewById(inflate, R.id.email);
        if (editText != null) {
            i = R.id.next;
            Button button = (Button) ViewBindings.findChildViewById(inflate, R.id.next);
            if (button != null) {
                LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) inflate;
                this.binding = new ForgotPasswordBinding(linearLayoutCompat, editText, button);
                // Returns the same root view that binding holds.
                return linearLayoutCompat;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The listener needs the binding from onCreateView. Without it this throws instead of
        // leaving the button without a listener.
        ForgotPasswordBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((Button) binding.next).setOnClickListener(new ForgotPasswordClickListener(this));
    }
}
