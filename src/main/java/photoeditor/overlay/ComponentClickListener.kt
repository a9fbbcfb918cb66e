/*
 * On a click, asks the activity's static componentManager to remove this component; when no
 * manager is set, the click does nothing.
 */
package photoeditor.overlay

import android.view.View
import com.quadelio.mywallpaper.photoeditor.PhotoEditorActivity

/** The remove button: the component manager takes the component off the photo. */
class ComponentClickListener(val component: ComponentLayout) : View.OnClickListener {
    override fun onClick(view: View) {
        PhotoEditorActivity.componentManager?.removeComponent(component)
    }
}
