package app.ads3;

import android.media.MediaPlayer;

import com.quadelio.mywallpaper.RelatedActivity;

public final class RelatedPreparedListener implements MediaPlayer.OnPreparedListener {
    public final RelatedActivity activity;

    @Override
    public final void onPrepared(MediaPlayer mp) {
        // Each prepare restarts playback from zero. The field is read again for each call. Color 0
        // is transparent, so the video shows through the view.
        RelatedActivity relatedActivity = this.activity;
        MediaPlayer player = relatedActivity.mediaPlayer;
        if (player != null) {
            player.seekTo(0);
        }
        MediaPlayer player2 = relatedActivity.mediaPlayer;
        if (player2 != null) {
            player2.start();
        }
        relatedActivity.getBinding().videoView.setBackgroundColor(0);
    }

    public RelatedPreparedListener(RelatedActivity relatedActivity) {
        this.activity = relatedActivity;
    }
}
