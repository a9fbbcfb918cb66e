/*
 * Checks the report dialog's "other" option as soon as its reason field gains focus, so starting
 * to type a custom reason also selects that choice. Losing focus changes nothing.
 */
package app.ui2;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ReasonFocusListener implements View.OnFocusChangeListener {

    public final ReportDialog dialog;

    public ReasonFocusListener(ReportDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        ReportDialog reportDialog = this.dialog;
        Intrinsics.checkNotNullParameter(reportDialog, "this$0");
        if (hasFocus) {
            reportDialog.getBinding().otherOption.setChecked(true);
        }
    }
}
