/*
 * Holds final references to a LinearLayoutCompat root, two text inputs and a button, all assigned
 * once by the constructor and read through public fields.
 */
package app.core;

import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.LinearLayoutCompat;

public final class InputFormBinding {
   public final LinearLayoutCompat rootView;
   public final EditText firstEditText;
   public final EditText secondEditText;
   public final Button button;

   public InputFormBinding(LinearLayoutCompat rootView, EditText firstEditText, EditText secondEditText, Button button) {
      this.rootView = rootView;
      this.firstEditText = firstEditText;
      this.secondEditText = secondEditText;
      this.button = button;
   }
}
