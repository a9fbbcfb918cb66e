/*
 * A text overlay that draws its message as a bitmap. Construction wires the edit button to
 * TextClickListener, the zoom handle to TextTouchListener, selection to SelectClickAction and font
 * changes to TextStyleListener, then selects the component. renderTextBitmap turns message,
 * textSize, fontPath and fontColor into a bitmap that callers pass to setupBitmap.
 */
package photoeditor.overlay

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Rect
import android.graphics.Typeface
import com.quadelio.mywallpaper.photoeditor.PhotoEditorActivity
import java.io.File
import kotlin.math.max

class TextComponentLayout(activity: PhotoEditorActivity) : ComponentLayout(activity) {
    var mContext: Context
    var message = ""
    var textSize = 0f
    var fontPath : String? = null
    var fontColor = "#FFFFFF"
    var textComponentLayoutListener : TextComponentLayoutListener? = null
    var zoomLastX = -1f
    var zoomLastY = -1f
    var pointCenterContainer: Point
    var pointButton: Point
    var lastComAngle = 0f
    var lastAngle = 0f
    var lastTextSize = -1f
    var useTextSize = 50f

    init {
        mContext = activity
        textSize = 50f
        binding.edit.setOnClickListener(TextClickListener(this))
        binding.zoom.setOnTouchListener(TextTouchListener(this))
        clickCallback = SelectClickAction(this)
        textComponentLayoutListener = TextStyleListener(this)
        PhotoEditorActivity.componentManager?.selectComponent(this)
        zoomLastX = -1f
        zoomLastY = -1f
        pointCenterContainer = Point()
        pointButton = Point()
        lastTextSize = -1f
        useTextSize = 50f
    }

    fun renderTextBitmap(): Bitmap {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)

        paint.textSize = textSize
        if (fontPath != null) {
            val typeface = Typeface.createFromFile(File(fontPath!!))
            paint.typeface = typeface
        }
        // parseColor throws IllegalArgumentException for a colour string it cannot parse.
        paint.color = Color.parseColor(fontColor)
        paint.textAlign = Paint.Align.LEFT
        var baseline = -paint.ascent() // ascent() is negative
        var width = 0
        var height = 0
        // Each line adds ascent plus descent to the height: with a baseline of 40 and a descent of
        // 10, two lines give 100, then 120 after the padding below. An empty message still yields
        // one empty line, so the bitmap is 120 wide.
        for (line in message.lines()) {
            height += (baseline + paint.descent()).toInt()
            val bounds = Rect()
            paint.getTextBounds(line, 0, line.length, bounds)
            if (width < bounds.width()) {
                width = bounds.width()
            }
        }
        width += 20
        val minWidth = 120
        width = max(width,minWidth)
        height += 20
        val minHeight = 35
        height = max(height,minHeight)
        val image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        for ((i, line) in message.lines().withIndex()) {
            val canvas = Canvas(image)
            // Line i's baseline sits at (i+1)*baseline + i*descent, e.g. 40 and 90 for the numbers
            // above, which stacks the lines with no extra spacing.
            canvas.drawText(line, 0f, (i + 1) * baseline + i * paint.descent(), paint)
        }
        return image
    }
}
