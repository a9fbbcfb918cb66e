/*
 * onCreate builds the view holder, parses the wallpaper, and creates the component manager and
 * both bottom sheets. It then loads the preview, fetches fonts and labels, and wires the buttons.
 * Export composes on its own thread, one new thread per tap. A global-layout listener turns window
 * size changes into keyboard-open reports for ScrollHeightListener.
 */
package com.quadelio.mywallpaper.photoeditor

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.ads3.FontsLabelsResponseHandler
import app.model.Wallpaper
import app.network.ApiRequest
import app.ui.PlayerControlsBinding
import app.ui.ServiceContainer
import app.ui.TextIncludeBinding
import auth.ResendOrAddTextClickListener
import auth.VerifyCodeOrLabelClickListener
import com.midebex.wallpaper_mutelu.R
import com.quadelio.mylibrary.ad.MyApplication
import com.quadelio.mywallpaper.photoeditor.label_bottom_sheet.LabelBottomSheet
import com.quadelio.mywallpaper.photoeditor.text_bottom_sheet.TextBottomSheet
import config.ApiConfig
import editor.text.TextStyleFragment
import org.json.JSONObject
import photoeditor.overlay.BitmapComposer
import photoeditor.overlay.ComponentLayout
import photoeditor.overlay.ComponentManager
import photoeditor.overlay.ImageLoadCallback
import photoeditor.overlay.ScrollHeightListener

/**
 * The photo editor (extra "product", the wallpaper's JSON): text and label components are placed
 * over the preview, and export composes them onto the full photo.
 */
class PhotoEditorActivity : AppCompatActivity() {
    lateinit var binding: ServiceContainer
    var wallpaper: Wallpaper? = null
    @JvmField val components = ArrayList<ComponentLayout>()
    @JvmField var textBottomSheet: TextBottomSheet? = null
    @JvmField var labelBottomSheet: LabelBottomSheet? = null

    /**
     * Both accessors return the same lateinit binding, and before onCreate sets it they throw
     * UninitializedPropertyAccessException.
     */
    fun requireBinding() = binding

    fun binding() = binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = layoutInflater.inflate(R.layout.my_wallpaper_activity_photo_editor, null, false)
        // View form of ServiceContainer: settings = add text, key = add label, config = export,
        // executorProvider = back, clockProvider = the preview.
        binding = ServiceContainer(
            root as ConstraintLayout,
            root.findViewById<LinearLayout>(R.id.editor_add_text),
            root.findViewById<LinearLayout>(R.id.editor_add_label),
            root.findViewById<FrameLayout>(R.id.editor_component_container),
            root.findViewById<CoordinatorLayout>(R.id.editor_sheets),
            TextIncludeBinding.bind(root.findViewById(R.id.editor_text_sheet)),
            PlayerControlsBinding.bind(root.findViewById(R.id.editor_label_sheet)),
            root.findViewById<LinearLayout>(R.id.editor_export),
            root.findViewById<ImageView>(R.id.editor_back),
            root.findViewById<ScrollView>(R.id.editor_scroll),
            root.findViewById<ImageView>(R.id.editor_preview)
        )
        setContentView(root)
        // componentManager is a companion field, so each editor's onCreate replaces it. Code with
        // no reference to the activity reaches it through PhotoEditorActivity.componentManager.
        componentManager = ComponentManager(this)
        // There is no !! on the parse result, so wallpaper may stay null, although a missing extra
        // still throws.
        wallpaper = Wallpaper.fromJson(JSONObject(intent.getStringExtra("product")!!))
        // Both sheets share the one binding built above, so they must be created after it.
        textBottomSheet = TextBottomSheet(this, binding)
        labelBottomSheet = LabelBottomSheet(this, binding)

        // The preview loads once the interstitial is dismissed, or at once when there is none.
        val interstitialManager = (application as MyApplication).adUnitIds?.interstitialManager
        if (interstitialManager != null) {
            interstitialManager.show(this, ImageLoadCallback(this))
        } else {
            ImageLoadCallback(this).onDismissed()
        }

        // The handler is given without a constructor call, so one shared handler serves every
        // editor.
        ApiRequest(this).apply {
            url = ApiConfig.baseUrl + "/api/wallpaper/v3/fonts_labels"
            handler = FontsLabelsResponseHandler
        }

        (binding.settings as View).setOnClickListener(ResendOrAddTextClickListener(1, this))
        (binding.key as View).setOnClickListener(VerifyCodeOrLabelClickListener(1, this))
        (binding.config as View).setOnClickListener { Thread(BitmapComposer(this, 0)).start() }
        (binding.executorProvider as View).setOnClickListener { finish() }
        val textInclude = binding.textInclude as TextIncludeBinding
        // Marks the style tab as active, clears the font tab's background, then shows
        // TextStyleFragment under its simple class name.
        textInclude.styleButton.setOnClickListener {
            textInclude.styleButton.setBackgroundResource(R.drawable.bg_btn_font_active)
            textInclude.fontButton.background = null
            textBottomSheet?.showFragment(TextStyleFragment::class.java.simpleName)
        }

        // The keyboard counts as open when it hides more than a sixth of the window.
        // The listener hears only changes, so its own re-layout does not call it again.
        val scrollHeightListener = ScrollHeightListener(this)
        // The state starts null, so the first layout always reports. Width and height are part of
        // the state, so a resize without a keyboard change also reports.
        var lastState: Triple<Boolean, Int, Int>? = null
        root.viewTreeObserver.addOnGlobalLayoutListener {
            val visible = Rect()
            root.getWindowVisibleDisplayFrame(visible)
            // The window height minus the bottom of the visible frame, in pixels, is the part the
            // keyboard covers.
            val hidden = root.rootView.height - visible.bottom
            // Example: a 2400 px root whose visible frame ends at 1500 hides 900, which is over
            // 2400 / 6 = 400, so the keyboard counts as open. A frame ending at 2400 hides 0, so
            // it counts as closed.
            val state = Triple(hidden > root.rootView.height / 6, visible.width(), visible.height())
            // Triple compares by value, so an equal state held in a new Triple does not count as a
            // change.
            if (state != lastState) {
                lastState = state
                scrollHeightListener(state.first, state.second, state.third)
            }
        }
    }

    companion object {
        @JvmField
        var componentManager: ComponentManager? = null
    }
}
