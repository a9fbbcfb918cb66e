/*
 * Fragment for the forgot-password form. onCreateView inflates a layout holding an email field and
 * a next button and stores them in binding. onViewCreated attaches a ForgotPasswordClickListener,
 * which reads binding.email on each click.
 */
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

public final class ForgotPasswordFragment extends Fragment {

    /**
     * Set in onCreateView and read directly by ForgotPasswordClickListener, which throws if it is
     * still unset.
     */
    public ForgotPasswordBinding binding;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated with no parent; the root must be a LinearLayoutCompat, since it is cast to
        // that.
        View view = getLayoutInflater().inflate(R.layout.quadelio_auth_fragment_auth_forgot_password, null, false);
        // id holds the id currently being looked up, so the exception names the first view that is
        // missing.
        int id = R.id.email;
        EditText email = (EditText) ViewBindings.findChildViewById(view, R.id.email);
        if (email != null) {
            id = R.id.next;
            Button next = (Button) ViewBindings.findChildViewById(view, R.id.next);
            if (next != null) {
                LinearLayoutCompat root = (LinearLayoutCompat) view;
                this.binding = new ForgotPasswordBinding(root, email, next);
                return root;
            }
        }
        // Reached when either view is missing; id then names the one that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        ForgotPasswordBinding binding = this.binding;
        if (binding == null) {
            // Cannot happen after a normal onCreateView, which either sets binding or throws.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.next.setOnClickListener(new ForgotPasswordClickListener(this));
    }
}
