/*
 * The two flags are Ref.BooleanRef holders shared with the code that registered this listener, so
 * setting them here is seen there; once layoutHandled is set, every later global layout returns at
 * once.
 */
package editor.text

import android.view.View
import android.view.ViewTreeObserver
import kotlin.jvm.internal.Ref

/**
 * The text sheet's scroll container: its first layout with a height scrolls it back to the top
 * (firstScroll); later layouts leave it where the user scrolled (layoutHandled).
 */
class GlobalLayoutListener(
    val view: View,
    val firstScroll: Ref.BooleanRef,
    val layoutHandled: Ref.BooleanRef
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // A zero height means the container is not measured yet, so the scroll waits for a later
        // pass.
        if (layoutHandled.element || view.height == 0) return
        view.scrollTo(0, 0)
        firstScroll.element = true
        layoutHandled.element = true
    }
}
