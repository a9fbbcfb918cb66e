/*
 * Looks up the report dialog's options, reason field and submit button once, when the binding is
 * built. The constructor is private, so inflate is the only way in.
 */
package app.ui2;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.midebex.wallpaper_mutelu.R;

public final class ReportDialogBinding {
    public final LinearLayout root;
    public final RadioButton blurOption;
    public final RadioButton duplicateOption;
    public final RadioButton otherOption;
    public final EditText otherReasonInput;
    public final Button submitButton;

    private ReportDialogBinding(LinearLayout root) {
        this.root = root;
        // findViewById may return null for an absent id; these fields are not checked.
        this.blurOption = root.findViewById(R.id.report_blur);
        this.duplicateOption = root.findViewById(R.id.report_duplicate);
        this.otherOption = root.findViewById(R.id.report_other);
        this.otherReasonInput = root.findViewById(R.id.report_other_reason);
        this.submitButton = root.findViewById(R.id.report_submit);
    }

    public static ReportDialogBinding inflate(LayoutInflater layoutInflater) {
        // Inflated without a parent, so the caller must set binding.root as content. The root must
        // be a LinearLayout or the cast throws.
        return new ReportDialogBinding((LinearLayout) layoutInflater.inflate(R.layout.my_wallpaper_dialog_report, null, false));
    }
}
