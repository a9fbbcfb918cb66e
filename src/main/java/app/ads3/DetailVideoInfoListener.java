package app.ads3;

import android.media.MediaPlayer;
import android.widget.LinearLayout;

import com.quadelio.mywallpaper.DetailActivity;

public final class DetailVideoInfoListener implements MediaPlayer.OnInfoListener {
    public final DetailActivity activity;

    @Override
    public final boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
        DetailActivity detailActivity = this.activity;
        // 3: the first video frame has been rendered, so the loading view can be hidden
        if (what == 3) {
            ((LinearLayout) detailActivity.getBinding().bottomLayout).setVisibility(8);
        }
        // Every info event is reported as handled. The 8 above is View.GONE, so the loading layout
        // also gives up its space.
        return true;
    }

    public DetailVideoInfoListener(DetailActivity detailActivity) {
        this.activity = detailActivity;
    }
}
