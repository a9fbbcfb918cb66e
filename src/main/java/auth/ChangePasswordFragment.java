/*
 * Fragment showing the change-password form. onCreateView inflates the layout and binds its two
 * text fields and submit button, and onViewCreated attaches a ChangePasswordClickListener to the
 * button. Other classes read the fields through getBinding, which throws until onCreateView has
 * set the binding.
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

import app.core.InputFormBinding;
import com.midebex.wallpaper_mutelu.R;
import kotlin.jvm.internal.Intrinsics;

public final class ChangePasswordFragment extends Fragment {

    public InputFormBinding binding;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated with the fragment's own inflater and no parent. The root must be a
        // LinearLayoutCompat, since it is cast to that below.
        View view = getLayoutInflater().inflate(R.layout.quadelio_auth_fragment_auth_change_password, null, false);
        // id holds the id currently being looked up, so the exception names the first view that is
        // missing.
        int id = R.id.confirm_password;
        EditText confirmPassword = (EditText) ViewBindings.findChildViewById(view, R.id.confirm_password);
        if (confirmPassword != null) {
            id = R.id.password;
            EditText password = (EditText) ViewBindings.findChildViewById(view, R.id.password);
            if (password != null) {
                id = R.id.submit;
                Button submit = (Button) ViewBindings.findChildViewById(view, R.id.submit);
                if (submit != null) {
                    // The binding is built only once all three views are found; any missing one
                    // falls through to the exception below.
                    this.binding = new InputFormBinding((LinearLayoutCompat) view, confirmPassword, password, submit);
                    return getBinding().rootView;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Each created view gets a new listener holding this fragment, and that listener reads the
        // current binding on every click.
        getBinding().button.setOnClickListener(new ChangePasswordClickListener(this));
    }

    public final InputFormBinding getBinding() {
        InputFormBinding inputFormBinding = this.binding;
        if (inputFormBinding != null) {
            return inputFormBinding;
        }
        // Throws Kotlin's UninitializedPropertyAccessException when onCreateView has not set
        // binding; the throw null after it is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
