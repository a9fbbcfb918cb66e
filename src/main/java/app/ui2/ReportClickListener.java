/*
 * Handles two kinds of click, chosen by an integer type, on a target held as an Object. Type 0
 * takes a ReportDialog and builds a JSON report of the package name, its version name, the
 * wallpaper's id and file, and the chosen reason. It posts the report to the report endpoint with
 * a ReportCallback and then dismisses the dialog. Every other type takes a TextBottomSheet, marks
 * its font button active, clears the style button's background and shows the font fragment. Any
 * throwable raised inside is rethrown unchanged.
 */
package app.ui2;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Toast;

import com.midebex.wallpaper_mutelu.R;
import com.quadelio.mywallpaper.photoeditor.text_bottom_sheet.TextBottomSheet;

import org.json.JSONObject;

import app.model.Wallpaper;
import app.network.ApiRequest;
import app.ui.TextIncludeBinding;
import config.ApiConfig;
import kotlin.jvm.internal.Intrinsics;
import photoeditor.font.FontFragment;

public final class ReportClickListener implements View.OnClickListener {

    public final int type;

    public final Object target;

    public ReportClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        try {
            PackageInfo packageInfo;
            switch (this.type) {
                case 0:
                    ReportDialog reportDialog = (ReportDialog) this.target;
                    Intrinsics.checkNotNullParameter(reportDialog, "this$0");
                    // Options are checked in order blur, duplicate, other, so the first checked
                    // one wins. "Other" sends the typed text, which may be empty; reason is null
                    // only when no option is checked.
                    String reason = reportDialog.getBinding().blurOption.isChecked() ? "report_blur_picture" : reportDialog.getBinding().duplicateOption.isChecked() ? "report_duplicate" : reportDialog.getBinding().otherOption.isChecked() ? reportDialog.getBinding().otherReasonInput.getText().toString() : null;
                    if (reason == null) {
                        // The dialog stays open so a reason can still be picked.
                        Toast.makeText(reportDialog.getContext(), reportDialog.getContext().getString(R.string.text_select_reason), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    try {
                        // Looks up the app's own package to read its version name. If the package
                        // is not found, the version becomes null instead of the click failing.
                        packageInfo = reportDialog.getContext().getPackageManager().getPackageInfo(reportDialog.getContext().getPackageName(), 0);
                    } catch (PackageManager.NameNotFoundException e) {
                        packageInfo = null;
                    }
                    JSONObject report = new JSONObject();
                    report.put("app", reportDialog.getContext().getPackageName());
                    // org.json's put removes the key when the value is null, so a missing version
                    // name leaves the report with no version field.
                    report.put("version", packageInfo != null ? packageInfo.versionName : null);
                    Wallpaper wallpaper = reportDialog.wallpaper;
                    // With no wallpaper set, id and url are put as null and so left out of the
                    // JSON entirely.
                    report.put("id", wallpaper != null ? wallpaper.id : null);
                    report.put("url", wallpaper != null ? wallpaper.file : null);
                    report.put("remark", reason);
                    ApiRequest apiRequest = new ApiRequest(reportDialog.activity);
                    apiRequest.post(ApiConfig.baseUrl + "/api/wallpaper/v3/report", report);
                    // The request is prepared with post and issued with send. The dialog is
                    // dismissed right after, without waiting for ReportCallback to run.
                    apiRequest.send(new ReportCallback(reportDialog));
                    reportDialog.dismiss();
                    return;
                default:
                    TextBottomSheet textBottomSheet = (TextBottomSheet) this.target;
                    Intrinsics.checkNotNullParameter(textBottomSheet, "this$0");
                    ((TextIncludeBinding) textBottomSheet.binding.textInclude).fontButton.setBackgroundResource(R.drawable.bg_btn_font_active);
                    ((TextIncludeBinding) textBottomSheet.binding.textInclude).styleButton.setBackground(null);
                    textBottomSheet.showFragment(FontFragment.class.getSimpleName());
                    return;
            }
        } catch (Throwable thrown) {
            // rethrow never returns normally, so this throw statement is never reached itself; it
            // only lets the catch block end in a throw.
            throw rethrow(thrown);
        }
    }

    // JSONObject.put declares a checked exception; it is passed on unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so any Throwable, checked or not, leaves here as
        // its own type without being wrapped.
        throw (T) thrown;
    }
}
