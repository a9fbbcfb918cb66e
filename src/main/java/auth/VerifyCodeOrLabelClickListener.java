/*
 * Click listener with two behaviours, picked by listenerType. Type 0 takes a ConfirmEmailFragment,
 * checks the entered code and posts it with the stored ref to the verify_email_code endpoint,
 * handing the reply to VerifyEmailCallback. Any other value takes a PhotoEditorActivity and
 * prepares its label bottom sheet. It hides the current label's controls, expands the sheet and
 * refreshes the controls. When the sheet is on the label list, it also puts a new
 * LabelListFragment in the container. target must match the type, since each branch casts it.
 */
package auth;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.midebex.wallpaper_mutelu.R;
import com.quadelio.mylibrary.auth.AuthActivity;
import com.quadelio.mywallpaper.photoeditor.PhotoEditorActivity;
import com.quadelio.mywallpaper.photoeditor.label_bottom_sheet.LabelBottomSheet;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import org.json.JSONObject;

import app.auth.AuthUiController;
import app.network.ApiRequest;
import config.ApiConfig;
import photoeditor.overlay.ComponentLayout;
import editor.label.LabelListFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import model.EmailCodeInfo;

public final class VerifyCodeOrLabelClickListener implements View.OnClickListener {

    /**
     * 0 for the confirm-email submit button; any other value for the photo editor's label action.
     */
    public final int listenerType;
    public final Object target;

    public VerifyCodeOrLabelClickListener(int listenerType, Object target) {
        this.listenerType = listenerType;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        try {
            switch (this.listenerType) {
                case 0:
                    Intrinsics.checkNotNullParameter((ConfirmEmailFragment) this.target, "this$0");
                    // The trimmed code is checked, as that is what is sent: "  12 " is too short.
                    if (StringsKt.trim(((ConfirmEmailFragment) this.target).getBinding().emailCode.getText().toString()).length() < 5) {
                        ConfirmEmailFragment confirmEmailFragment = (ConfirmEmailFragment) this.target;
                        // Codes under 5 characters get the wrong_code toast and no request; longer
                        // codes are not capped here.
                        Toast.makeText(confirmEmailFragment.requireContext(), confirmEmailFragment.getString(R.string.wrong_code), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    AuthUiController authUiController = AuthActivity.uiController;
                    if (authUiController != null) {
                        // The indicator is shown before sending; VerifyEmailCallback hides it when
                        // it handles the reply.
                        authUiController.showLoading();
                    }
                    JSONObject body = new JSONObject();
                    EmailCodeInfo emailCodeInfo = AuthActivity.emailCodeInfo;
                    // ref comes from the last forgot-password or resend reply; with no stored info
                    // it is null.
                    body.put("ref", emailCodeInfo != null ? emailCodeInfo.ref : null);
                    body.put("code", StringsKt.trim(((ConfirmEmailFragment) this.target).getBinding().emailCode.getText().toString()).toString());
                    ApiRequest apiRequest = new ApiRequest(((ConfirmEmailFragment) this.target).requireContext());
                    apiRequest.setRequest(ApiConfig.baseUrl + "/api/v2/verify_email_code", body);
                    apiRequest.send(new VerifyEmailCallback((ConfirmEmailFragment) this.target));
                    return;
                default:
                    Intrinsics.checkNotNullParameter((PhotoEditorActivity) this.target, "this$0");
                    // Without a label bottom sheet the click does nothing.
                    LabelBottomSheet labelBottomSheet = ((PhotoEditorActivity) this.target).labelBottomSheet;
                    if (labelBottomSheet != null) {
                        ComponentLayout componentLayout = labelBottomSheet.labelSession;
                        if (componentLayout != null) {
                            // hideControls runs before the sheet expands and updateControlsForType
                            // runs after it, both on the current label session if there is one.
                            componentLayout.hideControls();
                        }
                        BottomSheetBehavior<RelativeLayout> bottomSheetBehavior = labelBottomSheet.behavior;
                        if (bottomSheetBehavior != null) {
                            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                        }
                        ComponentLayout componentLayout2 = labelBottomSheet.labelSession;
                        if (componentLayout2 != null) {
                            componentLayout2.updateControlsForType();
                        }
                        String tag = labelBottomSheet.tag;
                        // A null tag throws here, after the sheet has already expanded.
                        Intrinsics.checkNotNull(tag);
                        // The container is replaced only when the sheet already shows the label
                        // list; any other tag leaves the current fragment in place.
                        if (Intrinsics.areEqual(tag, LabelListFragment.class.getSimpleName())) {
                            FragmentManager supportFragmentManager = labelBottomSheet.activity.getSupportFragmentManager();
                            supportFragmentManager.getClass();
                            // Not added to the back stack, and commit runs asynchronously.
                            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                            transaction.replace(R.id.fragment_label_container, new LabelListFragment(), LabelListFragment.class.getSimpleName());
                            transaction.commit();
                            // The tag keeps naming the list fragment, so the next click takes this
                            // branch again.
                            labelBottomSheet.tag = LabelListFragment.class.getSimpleName();
                            return;
                        }
                        return;
                    }
                    return;
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
