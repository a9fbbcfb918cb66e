/*
 * Stores a new font path or colour on the text component and immediately re-renders its bitmap so
 * the change shows.
 */
package photoeditor.overlay

class TextStyleListener(val owner: TextComponentLayout) : TextComponentLayoutListener {
    override fun onFontPathChanged(fontPath: String?) {
        owner.fontPath = fontPath
        owner.setupBitmap(owner.renderTextBitmap())
    }

    override fun onFontColorChanged(fontColor: String) {
        owner.fontColor = fontColor
        owner.setupBitmap(owner.renderTextBitmap())
    }
}
