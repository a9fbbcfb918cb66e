/*
 * Reports every MediaPlayer error as handled by returning true, so the player does not go on to
 * call its completion listener.
 */
package app.ads3

import android.media.MediaPlayer

class PlayerErrorHandler : MediaPlayer.OnErrorListener {
    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        return true
    }
}
