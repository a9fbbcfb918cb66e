package editor.text

import androidx.fragment.app.Fragment
import photoeditor.overlay.TextComponentLayout

/** A tab of the text sheet, working on one text component. */
open class TextFragment(val component: TextComponentLayout) : Fragment()
