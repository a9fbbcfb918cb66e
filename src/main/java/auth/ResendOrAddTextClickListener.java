/*
 * Click listener with two unrelated behaviours, picked by listenerType. Type 0 takes a
 * ConfirmEmailFragment and asks the server to resend the email code once the countdown allows it.
 * Any other value takes a PhotoEditorActivity and adds a new text overlay to its editor. target
 * must match the type, since each branch casts it.
 */
package auth;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.quadelio.mylibrary.auth.AuthActivity;
import com.quadelio.mywallpaper.photoeditor.PhotoEditorActivity;
import com.quadelio.mywallpaper.photoeditor.text_bottom_sheet.TextBottomSheet;

import org.json.JSONObject;

import app.auth.AuthUiController;
import app.network.ApiRequest;
import config.ApiConfig;
import photoeditor.overlay.TextComponentLayout;
import kotlin.jvm.internal.Intrinsics;
import model.EmailCodeInfo;

public final class ResendOrAddTextClickListener implements View.OnClickListener {

    /**
     * 0 for the confirm-email resend link; any other value for the photo editor's add-text action.
     */
    public final int listenerType;
    public final Object target;

    public ResendOrAddTextClickListener(int listenerType, Object target) {
        this.listenerType = listenerType;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        try {
            switch (this.listenerType) {
                case 0:
                    Intrinsics.checkNotNullParameter((ConfirmEmailFragment) this.target, "this$0");
                    // Before the countdown ends, a toast shows a fixed prefix followed by the
                    // seconds left, such as 42, and no request is sent.
                    if (!((ConfirmEmailFragment) this.target).canResend) {
                        ConfirmEmailFragment confirmEmailFragment = (ConfirmEmailFragment) this.target;
                        StringBuilder sb = new StringBuilder("เหลือเวลาอีก ");
                        sb.append(((ConfirmEmailFragment) this.target).secondsLeft);
                        Toast.makeText(confirmEmailFragment.requireContext(), sb.toString(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    AuthUiController authUiController = AuthActivity.uiController;
                    if (authUiController != null) {
                        authUiController.showLoading();
                    }
                    JSONObject body = new JSONObject();
                    EmailCodeInfo emailCodeInfo = AuthActivity.emailCodeInfo;
                    // Sends the access token from the last email-code reply; with no stored info
                    // the value is null.
                    body.put("access_token", emailCodeInfo != null ? emailCodeInfo.accessToken : null);
                    ApiRequest apiRequest = new ApiRequest(((ConfirmEmailFragment) this.target).requireContext());
                    apiRequest.setRequest(ApiConfig.baseUrl + "/api/v2/resend_email_code", body);
                    // A new callback holds this fragment, so a successful reply can restart its
                    // countdown.
                    apiRequest.send(new ResendEmailCallback((ConfirmEmailFragment) this.target));
                    return;
                default:
                    Intrinsics.checkNotNullParameter((PhotoEditorActivity) this.target, "this$0");
                    // Default case: builds a text component on the activity with a placeholder
                    // message and renders that message into its bitmap before adding it.
                    TextComponentLayout textComponentLayout = new TextComponentLayout((PhotoEditorActivity) this.target);
                    textComponentLayout.setMessage("Enter text...");
                    textComponentLayout.setupBitmap(textComponentLayout.renderTextBitmap());
                    ((FrameLayout) ((PhotoEditorActivity) this.target).getBinding().overlayContainer).addView(textComponentLayout);
                    // The new component goes into the overlay container, is handed to the text
                    // bottom sheet when the activity has one, and is added to the activity's
                    // components list.
                    TextBottomSheet textBottomSheet = ((PhotoEditorActivity) this.target).textBottomSheet;
                    if (textBottomSheet != null) {
                        textBottomSheet.showMessage(textComponentLayout);
                    }
                    ((PhotoEditorActivity) this.target).components.add(textComponentLayout);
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
