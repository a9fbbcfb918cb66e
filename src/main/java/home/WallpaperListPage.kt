/*
 * Subclasses supply load and remove. This page owns the adapter and the binding, fills the list on
 * every resume and after each removal, and opens RelatedActivity for a tapped wallpaper.
 */
package home

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import app.adapters.HistoryAdapter
import app.model.Wallpaper
import app.ui.EmptyStateBinding
import com.midebex.wallpaper_mutelu.R
import com.quadelio.mywallpaper.RelatedActivity

/**
 * A grid of stored wallpapers (favourites or history) with an empty-state text; a click opens the
 * related screen, the remove button takes the wallpaper out of the store.
 */
abstract class WallpaperListPage : Fragment() {
    lateinit var binding: EmptyStateBinding
    val adapter = HistoryAdapter()

    abstract fun load(): List<Wallpaper>
    abstract fun remove(product: Wallpaper)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.my_wallpaper_fragment_list, container, false)
        // The layout's root must be a LinearLayout, or this cast throws.
        binding = EmptyStateBinding(view as LinearLayout, view.findViewById(R.id.empty_text), view.findViewById(R.id.list_view))
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The wallpaper travels as its toString() text under the "product" extra, the same key
        // AdsTest uses to open RelatedActivity.
        adapter.onProductClick = { product ->
            val intent = Intent(requireContext(), RelatedActivity::class.java)
            intent.putExtra("product", product.toString())
            startActivity(intent)
        }
        // Removing before reloading means the list is rebuilt from the store after the item is
        // gone.
        adapter.onRemoveClick = { product, _ ->
            remove(product)
            reload()
        }
        binding.list.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume shows store changes made while another screen was in front.
        reload()
    }

    fun reload() {
        // A fresh ArrayList, so the adapter never holds the list that load() returned.
        adapter.items = ArrayList(load())
        adapter.notifyDataSetChanged()
        // The empty text shows exactly when the new list is empty.
        binding.emptyText.visibility = if (adapter.items.isEmpty()) View.VISIBLE else View.GONE
    }
}
