/*
 * Lists the fonts in TextBottomSheet.FONTS as selectable rows for a text overlay. Each JSON object
 * entry names a font file in the app's cache directory. If that file is missing, it is queued on a
 * single background downloader; if it exists, its typeface is previewed at once. An entry that
 * cannot be read as a font becomes a reset row with a null path. Tapping a row highlights only
 * that row and passes the chosen path, or null, to textComponent's listener.
 */
package app.editor.overlay

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import bindings.FontItemBinding
import com.midebex.wallpaper_mutelu.R
import com.quadelio.mywallpaper.photoeditor.text_bottom_sheet.TextBottomSheet
import java.io.File
import java.util.concurrent.Executors
import org.json.JSONException
import photoeditor.overlay.TextComponentLayout

class FontAdapter : RecyclerView.Adapter<FontAdapter.FontViewHolder>() {
    companion object {
        // One worker thread downloads every font, one after the other.
        private val downloadExecutor = Executors.newSingleThreadExecutor()
    }

    /**
     * The overlay being edited. Its fontPath decides which row is marked active, and its listener
     * receives each selection. While it is null, selections go nowhere and only the reset row
     * matches as active.
     */
    var textComponent: TextComponentLayout? = null

    class FontViewHolder(var binding: FontItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FontViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(
            R.layout.my_wallpaper_photo_editor_item_text_component_font,
            parent,
            false
        )
        /**
         * The binding is built by hand from the inflated row, so a layout without text_view fails
         * at once with the resource name in the message.
         */
        val textView = view.findViewById<TextView>(R.id.text_view)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.text_view))
            )
        val binding = FontItemBinding(
            view as LinearLayout,
            textView
        )
        return FontViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FontViewHolder, position: Int) {
        val context = holder.itemView.context
        val binding = holder.binding
        // Rows are recycled, so the inactive background is restored first and applyFontState then
        // marks the row only if it matches; without this a reused row could keep an old highlight.
        binding.root.setBackgroundResource(R.drawable.bg_btn_font_not_active)
        try {
            // A JSONException here, from an entry that is not an object or lacks title, url or
            // ext, sends the row to the reset branch below.
            val dataObject = TextBottomSheet.FONTS.getJSONObject(position)
            val title = dataObject.getString("title")
            val url = dataObject.getString("url")
            val ext = dataObject.getString("ext")
            // For example, title "Roboto" and ext "ttf" give cacheDir/Roboto.ttf, so entries with
            // the same title and ext share one file.
            val ttfFile = File(context.cacheDir, "$title.$ext")

            // Download font if not exists
            if (!ttfFile.exists()) {
                // The download runs off the main thread, and the row keeps the default typeface
                // until the task completes.
                downloadExecutor.execute(
                    FontDownloadTask(
                        url,
                        ttfFile,
                        this,
                        holder
                    )
                )
            } else applyFontState(holder, ttfFile)

            binding.text.text = title
            // The listener gets the target file whether or not its download has finished.
            holder.itemView.setOnClickListener(
                FontItemClickListener(
                    holder,
                    this,
                    ttfFile
                )
            )
        } catch (e: JSONException) {
            // The entry's raw string becomes the label, and the null file marks this row as the
            // choice that clears the font.
            binding.text.text = TextBottomSheet.FONTS.getString(position)
            applyFontState(holder, null)
            holder.itemView.setOnClickListener(
                FontResetClickListener(
                    this,
                    holder
                )
            )
        }
    }

    override fun getItemCount() = TextBottomSheet.FONTS.length()

    fun selectFont(holder: FontViewHolder, ttfFile: File?) {
        // Only the rows the RecyclerView currently has attached are cleared; detached rows get the
        // inactive background again when they are rebound.
        val parent = holder.itemView.parent as ViewGroup
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i) ?: throw IndexOutOfBoundsException()
            child.setBackgroundResource(R.drawable.bg_btn_font_not_active)
        }
        holder.binding.root.setBackgroundResource(R.drawable.bg_btn_font_active)
        val path = if (ttfFile == null) {
            null
        } else {
            ttfFile.path
        }
        // A null path reports the reset choice rather than a font file.
        textComponent?.textComponentLayoutListener?.onFontPathChanged(path)
    }

    fun applyFontState(holder: FontViewHolder, ttfFile: File?) {
        val path = if (ttfFile == null) {
            null
        } else {
            ttfFile.path
        }
        // For example, a fontPath of cacheDir/Roboto.ttf lights only the row with that file. A
        // null fontPath lights the reset row, and so does a null textComponent, since both sides
        // are then null.
        if (textComponent?.fontPath == path) {
            holder.binding.root.setBackgroundResource(R.drawable.bg_btn_font_active)
        }
        if (ttfFile != null) {
            val typeface = Typeface.createFromFile(ttfFile)
            holder.binding.text.typeface = typeface
        }
    }
}
