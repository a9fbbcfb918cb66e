/*
 * Holds final references to a form's views: a root LinearLayout, a button, a text view and two
 * text inputs, all set once in the constructor and read through public fields.
 */
package app.core;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class FormBinding {
   public final LinearLayout rootView;
   public final Button button;
   public final TextView textView;
   public final EditText firstEditText;
   public final EditText secondEditText;

   public FormBinding(LinearLayout rootView, Button button, TextView textView, EditText firstEditText, EditText secondEditText) {
      this.rootView = rootView;
      this.button = button;
      this.textView = textView;
      this.firstEditText = firstEditText;
      this.secondEditText = secondEditText;
   }
}
