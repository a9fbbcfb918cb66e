/*
 * Holds five untyped slots whose meaning depends on which constructor filled them, and the methods
 * cast the slots to the types their own use expects. One use reads a file into memory: target
 * holds the file and extra caches its bytes. Another use builds a kh0: a and b fill the secondary
 * and primary slots, and d then passes these, along with base, target and extra, into the kh0
 * constructor. The remaining constructors only store a service with its callback and component, or
 * a set of form widgets.
 */
package app.core;

import android.content.ComponentName;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.LinearLayoutCompat;

import f7.c0_2;
import f7.d0_2;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Arrays;

import t6.k72;
import t6.kh0;
import t6.lg0;
import t6.lr0;
import t6.md2;
import t6.ql1;
import t6.ro0;
import t6.tk1;
import t6.to0;
import t6.u52;
import t6.wk1;
import t6.zc;

public final class ConfigHolder implements ro0 {
   public final Object base;
   /**
    * The casts in readBytes and d assume the matching constructor was used, so a slot of the wrong
    * type fails with ClassCastException.
    */
   public Object primary;
   public Object secondary;
   public Object extra;
   public Object target;

   public ConfigHolder(b.b_2 service, p.a_2 callback, ComponentName componentName) {
      this.base = new Object();
      this.primary = service;
      this.secondary = callback;
      this.target = componentName;
      this.extra = null;
   }
   /**
    * Only base is set here, so primary and secondary stay null until b and a fill them, and d
    * passes null for any slot that was not set.
    */
   public ConfigHolder(lg0 base) {
      this.base = base;
   }
   /**
    * The second file goes to target and the third to secondary, so target is the file that
    * readBytes opens.
    */
   public ConfigHolder(zc base, File primary, File target, File secondary) {
      this.base = base;
      this.primary = primary;
      this.secondary = secondary;
      this.target = target;
   }
   public ConfigHolder(LinearLayoutCompat rootView, EditText primary, EditText secondary, Button button, EditText target) {
      this.base = rootView;
      this.primary = primary;
      this.secondary = secondary;
      this.extra = button;
      this.target = target;
   }

   // Reads the target file once, caches its bytes and returns a copy of them.
   public final byte[] readBytes() {
      byte[] cached = (byte[])this.extra;
      FileInputStream stream = null;
      // A null cache means either no read yet or a failed read, so a read that failed with an
      // IOException is tried again on the next call.
      if (cached == null) {
         File file = (File)this.target;
         byte[] bytes;
         try {
            stream = new FileInputStream(file);
            bytes = md2.C(stream).f();
         } catch (IOException e) {
            bytes = null;
         } finally {
            com.google.android.gms.common.util.IOUtils.closeQuietly(stream);
         }

         this.extra = bytes;
      }

      byte[] result = (byte[])this.extra;
      if (result == null) {
         return null;
      } else {
         // The copy stops callers from changing the cached array that later calls return.
         return Arrays.copyOf(result, result.length);
      }
   }

   @Override
   public final kh0 d() {
      c0_2.o(lr0.class, (lr0)this.target);
      c0_2.o(to0.class, (to0)this.extra);
      return new kh0((lg0)this.base, new d0_2(), new wk1(), new u52(), new k72(), (lr0)this.target, (to0)this.extra, (ql1)this.primary, (tk1)this.secondary);
   }

   @Override
   public final ro0 a(tk1 secondary) {
      this.secondary = secondary;
      // Returning this lets a, b and d be chained in one expression.
      return this;
   }

   @Override
   public final ro0 b(ql1 primary) {
      this.primary = primary;
      return this;
   }
}
