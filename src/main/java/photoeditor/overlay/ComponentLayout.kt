/*
 * A movable overlay for the photo editor: a FrameLayout that inflates the component layout, shows
 * a bitmap in a framed container and carries edit, zoom, remove and done controls. The constructor
 * wires the touch and click listeners and starts with the controls hidden; setupBitmap then
 * supplies the image and places the view, while hideControls and updateControlsForType switch
 * between the plain and selected looks.
 */
package photoeditor.overlay

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.midebex.wallpaper_mutelu.R
import app.ui.ComponentBinding
import listener.IndexedClickListener
import util.DpUtil
import kotlin.math.max

open class ComponentLayout : FrameLayout {
    @JvmField
    var context: Context
    var binding : ComponentBinding
    var initialX = 0f
    var initialY = 0f
    var initialScale = 0f
    var initialRotation = 0f
    @JvmField
    var selected = false
    /**
     * Subclasses set this to a callback that selects the component through
     * PhotoEditorActivity.componentManager.
     */
    var clickCallback: (() -> Unit)? = null
    /**
     * Reading this before setupBitmap has run throws, since it is lateinit.
     */
    lateinit var bmp: Bitmap
    var done = false
    /**
     * Set at the first placement; while both are non-null, setupBitmap reuses them instead of
     * recomputing a default position, so re-rendering keeps the component where it was.
     */
    var lastX : Float? = null
    var lastY : Float? = null

    constructor(context: Context) : super(context, null) {
        this.context = context
        val layoutParams = LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        this.layoutParams = layoutParams
        val rootView = LayoutInflater.from(context).inflate(R.layout.my_wallpaper_photo_editor_component_layout, null, false)
        // Every child view of the layout is required
        fun <T : View> requireChild(id: Int): T = rootView.findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
        binding = ComponentBinding(
            rootView as FrameLayout,
            requireChild<LinearLayout>(R.id.container),
            requireChild<LinearLayout>(R.id.done),
            requireChild<LinearLayout>(R.id.edit),
            requireChild<ImageView>(R.id.image),
            requireChild<LinearLayout>(R.id.remove),
            rootView,
            requireChild<LinearLayout>(R.id.zoom)
        )
        this.addView(rootView)
        clipChildren = false
        clipToPadding = false
        invalidate()
        binding.container.setOnTouchListener(ComponentTouchListener(this))
        binding.remove.setOnClickListener(ComponentClickListener(this))
        binding.done.setOnClickListener(IndexedClickListener(this, 1))
        // Controls start hidden; updateControlsForType shows them when the component is selected.
        binding.edit.visibility = View.GONE
        binding.zoom.visibility = View.GONE
        binding.remove.visibility = View.GONE
    }

    fun setupBitmap(bmp: Bitmap){
        this.bmp = bmp
        binding.image.setImageBitmap(this.bmp)
        val rootParams = binding.rootLayout.layoutParams as MarginLayoutParams
        setPadding(8, 8, 8, 8)
        binding.rootLayout.layoutParams = rootParams
        val containerParams = binding.container.layoutParams as MarginLayoutParams
        containerParams.setMargins(8, 8, 8, 8)
        setPadding(8, 8, 8, 8)
        binding.container.layoutParams = containerParams
        // With no stored position, the view is centred horizontally and raised above the upper
        // fifth: on a 1080x1920 screen with a 200x100 bitmap, and if dpToPx(48) returns 144,
        // minWidth is 344 and minHeight 244, giving x = 540 - 172 = 368 and y = 384 - 244 = 140.
        if (lastX != null && lastY != null){
            x = lastX!!
            y = lastY!!
        }else{
            val width = context.resources.displayMetrics.widthPixels
            val height = context.resources.displayMetrics.heightPixels
            val minWidth = max(120,bmp.width+ DpUtil.dpToPx(48))
            val minHeight = max(35,bmp.height+ DpUtil.dpToPx(48))
            x = (width/2 - minWidth / 2).toFloat()
            y = (height/5 - minHeight).toFloat()
            lastX = x
            lastY = y
        }
    }

    fun hideControls(){
        binding.container.background = null
        binding.edit.visibility = View.GONE
        binding.zoom.visibility = View.GONE
        binding.remove.visibility = View.GONE
        binding.done.visibility = View.GONE
        done = true
    }

    /**
     * Chooses controls by comparing the runtime class's simple name, so only an exact
     * TextComponentLayout or ImageComponentLayout changes anything; text components also get the
     * edit button, images do not, and a plain ComponentLayout is left unchanged.
     */
    fun updateControlsForType(){
        val componentClassName = this::class.java.simpleName
        if (componentClassName == TextComponentLayout::class.java.simpleName){
            binding.container.setBackgroundResource(R.drawable.bg_component_layout)
            binding.edit.visibility = View.VISIBLE
            binding.zoom.visibility = View.VISIBLE
            binding.remove.visibility = View.VISIBLE
            binding.done.visibility = View.VISIBLE
            done = false
        }else if (componentClassName == ImageComponentLayout::class.java.simpleName){
            binding.container.setBackgroundResource(R.drawable.bg_component_layout)
            binding.zoom.visibility = View.VISIBLE
            binding.remove.visibility = View.VISIBLE
            binding.done.visibility = View.VISIBLE
            done = false
        }
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
