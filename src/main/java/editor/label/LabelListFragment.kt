/*
 * Shows the label list in a fragment. onCreateView inflates the layout, finds its RecyclerView and
 * keeps both in binding. onViewCreated, which the fragment lifecycle runs afterwards, reads the
 * list back from binding and attaches a new LabelAdapter. binding is lateinit, so using it before
 * onCreateView throws.
 */
package editor.label

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.editor.overlay.LabelAdapter
import app.ui.SwitchingListener
import com.midebex.wallpaper_mutelu.R

class LabelListFragment : Fragment() {

    lateinit var binding: SwitchingListener

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val adapter = LabelAdapter()
        (binding.second as RecyclerView).adapter = adapter


    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Inflated without a parent; the fragment manager attaches the returned view itself.
        val root = layoutInflater.inflate(R.layout.my_wallpaper_photo_editor_fragment_label_component, null, false)

        val id = R.id.list_item
        // Fails at once with the resource name if the layout has no list_item view.
        val list = root.findViewById<RecyclerView>(id) ?: throw NullPointerException("Missing required view with ID: ".plus(root.getResources().getResourceName(id)))
        val layout = root as ConstraintLayout
        // second holds the RecyclerView that onViewCreated fetches to set the adapter.
        binding = SwitchingListener(layout, 0, list)
        return layout
    }
}
