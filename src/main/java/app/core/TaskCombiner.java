/*
 * Four untyped slots serve two interfaces. e gets values from the first and third providers at
 * once, passes the second and fourth to a0_2.b, and builds an s0_2 from the results. d_4 reads the
 * slots as an ab1 target and its request, options and context, forwards them to target.b.a, and
 * passes on any exception that call throws.
 */
package app.core;

import a9.a0_2;
import a9.b0_2;
import a9.y_2;

import t6.ab1;
import t6.c71;
import t6.lm1;
import t6.rm1;
import t6.ro1;
import t6.xm1;
import t6.y91;

import v8.k0_2;
import v8.s0_2;
import v8.v_2;

public final class TaskCombiner implements ro1, b0_2 {
   public final Object first;
   public final Object second;
   public final Object third;
   public final Object fourth;

   public TaskCombiner(Object first, Object second, Object third, Object fourth) {
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
   }

   @Override
   public final Object e() {
      Object firstValue = ((b0_2)this.first).e();
      y_2 secondValue = a0_2.b((b0_2)this.second);
      Object thirdValue = ((b0_2)this.third).e();
      y_2 fourthValue = a0_2.b((b0_2)this.fourth);
      // The argument order differs from the slot order: first and third come before second and
      // fourth.
      return new s0_2((v_2)firstValue, (k0_2)thirdValue, secondValue, fourthValue);
   }

   @Override
   public final Object d_4(Object input) throws xm1, y91 {
      ab1 target = (ab1)this.first;
      rm1 request = (rm1)this.second;
      lm1 options = (lm1)this.third;
      c71 context = (c71)this.fourth;
      return target.b.a(request, options, context);
   }
}
