/*
 * Acts on a click by kind: any kind other than 0 does nothing, and kind 0 casts target to
 * LabelBottomSheet before hiding it.
 */
package editor.label

import android.view.View
import com.quadelio.mywallpaper.photoeditor.label_bottom_sheet.LabelBottomSheet

/** Kind 0: the label sheet's close button. */
class SheetClickListener(val kind: Int, val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        if (kind == 0) {
            (target as LabelBottomSheet).hide()
        }
    }
}
