/*
 * Builds its own view binding, shows its root and wires two listeners: ReportClickListener on the
 * submit button and ReasonFocusListener on the other-reason field.
 */
package app.ui2;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;

import app.model.Wallpaper;

/**
 * Asks why a wallpaper is reported; the submit button sends the report through
 * ReportClickListener type 0.
 */
public final class ReportDialog extends Dialog {

    public final Activity activity;

    public final Wallpaper wallpaper;

    private final ReportDialogBinding binding;

    public ReportDialog(Activity activity, Wallpaper wallpaper) {
        super(activity);
        this.activity = activity;
        this.wallpaper = wallpaper;
        // Must come before setContentView, because window features cannot be requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Uses the dialog's own inflater, so the layout takes on the dialog's context.
        this.binding = ReportDialogBinding.inflate(getLayoutInflater());
        setContentView(this.binding.root);
        this.binding.submitButton.setOnClickListener(new ReportClickListener(0, this));
        this.binding.otherReasonInput.setOnFocusChangeListener(new ReasonFocusListener(this));
    }

    public ReportDialogBinding getBinding() {
        return this.binding;
    }
}
