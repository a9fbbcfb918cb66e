/*
 * Builds the sign-up screen, holding its email, password, confirmation and next views in a
 * ConfigHolder. The next button runs the sign-up branch of ActionClickListener. onCreateView must
 * fill the binding before onViewCreated reads it.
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

import com.midebex.wallpaper_mutelu.R;

import app.core.ConfigHolder;

public final class SignUpFragment extends Fragment {
    /**
     * Null until onCreateView finds all four child views.
     */
    public ConfigHolder binding;

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = getLayoutInflater().inflate(R.layout.quadelio_auth_fragment_auth_sign_up, null, false);
        // id follows the view being looked up, so the exception below names the first one missing.
        // If only next is absent, it names R.id.next.
        int id = R.id.confirm_password;
        EditText confirmPassword = (EditText) ViewBindings.findChildViewById(view, R.id.confirm_password);
        if (confirmPassword != null) {
            id = R.id.email;
            EditText email = (EditText) ViewBindings.findChildViewById(view, R.id.email);
            if (email != null) {
                id = R.id.next;
                Button next = (Button) ViewBindings.findChildViewById(view, R.id.next);
                if (next != null) {
                    id = R.id.password;
                    EditText password = (EditText) ViewBindings.findChildViewById(view, R.id.password);
                    if (password != null) {
                        this.binding = new ConfigHolder((LinearLayoutCompat) view, confirmPassword, email, next, password);
                        // The root is cast to LinearLayoutCompat, so the layout must use that as
                        // its top view.
                        return (LinearLayoutCompat) getBinding().base;
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Action id 0 selects the sign-up branch, which reads this fragment's binding when the button
     * is tapped.
     */
    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        ((Button) getBinding().extra).setOnClickListener(new ActionClickListener(0, this));
    }

    public final ConfigHolder getBinding() {
        return this.binding;
    }
}
