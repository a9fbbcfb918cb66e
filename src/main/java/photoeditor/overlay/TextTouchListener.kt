/*
 * Uses the same pivot and angle maths as ImageTouchListener through ZoomGesture, but scales the
 * font size instead of a bitmap and re-renders the text after every move.
 */
package photoeditor.overlay

import android.view.MotionEvent
import android.view.View

/**
 * The zoom handle of a text component: moving it away from or towards the centre scales the text
 * size, and turning it around the centre rotates the component by the same angle.
 */
class TextTouchListener(val component: TextComponentLayout) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        val c = component
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                ZoomGesture.center(c, c.pointCenterContainer)
                c.pointButton.set(event.rawX.toInt(), event.rawY.toInt())
                c.lastTextSize = c.textSize
                c.lastComAngle = c.rotation
                c.lastAngle = ZoomGesture.angle(c.pointCenterContainer, event.rawX, event.rawY)
            }
            MotionEvent.ACTION_MOVE -> {
                // The scale is taken against the size at DOWN, not at the last move. Example: size
                // 40, with the handle moved from 80 to 120 px from the centre, gives 60.
                c.useTextSize = c.lastTextSize * ZoomGesture.scale(c.pointCenterContainer, c.pointButton, event)
                c.textSize = c.useTextSize
                c.setupBitmap(c.renderTextBitmap())
                // Adds the angle turned since DOWN to the rotation held at DOWN.
                c.rotation = c.lastComAngle + ZoomGesture.angle(c.pointCenterContainer, event.rawX, event.rawY) - c.lastAngle
            }
        }
        c.zoomLastX = event.rawX
        c.zoomLastY = event.rawY
        return true
    }
}
