/*
 * Builds its view in code, one TextView per entry of COLORS. Each swatch shows its own hex text
 * and, on a tap, sends that same string to the component's listener, so the listener receives
 * "#RRGGBB" text rather than a colour int.
 */
package editor.text

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.midebex.wallpaper_mutelu.R
import photoeditor.overlay.TextComponentLayout
import util.DpUtil

/** The text sheet's colour tab: a row of swatches; a tap sets the component's colour. */
class TextStyleFragment(component: TextComponentLayout) : TextFragment(component) {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val row = LinearLayout(requireContext())
        row.setBackgroundResource(R.color.editor_sheet)
        for (color in COLORS) {
            val swatch = TextView(requireContext())
            swatch.text = color
            swatch.setBackgroundColor(Color.parseColor(color))
            // Only the black swatch gets white text; every other colour, white included, gets
            // black, so the label stays readable.
            swatch.setTextColor(if (color == "#000000") Color.WHITE else Color.BLACK)
            swatch.setPadding(DpUtil.dpToPx(8), DpUtil.dpToPx(12), DpUtil.dpToPx(8), DpUtil.dpToPx(12))
            // With no listener on the component, a tap does nothing.
            swatch.setOnClickListener { component.textComponentLayoutListener?.onFontColorChanged(color) }
            // Width 0 with weight 1 gives each of the six swatches an equal share of the row.
            row.addView(swatch, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f))
        }
        return row
    }

    companion object {
        val COLORS = arrayOf("#FFFFFF", "#000000", "#F44336", "#FFEB3B", "#4CAF50", "#2196F3")
    }
}
