/*
 * Opens the tag screen for the tapped tag, found by index in the current product's tags, and
 * passes its id as "tag_id".
 */
package app.ads3

import android.content.Intent
import com.quadelio.mywallpaper.RelatedActivity
import com.quadelio.mywallpaper.TagActivity

class RelatedTagClickHandler(
    private val activity: RelatedActivity
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        val tag = activity.product!!.tags[index]
        val intent = Intent(activity, TagActivity::class.java)
        intent.putExtra("tag_id", tag.id)
        activity.startActivity(intent)
    }
}
