/*
 * Returning true marks each playback error as handled, so MediaPlayer does not then call its
 * completion listener.
 */
package app.ads3;

import android.media.MediaPlayer;

public final class VideoErrorListener implements MediaPlayer.OnErrorListener {
    @Override // android.media.MediaPlayer.OnErrorListener
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        return true;
    }
}
