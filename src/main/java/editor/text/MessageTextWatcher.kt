/*
 * Ties the sheet's text field to its current text component: only afterTextChanged acts, and each
 * edit replaces the whole message and redraws the component's bitmap from it.
 */
package editor.text

import android.text.Editable
import android.text.TextWatcher
import com.quadelio.mywallpaper.photoeditor.text_bottom_sheet.TextBottomSheet

/** Typing in the sheet sets the text component's message and renders it again. */
class MessageTextWatcher(val sheet: TextBottomSheet) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // With no component in the sheet's session the edit is ignored.
        val component = sheet.textSession ?: return
        component.message = s.toString()
        component.setupBitmap(component.renderTextBitmap())
    }
}
