/*
 * The component's mContext must be a PhotoEditorActivity, or the cast throws; with no text sheet
 * yet, a click does nothing.
 */
package photoeditor.overlay

import android.view.View
import com.quadelio.mywallpaper.photoeditor.PhotoEditorActivity

/** The edit button: opens the text sheet on this component. */
class TextClickListener(val component: TextComponentLayout) : View.OnClickListener {
    override fun onClick(view: View) {
        (component.mContext as PhotoEditorActivity).textBottomSheet?.showMessage(component)
    }
}
