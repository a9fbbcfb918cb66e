/*
 * Selection and removal for the overlay components held in the activity's components list.
 * selectComponent hides the controls of each listed component before showing them on the chosen
 * one, so the chosen component ends up the only one showing controls.
 */
package photoeditor.overlay

import android.widget.FrameLayout
import com.quadelio.mywallpaper.photoeditor.PhotoEditorActivity

class ComponentManager(val activity: PhotoEditorActivity) {

    fun selectComponent(componentLayout: ComponentLayout) {
        for (c in activity.components) {
            c.hideControls()
        }
        componentLayout.updateControlsForType()
    }

    fun removeComponent(component: ComponentLayout) {
        val textBottomSheet = activity.textBottomSheet
        textBottomSheet?.hide()
        (activity.requireBinding().componentContainer as FrameLayout).removeView(component)
        activity.components.remove(component)
    }
}
