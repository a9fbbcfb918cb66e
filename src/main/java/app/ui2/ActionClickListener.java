/*
 * Dispatches a click by an integer type to a target held as a plain Object. Type 0 dismisses a
 * SimpleDialog. Type 1 settles the text bottom sheet's current text component and then hides the
 * sheet. Every other type forwards the click to a ClickableItem. Each branch casts the target, so
 * a target that does not match its type throws ClassCastException.
 */
package app.ui2;

import android.view.View;

import photoeditor.overlay.ComponentLayout;
import photoeditor.overlay.ComponentManager;
import photoeditor.overlay.TextComponentLayout;

import com.quadelio.mywallpaper.photoeditor.PhotoEditorActivity;
import com.quadelio.mywallpaper.photoeditor.text_bottom_sheet.TextBottomSheet;

import kotlin.jvm.internal.Intrinsics;
import widget.ClickableItem;

public final class ActionClickListener implements View.OnClickListener {

    public final int type;

    public final Object target;

    public ActionClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                SimpleDialog dialog = (SimpleDialog) this.target;
                // Throws if the listener was built with a null target, so the failure shows up
                // here rather than later in the dismiss call.
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.dismiss();
                return;
            case 1:
                TextBottomSheet textBottomSheet = (TextBottomSheet) this.target;
                Intrinsics.checkNotNullParameter(textBottomSheet, "this$0");
                TextComponentLayout textSession = textBottomSheet.textSession;
                String message = textSession != null ? textSession.getMessage() : null;
                // Throws NullPointerException when there is no text session or its message is
                // null, so this branch needs an active session.
                Intrinsics.checkNotNull(message);
                // An empty text component is removed instead of just being deselected.
                if (message.length() == 0) {
                    ComponentManager componentManager = PhotoEditorActivity.componentManager;
                    // Without the activity's static component manager, the empty component stays
                    // in place, but the sheet is still hidden below.
                    if (componentManager != null) {
                        TextComponentLayout emptySession = textBottomSheet.textSession;
                        Intrinsics.checkNotNull(emptySession);
                        componentManager.removeComponent(emptySession);
                    }
                } else {
                    ComponentLayout componentLayout = textBottomSheet.textSession;
                    if (componentLayout != null) {
                        componentLayout.hideControls();
                    }
                }
                textBottomSheet.hide();
                return;
            default:
                ((ClickableItem) this.target).onClicked();
                return;
        }
    }
}
