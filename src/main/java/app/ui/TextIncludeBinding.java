/*
 * Holds the views of the text sheet. bind finds them by id in an already inflated view and passes
 * them positionally.
 */
package app.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.midebex.wallpaper_mutelu.R;

/**
 * Views of the text sheet (my_wallpaper_photo_editor_include_text): the message field, its buttons
 * and the tab views whose background marks the shown tab.
 */
public final class TextIncludeBinding {
    public final ConstraintLayout root;
    public final ScrollView container;
    public final EditText message;
    public final TextView confirmButton;
    public final View reportButton;
    public final TextView cancelButton;
    public final TextView fontButton;
    public final TextView colorButton;
    public final View styleButton;

    public TextIncludeBinding(ConstraintLayout root, ScrollView container, EditText message, TextView confirmButton, View reportButton, TextView cancelButton, TextView fontButton, TextView colorButton, View styleButton) {
        this.root = root;
        this.container = container;
        this.message = message;
        this.confirmButton = confirmButton;
        this.reportButton = reportButton;
        this.cancelButton = cancelButton;
        this.fontButton = fontButton;
        this.colorButton = colorButton;
        this.styleButton = styleButton;
    }

    public static TextIncludeBinding bind(View view) {
        // Ids map to fields only by position. reportButton gets editor_text_font_tab, cancelButton
        // editor_text_font_again, fontButton editor_text_font_label, colorButton
        // editor_text_color_label and styleButton editor_text_style_tab. A missing id leaves its
        // field null, and the root must be a ConstraintLayout.
        return new TextIncludeBinding((ConstraintLayout) view, view.findViewById(R.id.editor_text_container), view.findViewById(R.id.editor_text_message),
                view.findViewById(R.id.editor_text_confirm), view.findViewById(R.id.editor_text_font_tab), view.findViewById(R.id.editor_text_font_again),
                view.findViewById(R.id.editor_text_font_label), view.findViewById(R.id.editor_text_color_label), view.findViewById(R.id.editor_text_style_tab));
    }
}
