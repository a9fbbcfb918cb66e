package photoeditor.overlay

/**
 * Callbacks for font file (null for the default font) and colour changes on a text component. The colour must be a string that
 * Color.parseColor accepts.
 */
interface TextComponentLayoutListener {
    fun onFontPathChanged(fontPath: String?)
    fun onFontColorChanged(fontColor: String)
}
