package app.ads3;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.LinearLayout;

import com.quadelio.mywallpaper.DetailActivity;

public final class DetailVideoInfoListener implements MediaPlayer.OnInfoListener {
    public final DetailActivity activity;

    @Override
    public final boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
        DetailActivity detailActivity = this.activity;
        // The first video frame has been rendered, so the loading view can be hidden
        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            ((LinearLayout) detailActivity.getBinding().bottomLayout).setVisibility(View.GONE);
        }
        // Every info event is reported as handled. GONE means the loading layout also gives up
        // its space.
        return true;
    }

    public DetailVideoInfoListener(DetailActivity detailActivity) {
        this.activity = detailActivity;
    }
}
