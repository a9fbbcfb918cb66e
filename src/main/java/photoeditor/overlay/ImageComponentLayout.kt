/*
 * An overlay component for images: its zoom control gets an ImageTouchListener, its clickCallback
 * selects it, and construction selects it at once, hiding the controls of the other components.
 */
package photoeditor.overlay

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Point
import com.quadelio.mywallpaper.photoeditor.PhotoEditorActivity

class ImageComponentLayout : ComponentLayout {
    var mContext: Context
    lateinit var originalImage : Bitmap
    var zoomLastX = -1f
    var zoomLastY = -1f
    var pointCenterContainer: Point
    var pointButton: Point
    var lastWidth = -1f
    var lastHeight = -1f
    var lastComAngle = 0f
    var lastAngle = 0f

    constructor(context: Context) : super(context) {
        this.mContext = context
        binding.zoom.setOnTouchListener(ImageTouchListener(this))
        // The callback prints a debug line and then selects this component; componentManager is
        // nullable, so nothing is selected when it is absent.
        clickCallback = object : () -> Unit {
            override fun invoke() {
                println("onClick")
                PhotoEditorActivity.componentManager?.selectComponent(this@ImageComponentLayout)
            }
        }
        PhotoEditorActivity.componentManager?.selectComponent(this)
        zoomLastX = -1f
        zoomLastY = -1f
        pointCenterContainer = Point()
        pointButton = Point()
        lastWidth = -1f
        lastHeight = -1f
    }
}
