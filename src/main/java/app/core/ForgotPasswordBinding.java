/*
 * Plain holder: the constructor stores the three views exactly as given, with no lookups or null
 * checks.
 */
package app.core;

import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.LinearLayoutCompat;

/**
 * Holds the forgot-password screen's root layout, e-mail field and next button.
 */
public final class ForgotPasswordBinding {
   public final LinearLayoutCompat root;
   public final EditText email;
   public final Button next;

   public ForgotPasswordBinding(LinearLayoutCompat root, EditText email, Button next) {
      this.root = root;
      this.email = email;
      this.next = next;
   }
}
