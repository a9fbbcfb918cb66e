/*
 * Builds the login screen. onCreateView inflates the layout, looks up each required child by id
 * and stores them in a LoginFragmentBinding. onViewCreated then wires five click listeners, which
 * use this fragment to read its fields and context. onCreateView must set the binding before
 * onViewCreated or any listener reads it through getBinding.
 */
package auth;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import com.midebex.wallpaper_mutelu.R;

import app.core.LoginFragmentBinding;

public final class LoginFragment extends Fragment {
    /**
     * Null until onCreateView succeeds; getBinding returns it without a check.
     */
    public LoginFragmentBinding binding;

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The layout is inflated with no parent and not attached, and the returned root becomes
        // the fragment's view.
        View view = getLayoutInflater().inflate(R.layout.quadelio_auth_fragment_auth_login, null, false);
        // id always holds the view about to be looked up, so when a lookup fails it names the
        // first missing view. If email is found but forget_password is not, id is
        // R.id.forget_password.
        int id = R.id.email;
        EditText email = (EditText) ViewBindings.findChildViewById(view, R.id.email);
        if (email != null) {
            id = R.id.forget_password;
            TextView forgetPassword = (TextView) ViewBindings.findChildViewById(view, R.id.forget_password);
            if (forgetPassword != null) {
                id = R.id.login_with_google;
                ImageView loginWithGoogle = (ImageView) ViewBindings.findChildViewById(view, R.id.login_with_google);
                if (loginWithGoogle != null) {
                    id = R.id.login_with_user_password;
                    Button loginWithUserPassword = (Button) ViewBindings.findChildViewById(view, R.id.login_with_user_password);
                    if (loginWithUserPassword != null) {
                        id = R.id.password;
                        EditText password = (EditText) ViewBindings.findChildViewById(view, R.id.password);
                        if (password != null) {
                            id = R.id.policy_accept;
                            CheckBox policyAccept = (CheckBox) ViewBindings.findChildViewById(view, R.id.policy_accept);
                            if (policyAccept != null) {
                                id = R.id.policy_dialog;
                                TextView policyDialog = (TextView) ViewBindings.findChildViewById(view, R.id.policy_dialog);
                                if (policyDialog != null) {
                                    id = R.id.signup;
                                    TextView signup = (TextView) ViewBindings.findChildViewById(view, R.id.signup);
                                    if (signup != null) {
                                        // The root is cast to LinearLayoutCompat, so the layout's
                                        // top view must be of that type.
                                        this.binding = new LoginFragmentBinding((LinearLayoutCompat) view, email, forgetPassword,
                                                loginWithGoogle, loginWithUserPassword, password, policyAccept, policyDialog, signup);
                                        return getBinding().root;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any missing child ends inflation with an exception naming that view's resource, instead
        // of leaving a binding with null fields.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Each listener except the forgot-password one gets this fragment, so it can read the
        // binding and context when clicked.
        getBinding().signup.setOnClickListener(new SignUpClickListener(this));
        getBinding().forgetPassword.setOnClickListener(new ForgotPasswordLinkListener());
        getBinding().loginWithUserPassword.setOnClickListener(new LoginButtonListener(this));
        getBinding().loginWithGoogle.setOnClickListener(new GoogleSignInListener(this));
        getBinding().policyDialog.setOnClickListener(new PolicyDialogListener(this));
    }

    public final LoginFragmentBinding getBinding() {
        return this.binding;
    }
}
