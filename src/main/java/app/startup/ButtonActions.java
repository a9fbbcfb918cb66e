/*
 * One click listener class serves two different buttons, chosen by the kind given at construction
 * together with its target. The alert branch closes the activity and continues the splash flow
 * through its static reload callback. The other branch switches the text sheet to its font tab by
 * changing both tab buttons' backgrounds and showing the font fragment.
 */
package app.startup;

import android.view.View;

import com.midebex.wallpaper_mutelu.R;
import com.quadelio.mylibrary.mycomponent.ui.AlertActivity;
import com.quadelio.mywallpaper.photoeditor.text_bottom_sheet.TextBottomSheet;

import photoeditor.font.FontFragment;
import app.ui.TextIncludeBinding;

public final class ButtonActions implements View.OnClickListener {
    /**
     * Cast according to kind in onClick, so it must be an AlertActivity for kind 0 and a
     * TextBottomSheet for any other kind, or the click throws ClassCastException.
     */
    public final Object target;
    public final int kind;

    public ButtonActions(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    // kind 0: close button of the alert screen; otherwise: font tab of the text sheet
    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                AlertActivity alertActivity = (AlertActivity) target;
                alertActivity.finish();
                // The callback is static and set in SplashActivity.onCreate; while it is still
                // null, the click only closes the alert.
                SplashActivity.ReloadCallback reloadCallback = SplashActivity.reloadCallback;
                if (reloadCallback != null) {
                    reloadCallback.reload();
                    return;
                }
                return;
            default:
                TextBottomSheet textBottomSheet = (TextBottomSheet) target;
                ((TextIncludeBinding) textBottomSheet.binding.textInclude).fontButton.setBackgroundResource(R.drawable.bg_btn_font_active);
                ((TextIncludeBinding) textBottomSheet.binding.textInclude).colorButton.setBackground(null);
                // The fragment is selected by the simple class name of FontFragment.
                textBottomSheet.showFragment(FontFragment.class.getSimpleName());
                return;
        }
    }
}
