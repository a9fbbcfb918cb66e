/*
 * Consumes every event on the container, so it receives the whole gesture. DOWN records the start,
 * MOVE becomes a drag once the finger passes the slop, and UP counts as a tap only if no drag
 * began.
 */
package photoeditor.overlay

import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import kotlin.math.abs

/**
 * Dragging the container moves the whole component and keeps its position in lastX / lastY; a
 * touch that does not move past the touch slop is a tap and runs clickCallback.
 */
class ComponentTouchListener(val component: ComponentLayout) : View.OnTouchListener {
    var downX = 0f
    var downY = 0f
    var moved = false

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Raw screen coordinates, so moving the view under the finger does not shift them.
                downX = event.rawX
                downY = event.rawY
                component.initialX = component.x
                component.initialY = component.y
                moved = false
            }
            MotionEvent.ACTION_MOVE -> {
                val slop = ViewConfiguration.get(view.context).scaledTouchSlop
                // Once set, moved stays true until the next DOWN, so the drag goes on even if the
                // finger comes back inside the slop.
                if (abs(event.rawX - downX) > slop || abs(event.rawY - downY) > slop) moved = true
                if (moved) {
                    // The position is the start plus the total offset, not a sum of steps.
                    // Example: initialX 100, down at rawX 300 and now at 350 give x 150.
                    component.x = component.initialX + event.rawX - downX
                    component.y = component.initialY + event.rawY - downY
                    component.lastX = component.x
                    component.lastY = component.y
                }
            }
            MotionEvent.ACTION_UP -> if (!moved) component.clickCallback?.invoke()
        }
        return true
    }
}
