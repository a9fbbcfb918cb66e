/*
 * Fills the hot-tag area from a JSON answer holding a title and a data array. Tags are parsed in
 * order into a TagAdapter laid out by a row-direction, start-aligned FlexboxLayoutManager, and
 * taps go to TagClickHandler.
 */
package app.wallpaper.home

import androidx.recyclerview.widget.RecyclerView
import app.adapters.TagAdapter
import app.util.JsonHelper
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import org.json.JSONObject
import java.net.HttpURLConnection

class TagResponseHandler(private val fragment: HomeFragment) : (String, Int) -> Unit {
    override fun invoke(msg: String, status: Int) {
        // Any other status leaves the tag area as it is.
        if (status != HttpURLConnection.HTTP_OK) return
        val objResponse = JSONObject(msg)
        val mainTitle = objResponse.getString("title")
        val items = objResponse.getJSONArray("data")
        val tags = List(items.length()) { JsonHelper.getTag(items, it) }

        val adapter = TagAdapter()
        val layoutManager = FlexboxLayoutManager(fragment.context)
        // The adapter gets a copy and the click handler gets the original, both in the same order,
        // so a tapped position maps to the same tag.
        adapter.tags = ArrayList(tags)
        adapter.onTagClick = TagClickHandler(fragment, tags)
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.justifyContent = JustifyContent.FLEX_START
        fragment.binding.containerTag.layoutManager = layoutManager
        fragment.binding.containerTag.adapter = adapter
        fragment.binding.tagTitle.text = mainTitle
        fragment.binding.containerTag.addItemDecoration(TagAdapter.TagSpacingDecoration())
    }
}
