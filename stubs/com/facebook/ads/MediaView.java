// Stand-in for the Audience Network ad SDK (com.facebook.ads), which needs its ad servers: nothing
// is fetched; loads report success on the main thread with an empty ad.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
