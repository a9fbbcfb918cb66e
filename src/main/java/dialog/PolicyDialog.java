/*
 * Inflates the policy layout, keeps its views in a WebViewBinding, wires the close link and loads
 * the policy HTML.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.midebex.wallpaper_mutelu.R;

import app.core.WebViewBinding;

/**
 * Shows the sign-in policy in a web view, with a title and a close link.
 */
public final class PolicyDialog extends Dialog {

    public final WebViewBinding binding;

    public PolicyDialog(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.quadelio_auth_dialog_policy, null, false);
        // The argument order matters: root, container, title, close link, web view. secondTextView
        // is the close link.
        this.binding = new WebViewBinding((ConstraintLayout) view, (LinearLayout) view.findViewById(R.id.policy_container),
                (TextView) view.findViewById(R.id.policy_title), (TextView) view.findViewById(R.id.policy_close),
                (WebView) view.findViewById(R.id.policy_web_view));
        setContentView(view);
        this.binding.secondTextView.setOnClickListener(v -> dismiss());
        // The HTML comes from a string resource, not the network, and is passed as UTF-8 text
        // rather than base64.
        this.binding.webView.loadData(context.getString(R.string.auth_policy_text), "text/html", "utf-8");
    }
}
