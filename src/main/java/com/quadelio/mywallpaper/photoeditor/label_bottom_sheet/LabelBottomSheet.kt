package com.quadelio.mywallpaper.photoeditor.label_bottom_sheet

import android.widget.RelativeLayout
import android.view.WindowManager
import app.context.AppContext
import app.ui.PlayerControlsBinding
import app.ui.ServiceContainer
import com.google.android.material.bottomsheet.BottomSheetBehavior
import editor.label.LabelListFragment
import editor.label.SheetClickListener
import org.json.JSONArray
import photoeditor.overlay.ImageComponentLayout

class LabelBottomSheet(
    var activity: AppContext,
    var binding: ServiceContainer
) : BottomSheetBehavior<RelativeLayout>() {


    companion object {
        var labelArray = JSONArray()
    }

    var behavior: BottomSheetBehavior<RelativeLayout>? = null
    var labelSession: ImageComponentLayout? = null
    var tag: String? = null

    init {

        // The dataProvider binding must be a PlayerControlsBinding whose root carries a
        // BottomSheetBehavior; otherwise the cast or from() throws.
        behavior = BottomSheetBehavior.from((binding.dataProvider as PlayerControlsBinding).root)
        behavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        behavior?.isHideable = true
        // Hideable with peek height 0 means the collapsed sheet shows nothing at all.
        behavior?.peekHeight = 0
        // true if you want to allow the user to drag the sheet to different states,
        // false otherwise
        behavior?.isDraggable = false

        (binding.dataProvider as PlayerControlsBinding).button.setOnClickListener(SheetClickListener(0, this))

        tag = LabelListFragment::class.java.simpleName
    }

    /**
     * Hides the session's controls before dropping it, then collapses the sheet and hides the soft
     * keyboard.
     */
    fun hide(){

        labelSession?.hideControls()
        labelSession = null
        behavior?.state = BottomSheetBehavior.STATE_COLLAPSED

        activity.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
    }
}
