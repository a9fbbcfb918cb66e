/*
 * Click action that selects its text component through the activity's component manager, doing
 * nothing when that manager is null.
 */
package photoeditor.overlay

import com.quadelio.mywallpaper.photoeditor.PhotoEditorActivity

class SelectClickAction(val textLayout: TextComponentLayout) : () -> Unit {
    override fun invoke() {
        val componentManager = PhotoEditorActivity.componentManager
        componentManager?.selectComponent(textLayout)
    }
}
