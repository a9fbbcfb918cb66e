/*
 * Any index other than 1 makes a click do nothing. For index 1, target must be a ComponentLayout,
 * because it is cast only when the click arrives.
 */
package listener;

import android.view.View;

import photoeditor.overlay.ComponentLayout;

/**
 * The index names the action: 1 is a component's done button, which hides its controls.
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final Object target;
    public final int index;

    public IndexedClickListener(Object target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        if (this.index == 1) {
            ((ComponentLayout) this.target).hideControls();
        }
    }
}
