/*
 * Once the detail screen's media player is prepared, rewinds it to the start, starts playback and
 * clears the surface view's background so the video can show through.
 */
package app.ads3;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.SurfaceView;

import com.quadelio.mywallpaper.DetailActivity;

public final class DetailPreparedListener implements MediaPlayer.OnPreparedListener {
    public final DetailActivity activity;

    @Override
    public final void onPrepared(MediaPlayer mp) {
        DetailActivity detailActivity = this.activity;
        // getPlayer is called again before each step, so each step uses the player current at that
        // moment and is skipped when it is null.
        MediaPlayer playerToRewind = detailActivity.getPlayer();
        if (playerToRewind != null) {
            playerToRewind.seekTo(0);
        }
        MediaPlayer playerToStart = detailActivity.getPlayer();
        if (playerToStart != null) {
            playerToStart.start();
        }
        ((SurfaceView) detailActivity.getBinding().surfaceView).setBackgroundColor(Color.TRANSPARENT);
    }

    public DetailPreparedListener(DetailActivity detailActivity) {
        this.activity = detailActivity;
    }
}
