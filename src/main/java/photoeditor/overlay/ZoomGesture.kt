/*
 * Stateless helpers for the zoom handles: center fills a Point once per gesture, and distance and
 * angle are measured from that point in raw screen pixels, the same space as MotionEvent.rawX and
 * rawY.
 */
package photoeditor.overlay

import android.graphics.Point
import android.view.MotionEvent
import android.view.View
import kotlin.math.atan2
import kotlin.math.hypot

/**
 * The zoom handle's geometry: the component's centre on screen (its pivot), the distance of a
 * touch from it and the touch's angle around it in degrees.
 */
object ZoomGesture {
    fun center(component: View, out: Point) {
        val parent = IntArray(2)
        (component.parent as View).getLocationOnScreen(parent)
        // The parent's screen position, plus the component's x and y (translation included), plus
        // half its size, truncated to int.
        out.set((parent[0] + component.x + component.width / 2f).toInt(), (parent[1] + component.y + component.height / 2f).toInt())
    }

    fun distance(center: Point, x: Float, y: Float) = hypot(x - center.x, y - center.y)

    /**
     * atan2 with y growing downward, so 0° points right and 90° points down.
     */
    fun angle(center: Point, x: Float, y: Float) = Math.toDegrees(atan2((y - center.y).toDouble(), (x - center.x).toDouble())).toFloat()

    /** How far the touch is from the centre, relative to where the gesture began. */
    fun scale(center: Point, start: Point, event: MotionEvent): Float {
        val from = distance(center, start.x.toFloat(), start.y.toFloat())
        // A start exactly on the centre has distance 0; returning 1 avoids dividing by it.
        return if (from == 0f) 1f else distance(center, event.rawX, event.rawY) / from
    }
}
