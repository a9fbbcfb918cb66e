/*
 * Shows LabelBottomSheet.LABELS as thumbnail rows that Glide loads from each entry's URL. A tap
 * hands the entry's filename and URL to LabelItemClickListener. The companion's addLabelView turns
 * a label file into a new ImageComponentLayout on the photo editor. It attaches that view to the
 * editor's component container and records it in the activity's component list and as the label
 * sheet's session.
 */
package app.editor.overlay

import android.content.Context
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.midebex.wallpaper_mutelu.R
import com.quadelio.mywallpaper.photoeditor.PhotoEditorActivity
import com.quadelio.mywallpaper.photoeditor.label_bottom_sheet.LabelBottomSheet
import java.io.File
import photoeditor.overlay.ImageComponentLayout
import layouts.LabelItemBinding
import android.widget.FrameLayout

class LabelAdapter : RecyclerView.Adapter<LabelAdapter.LabelViewHolder>() {

    class LabelViewHolder(var binding: LabelItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LabelViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(
            R.layout.my_wallpaper_photo_editor_item_label_component,
            parent,
            false
        )
        /**
         * The binding is built by hand, so a row layout without image_preview fails immediately
         * with the missing resource's name.
         */
        val imageView = view.findViewById<ImageView>(R.id.image_preview)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.image_preview))
            )
        val binding = LabelItemBinding(
            view as LinearLayout,
            imageView
        )
        return LabelViewHolder(binding)
    }

    override fun onBindViewHolder(holder: LabelViewHolder, position: Int) {
        val context = holder.itemView.context
        val binding = holder.binding
        // Nothing here catches JSONException, so every entry must be an object with url and
        // filename.
        val dataObject = LabelBottomSheet.LABELS.getJSONObject(position)
        val url = dataObject.getString("url")
        val filename = dataObject.getString("filename")
        // Glide loads asynchronously into the row's view, and a recycled row's new request
        // replaces the earlier one for that view.
        Glide.with(context).load(url).into(binding.preview)
        holder.itemView.setOnClickListener(
            LabelItemClickListener(
                context,
                filename, this, url
            )
        )
    }

    override fun getItemCount() = LabelBottomSheet.LABELS.length()

    companion object {
        // This adds a view to the editor's layout, so it has to run on the main thread.
        fun addLabelView(context: Context, labelFile: File) {
            val labelView = ImageComponentLayout(context)
            // decodeFile returns null when the file cannot be decoded, and that null is passed on
            // to setupBitmap unchanged.
            val bitmap = BitmapFactory.decodeFile(labelFile.path)
            labelView.originalImage = bitmap
            labelView.setupBitmap(labelView.originalImage)

            // Add label to layout
            val componentManager = PhotoEditorActivity.componentManager
            // With no component manager, the label view is built but never attached or recorded.
            if (componentManager != null) {
                (componentManager.activity.binding().componentContainer as FrameLayout).addView(labelView)
                val photoEditorActivity = componentManager.activity

                // Save new component
                val labelBottomSheet = photoEditorActivity.labelBottomSheet
                // If the label sheet is absent, the session is not set, but the view is still
                // added to the components list.
                labelBottomSheet?.labelSession = labelView
                photoEditorActivity.components.add(labelView)
            }
        }
    }
}
