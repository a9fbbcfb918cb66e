package editor.text

import photoeditor.font.FontFragment
import photoeditor.overlay.TextComponentLayout

/** The text sheet's font tab: the font list for this component. */
class TextEditFragment(component: TextComponentLayout) : FontFragment(component)
