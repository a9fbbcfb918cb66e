/*
 * Plain holder filled only through the constructor. Nothing is looked up or null-checked here. The
 * two EditTexts (email, password) and the three TextViews (forgetPassword, policyDialog, signup)
 * share types, so their positional order in the constructor must match the caller's.
 */
package app.core;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

/**
 * Holds the login screen's root layout and its views, all fixed at construction.
 */
public final class LoginFragmentBinding {
   public final LinearLayoutCompat root;
   public final EditText email;
   public final TextView forgetPassword;
   public final ImageView loginWithGoogle;
   public final Button loginWithUserPassword;
   public final EditText password;
   public final CheckBox policyAccept;
   public final TextView policyDialog;
   public final TextView signup;

   /**
    * Nine arguments are stored positionally; a misordered email/password pair would still compile.
    */
   public LoginFragmentBinding(LinearLayoutCompat root, EditText email, TextView forgetPassword, ImageView loginWithGoogle, Button loginWithUserPassword, EditText password, CheckBox policyAccept, TextView policyDialog, TextView signup) {
      this.root = root;
      this.email = email;
      this.forgetPassword = forgetPassword;
      this.loginWithGoogle = loginWithGoogle;
      this.loginWithUserPassword = loginWithUserPassword;
      this.password = password;
      this.policyAccept = policyAccept;
      this.policyDialog = policyDialog;
      this.signup = signup;
   }
}
