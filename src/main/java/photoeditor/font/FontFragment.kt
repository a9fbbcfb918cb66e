/*
 * Builds a horizontal RecyclerView in code, with a new FontAdapter each time the view is created.
 * The adapter is given this fragment's component before it is attached to the list.
 */
package photoeditor.font

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.editor.overlay.FontAdapter
import com.midebex.wallpaper_mutelu.R
import editor.text.TextFragment
import photoeditor.overlay.TextComponentLayout

/** The font list (TextBottomSheet.FONTS through FontAdapter) for one text component. */
open class FontFragment(component: TextComponentLayout) : TextFragment(component) {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = RecyclerView(requireContext())
        list.setBackgroundResource(R.color.editor_sheet)
        // HORIZONTAL with reverseLayout false, so fonts run left to right in adapter order.
        list.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        val adapter = FontAdapter()
        adapter.textComponent = component
        list.adapter = adapter
        return list
    }
}
