/*
 * Only the status code is read; the body argument is ignored.
 */
package app.ui2;

import android.widget.Toast;

import com.midebex.wallpaper_mutelu.R;

import java.net.HttpURLConnection;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Reply handler for the report request: 200 thanks the user, anything else shows the system error.
 */
public final class ReportCallback extends Lambda implements Function2 {

    public final ReportDialog dialog;

    public ReportCallback(ReportDialog dialog) {
        // 2 is the arity reported to Kotlin, matching invoke's two arguments.
        super(2);
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object msg, Object code) {
        // The code must be a Number or this cast throws ClassCastException.
        int message = ((Number) code).intValue() == HttpURLConnection.HTTP_OK ? R.string.text_report_sent : R.string.exception_system;
        Toast.makeText(this.dialog.getContext(), message, Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }
}
