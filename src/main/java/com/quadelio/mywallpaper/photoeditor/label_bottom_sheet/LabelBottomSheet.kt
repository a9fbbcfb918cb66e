/*
 * Drives the bottom sheet for labels, which is the root of the PlayerControlsBinding held in
 * binding.dataProvider. The constructor finds that sheet's behavior, collapses it out of sight and
 * makes its button open a SheetClickListener with this sheet. The label currently being edited is
 * kept in labelSession, and hide() clears its controls, collapses the sheet and hides the
 * keyboard.
 */
package com.quadelio.mywallpaper.photoeditor.label_bottom_sheet

import android.widget.RelativeLayout
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import app.ui.PlayerControlsBinding
import app.ui.ServiceContainer
import com.google.android.material.bottomsheet.BottomSheetBehavior
import editor.label.LabelListFragment
import editor.label.SheetClickListener
import org.json.JSONArray
import photoeditor.overlay.ImageComponentLayout

class LabelBottomSheet(
    @JvmField var activity: AppCompatActivity,
    var binding: ServiceContainer
) : BottomSheetBehavior<RelativeLayout>() {


    /**
     * Held in the companion, so every LabelBottomSheet and every caller share one label array.
     */
    companion object {
        var labelArray = JSONArray()
        // The label list, read under these names too.
        var labels: JSONArray
            get() = labelArray
            set(value) { labelArray = value }
        val LABELS get() = labelArray
    }

    @JvmField var behavior: BottomSheetBehavior<RelativeLayout>? = null
    @JvmField var labelSession: ImageComponentLayout? = null
    @JvmField var tag: String? = null

    init {

        // Throws ClassCastException if dataProvider is not a PlayerControlsBinding.
        behavior = BottomSheetBehavior.from((binding.dataProvider as PlayerControlsBinding).root)
        behavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        behavior?.isHideable = true
        // With a peek height of 0, the collapsed state shows nothing of the sheet.
        behavior?.peekHeight = 0
        // true if you want to allow the user to drag the sheet to different states,
        // false otherwise
        behavior?.isDraggable = false

        (binding.dataProvider as PlayerControlsBinding).button.setOnClickListener(SheetClickListener(0, this))

        // Holds the simple class name of LabelListFragment.
        tag = LabelListFragment::class.java.simpleName
    }

    /**
     * Hides the controls of the current label before dropping it, so it is not left showing them.
     */
    fun hide(){

        labelSession?.hideControls()
        labelSession = null
        behavior?.state = BottomSheetBehavior.STATE_COLLAPSED

        activity.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
    }
}
