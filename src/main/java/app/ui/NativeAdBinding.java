/*
 * Binds the views of a native ad layout and stops at the first required id that is missing.
 * bindView checks seven ids in a fixed order and, on any miss, throws NullPointerException naming
 * that id's resource. The ad choices container and the call-to-action button are checked but not
 * stored; the other five found views and the root go into the fields.
 */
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

    public NativeAdBinding(LinearLayout root, TextView body, MediaView icon, MediaView media, TextView socialContext, TextView sponsoredLabel, TextView title) {
        this.root = root;
        this.body = body;
        this.icon = icon;
        this.media = media;
        this.socialContext = socialContext;
        this.sponsoredLabel = sponsoredLabel;
        this.title = title;
    }

    /**
     * view must be the root LinearLayout; the cast runs only after the first check passes, so a
     * missing ad_choices_container is reported before a wrong root type would be.
     */
    public static NativeAdBinding bindView(View view) {
        // missingId is updated before each lookup so the exception message names the view that failed.
        int missingId = R.id.ad_choices_container;
        // Each nested check runs only if the earlier ones passed, so at most one lookup fails per
        // call. Example: if body and button exist but native_ad_icon does not, missingId was last
        // set to native_ad_icon and the message names it.
        if (((LinearLayout) ViewBindings.findChildViewById(view, R.id.ad_choices_container)) != null) {
            LinearLayout root = (LinearLayout) view;
            missingId = R.id.native_ad_body;
            TextView body = (TextView) ViewBindings.findChildViewById(view, R.id.native_ad_body);
            if (body != null) {
                missingId = R.id.native_ad_call_to_action;
                if (((Button) ViewBindings.findChildViewById(view, R.id.native_ad_call_to_action)) != null) {
                    missingId = R.id.native_ad_icon;
                    MediaView icon = (MediaView) ViewBindings.findChildViewById(view, R.id.native_ad_icon);
                    if (icon != null) {
                        missingId = R.id.native_ad_media;
                        MediaView media = (MediaView) ViewBindings.findChildViewById(view, R.id.native_ad_media);
                        if (media != null) {
                            missingId = R.id.native_ad_social_context;
                            TextView socialContext = (TextView) ViewBindings.findChildViewById(view, R.id.native_ad_social_context);
                            if (socialContext != null) {
                                missingId = R.id.native_ad_sponsored_label;
                                TextView sponsoredLabel = (TextView) ViewBindings.findChildViewById(view, R.id.native_ad_sponsored_label);
                                if (sponsoredLabel != null) {
                                    missingId = R.id.native_ad_title;
                                    TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.native_ad_title);
                                    if (title != null) {
                                        return new NativeAdBinding(root, body, icon, media, socialContext, sponsoredLabel, title);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached after any failed check; the message carries the resource name, in the
        // package:type/entry form, rather than the integer id.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
