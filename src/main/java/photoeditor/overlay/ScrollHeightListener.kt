/*
 * Resizes the activity's scroll view: when the first argument is true its height becomes
 * heightRemaining, otherwise it goes back to MATCH_PARENT. In each branch the params are assigned
 * back to layoutParams so the view lays itself out again.
 */
package photoeditor.overlay

import android.view.ViewGroup
import android.widget.ScrollView
import com.quadelio.mywallpaper.photoeditor.PhotoEditorActivity

class ScrollHeightListener(val activity: PhotoEditorActivity) : (Boolean, Int, Int) -> Unit {
    override fun invoke(isOpen: Boolean, widthRemaining: Int, heightRemaining: Int) {
        if (isOpen) {
            val params = (activity.requireBinding().scrollView as ScrollView).layoutParams
            params.height = heightRemaining
            (activity.requireBinding().scrollView as ScrollView).layoutParams = params
        } else {
            val params = (activity.requireBinding().scrollView as ScrollView).layoutParams
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            (activity.requireBinding().scrollView as ScrollView).layoutParams = params
        }
    }
}
