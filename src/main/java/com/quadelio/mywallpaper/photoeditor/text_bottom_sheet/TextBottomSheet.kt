/*
 * Drives the text-editing bottom sheet, the root of the TextIncludeBinding in
 * binding.settingsProvider. The constructor collapses the sheet out of sight and wires its parts:
 * a layout listener on the scroll container, a watcher on the message field, and click listeners
 * on the confirm, report and cancel buttons, each handed this sheet. showMessage takes a text
 * overlay as the current textSession, expands the sheet and loads its text. hide() reverses that.
 * showFragment adds an editing fragment for textSession, so it needs a session set by showMessage
 * first.
 */
package com.quadelio.mywallpaper.photoeditor.text_bottom_sheet

import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.appcompat.app.AppCompatActivity
import app.startup.ButtonActions
import app.ui.ServiceContainer
import app.ui.TextIncludeBinding
import app.ui2.ActionClickListener
import app.ui2.ReportClickListener
import com.midebex.wallpaper_mutelu.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import editor.text.GlobalLayoutListener
import editor.text.MessageTextWatcher
import editor.text.TextEditFragment
import editor.text.TextFragment
import editor.text.TextStyleFragment
import photoeditor.font.FontFragment
import kotlin.jvm.internal.Ref
import org.json.JSONArray
import photoeditor.overlay.TextComponentLayout

class TextBottomSheet(
    var activity: AppCompatActivity,
    @JvmField var binding: ServiceContainer
) : BottomSheetBehavior<ConstraintLayout>() {

    /**
     * Companion values are shared by every TextBottomSheet, so the font array and fragment are
     * global to the process.
     */
    companion object {
        var fragment: TextFragment? = null
        @JvmField
        var fontArray = JSONArray()
        // The font list, read under these names too.
        val fonts get() = fontArray
        val FONTS get() = fontArray
    }

    var behavior: BottomSheetBehavior<ConstraintLayout>? = null
    @JvmField var textSession: TextComponentLayout? = null

    init {

        // Throws ClassCastException if settingsProvider is not a TextIncludeBinding.
        behavior = BottomSheetBehavior.from((binding.settingsProvider as TextIncludeBinding).root)
        behavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        behavior?.isHideable = true
        behavior?.peekHeight = 0
        // Dragging is off, so the sheet only moves when this code sets its state.
        behavior?.isDraggable = false

        val scrollContainer = (binding.settingsProvider as TextIncludeBinding).container

        // State shared with the layout listener of the scroll container
        val firstScroll = Ref.BooleanRef()
        // The refs are mutable boxes, so the listener can change these flags and keep them between
        // layout passes.
        val layoutHandled = Ref.BooleanRef()
        scrollContainer.viewTreeObserver.addOnGlobalLayoutListener(GlobalLayoutListener(scrollContainer, firstScroll, layoutHandled))

        val message = (binding.settingsProvider as TextIncludeBinding).message
        // The watcher gets the sheet itself, so typed text can reach whatever textSession is
        // current.
        message.addTextChangedListener(MessageTextWatcher(this))

        (binding.settingsProvider as TextIncludeBinding).confirmButton.setOnClickListener(ActionClickListener(1, this))
        (binding.settingsProvider as TextIncludeBinding).reportButton.setOnClickListener(ReportClickListener(1, this))
        (binding.settingsProvider as TextIncludeBinding).cancelButton.setOnClickListener(ButtonActions(1, this))
    }

    /**
     * Clears the session's controls before dropping it, then collapses the sheet and hides the
     * keyboard.
     */
    fun hide(){

        textSession?.hideControls()
        textSession = null
        behavior?.state = BottomSheetBehavior.STATE_COLLAPSED

        activity.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
    }

    /**
     * Only two tags do anything: FontFragment's simple name adds a TextEditFragment, and
     * TextStyleFragment's adds a TextStyleFragment. Any other tag is ignored.
     */
    fun showFragment(fragmentTag : String){

        if(fragmentTag == FontFragment::class.java.simpleName){

            val transaction = activity.supportFragmentManager.beginTransaction()
            // Throws NullPointerException when no session is set. add, not replace, stacks a new
            // fragment in fragment_container on every call.
            transaction.add(R.id.fragment_container, TextEditFragment(textSession!!), TextEditFragment::class.java.simpleName)

            transaction.commit()

        } else if (fragmentTag == TextStyleFragment::class.java.simpleName) {

            val transaction = activity.supportFragmentManager.beginTransaction()
            transaction.add(R.id.fragment_container, TextStyleFragment(textSession!!), TextStyleFragment::class.java.simpleName)

            transaction.commit()
        }

    }

    fun showMessage(session: TextComponentLayout?){

        // Hides the old session's controls before switching, so only the new overlay shows them.
        textSession?.hideControls()
        textSession = session
        behavior?.state = BottomSheetBehavior.STATE_EXPANDED

        (binding.settingsProvider as TextIncludeBinding).message.setText(textSession?.message)
        // Runs the ReportClickListener wired in init, just as if the report button had been
        // tapped.
        textSession?.updateControlsForType()
        (binding.settingsProvider as TextIncludeBinding).reportButton.callOnClick()
    }
}
