package app.ui;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midebex.wallpaper_mutelu.R;
import androidx.viewbinding.ViewBindings;

import com.facebook.ads.MediaView;

public final class NativeAdBinding {
    public final TextView body;
    public final LinearLayout root;
    public final MediaView icon;
    public final TextView socialContext;
    public final MediaView media;
    public final TextView sponsoredLabel;
    public final TextView title;

    public NativeAdBinding(LinearLayout linearLayout, TextView textView, MediaView mediaView, MediaView mediaView2, TextView textView2, TextView textView3, TextView textView4) {
        this.root = linearLayout;
        this.body = textView;
        this.icon = mediaView;
        this.media = mediaView2;
        this.socialContext = textView2;
        this.sponsoredLabel = textView3;
        this.title = textView4;
    }

    /**
     * Looks up each child in a fixed order and throws NullPointerException naming the first id not
     * found.
     */
    public static NativeAdBinding bindView(View view) {
        // i is updated before each lookup so the exception message names the view that failed.
        int i = R.id.ad_choices_container;
        // The AdChoices container and the call-to-action button must exist but are not stored in
        // the binding.
        if (((LinearLayout) ViewBindings.findChildViewById(view, R.id.ad_choices_container)) != null) {
            // The root must be a LinearLayout or this cast throws ClassCastException.
            LinearLayout root = (LinearLayout) view;
            i = R.id.native_ad_body;
            TextView body = (TextView) ViewBindings.findChildViewById(view, R.id.native_ad_body);
            if (body != null) {
                i = R.id.native_ad_call_to_action;
                if (((Button) ViewBindings.findChildViewById(view, R.id.native_ad_call_to_action)) != null) {
                    i = R.id.native_ad_icon;
                    MediaView icon = (MediaView) ViewBindings.findChildViewById(view, R.id.native_ad_icon);
                    if (icon != null) {
                        i = R.id.native_ad_media;
                        MediaView media = (MediaView) ViewBindings.findChildViewById(view, R.id.native_ad_media);
                        if (media != null) {
                            i = R.id.native_ad_social_context;
                            TextView socialContext = (TextView) ViewBindings.findChildViewById(view, R.id.native_ad_social_context);
                            if (socialContext != null) {
                                i = R.id.native_ad_sponsored_label;
                                TextView sponsoredLabel = (TextView) ViewBindings.findChildViewById(view, R.id.native_ad_sponsored_label);
                                if (sponsoredLabel != null) {
                                    i = R.id.native_ad_title;
                                    TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.native_ad_title);
                                    if (title != null) {
                                        // Returned only when all seven stored views and both
                                        // checked views were found.
                                        return new NativeAdBinding(root, body, icon, media, socialContext, sponsoredLabel, title);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
