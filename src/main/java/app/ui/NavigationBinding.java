/*
 * Holds a FloatButtonLayout, a LinearLayout container, a FrameLayout content view and a
 * BottomNavigationView as final fields, stored as given with no lookup or null check.
 */
package app.ui;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.quadelio.mylibrary.mycomponent.ui.FloatButtonLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class NavigationBinding {
    public final BottomNavigationView bottomNav;
    public final LinearLayout container;
    public final FrameLayout content;
    public final FloatButtonLayout floatButton;

    public NavigationBinding(FloatButtonLayout floatButton, LinearLayout container, FrameLayout content, BottomNavigationView bottomNav) {
        this.floatButton = floatButton;
        this.container = container;
        this.content = content;
        this.bottomNav = bottomNav;
    }
}
