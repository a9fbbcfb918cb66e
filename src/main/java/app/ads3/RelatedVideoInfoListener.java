/*
 * Handles the related screen's media player info events. On the first rendered frame it hides the
 * header and resizes the video view to the video's own width and height in pixels, then prints the
 * width to standard output.
 */
package app.ads3;

import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;

import com.quadelio.mywallpaper.RelatedActivity;

public final class RelatedVideoInfoListener implements MediaPlayer.OnInfoListener {
    public final RelatedActivity activity;

    @Override
    public final boolean onInfo(MediaPlayer mp, int what, int extra) {
        RelatedActivity relatedActivity = this.activity;
        // The first video frame has been rendered
        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            relatedActivity.getBinding().header.setVisibility(View.GONE);
            MediaPlayer widthPlayer = relatedActivity.mediaPlayer;
            Integer videoHeight = null;
            Integer videoWidth;
            if (widthPlayer != null) {
                videoWidth = widthPlayer.getVideoWidth();
            } else {
                videoWidth = null;
            }
            MediaPlayer heightPlayer = relatedActivity.mediaPlayer;
            if (heightPlayer != null) {
                videoHeight = heightPlayer.getVideoHeight();
            }
            // For a 720 by 1280 video the view's layout becomes 720 pixels wide and 1280 tall,
            // whatever the screen size.
            ViewGroup.LayoutParams layoutParams = relatedActivity.getBinding().videoView.getLayoutParams();
            layoutParams.width = videoWidth;
            layoutParams.height = videoHeight;
            // The params must be set back on the view so that the new sizes cause a fresh layout;
            // changing the returned object alone does not request one.
            relatedActivity.getBinding().videoView.setLayoutParams(layoutParams);
            String message = "videoWidth: " + videoWidth;
            System.out.println((Object) message);
        }
        // Every info event is reported as handled, including events other than the first frame.
        return true;
    }

    public RelatedVideoInfoListener(RelatedActivity relatedActivity) {
        this.activity = relatedActivity;
    }
}
