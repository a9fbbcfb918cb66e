/*
 * Opens TagActivity for the tapped tag and puts its id in the tag_id extra. The position indexes
 * the list given at construction, so it must follow the adapter's order.
 */
package app.wallpaper.home

import android.content.Intent
import app.model.Tag
import com.quadelio.mywallpaper.TagActivity

class TagClickHandler(private val fragment: HomeFragment, private val tags: List<Tag>) :
    (Int) -> Unit {
    override fun invoke(position: Int) {
        val context = fragment.requireContext()
        val tag = tags[position]
        val intent = Intent(context, TagActivity::class.java)
        intent.putExtra("tag_id", tag.id)
        context.startActivity(intent)
    }
}
