package app.ads3;

import android.graphics.Color;
import android.media.MediaPlayer;

import com.quadelio.mywallpaper.RelatedActivity;

public final class RelatedPreparedListener implements MediaPlayer.OnPreparedListener {
    public final RelatedActivity activity;

    @Override
    public final void onPrepared(MediaPlayer mp) {
        // Each prepare restarts playback from zero. The field is read again for each call. A
        // transparent background lets the video show through the view.
        RelatedActivity relatedActivity = this.activity;
        MediaPlayer playerToRewind = relatedActivity.mediaPlayer;
        if (playerToRewind != null) {
            playerToRewind.seekTo(0);
        }
        MediaPlayer playerToStart = relatedActivity.mediaPlayer;
        if (playerToStart != null) {
            playerToStart.start();
        }
        relatedActivity.getBinding().videoView.setBackgroundColor(Color.TRANSPARENT);
    }

    public RelatedPreparedListener(RelatedActivity relatedActivity) {
        this.activity = relatedActivity;
    }
}
