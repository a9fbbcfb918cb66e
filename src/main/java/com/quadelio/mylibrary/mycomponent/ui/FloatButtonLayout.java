/*
 * Only the two-argument constructor exists, which is the one layout inflation calls. The view can
 * therefore be declared in XML but cannot be built from a Context alone.
 */
package com.quadelio.mylibrary.mycomponent.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The main screen's float button: a small frame over the pages, its label inside.
 */
public class FloatButtonLayout extends FrameLayout {
    public FloatButtonLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
