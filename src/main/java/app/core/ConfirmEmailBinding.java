/*
 * Holds references to views that were already found; nothing is looked up or checked here. Three
 * constructor arguments are TextViews (ref, resend, sendCount) and two are LinearLayoutCompats.
 * Arguments are matched to fields only by position, so swapping any two of them compiles but wires
 * the wrong view.
 */
package app.core;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

/**
 * Holds the confirm-email screen's root layout, countdown container, code field, ref text, resend
 * link, countdown text and submit button.
 */
public final class ConfirmEmailBinding {
   public final LinearLayoutCompat root;
   public final LinearLayoutCompat containerDelay;
   public final EditText emailCode;
   public final TextView ref;
   public final TextView resend;
   public final TextView sendCount;
   public final Button submit;

   public ConfirmEmailBinding(LinearLayoutCompat root, LinearLayoutCompat containerDelay, EditText emailCode, TextView ref, TextView resend, TextView sendCount, Button submit) {
      this.root = root;
      this.containerDelay = containerDelay;
      this.emailCode = emailCode;
      this.ref = ref;
      this.resend = resend;
      this.sendCount = sendCount;
      this.submit = submit;
   }
}
