/*
 * DOWN fixes the pivot, the start point, the bitmap size and both angles. Each MOVE rebuilds the
 * bitmap from originalImage at the start size times ZoomGesture.scale, and sets the rotation from
 * the angle turned since DOWN.
 */
package photoeditor.overlay

import android.graphics.Bitmap
import android.view.MotionEvent
import android.view.View
import kotlin.math.max

/**
 * The zoom handle of an image component: the original image is rescaled by the handle's distance
 * from the centre, and the component turns with the handle's angle around it.
 */
class ImageTouchListener(val component: ImageComponentLayout) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        val c = component
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                ZoomGesture.center(c, c.pointCenterContainer)
                c.pointButton.set(event.rawX.toInt(), event.rawY.toInt())
                c.lastWidth = c.bmp.width.toFloat()
                c.lastHeight = c.bmp.height.toFloat()
                c.lastComAngle = c.rotation
                c.lastAngle = ZoomGesture.angle(c.pointCenterContainer, event.rawX, event.rawY)
            }
            MotionEvent.ACTION_MOVE -> {
                val scale = ZoomGesture.scale(c.pointCenterContainer, c.pointButton, event)
                // Scaling from originalImage rather than the current bitmap avoids the quality
                // loss of repeated resampling. max(1, …) keeps width and height positive, which
                // createScaledBitmap requires. Example: 200×100 at scale 1.5 gives 300×150.
                val width = max(1, (c.lastWidth * scale).toInt())
                val height = max(1, (c.lastHeight * scale).toInt())
                c.setupBitmap(Bitmap.createScaledBitmap(c.originalImage, width, height, true))
                // A start rotation of 10 plus a turn from 0° to 90° gives 100.
                c.rotation = c.lastComAngle + ZoomGesture.angle(c.pointCenterContainer, event.rawX, event.rawY) - c.lastAngle
            }
        }
        // Recorded for every event, UP included.
        c.zoomLastX = event.rawX
        c.zoomLastY = event.rawY
        return true
    }
}
