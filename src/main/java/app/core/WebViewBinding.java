/*
 * Holds final references to a view tree rooted at a ConstraintLayout, with a LinearLayout
 * container, two text views and a WebView, all passed to the constructor and read through public
 * fields.
 */
package app.core;

import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class WebViewBinding {
   public final ConstraintLayout rootView;
   public final LinearLayout container;
   public final TextView firstTextView;
   public final TextView secondTextView;
   public final WebView webView;

   public WebViewBinding(ConstraintLayout rootView, LinearLayout container, TextView firstTextView, TextView secondTextView, WebView webView) {
      this.rootView = rootView;
      this.container = container;
      this.firstTextView = firstTextView;
      this.secondTextView = secondTextView;
      this.webView = webView;
   }
}
