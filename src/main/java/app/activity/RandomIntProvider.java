/*
 * Returns a new random int on each call from the given Random, over the whole int range including
 * negatives; StartActivityCall draws candidate ids from it.
 */
package app.activity;

import java.util.Random;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RandomIntProvider extends Lambda<Integer> implements Function0<Integer> {
   public final Random random;

   public Integer invoke() {
      return this.random.nextInt();
   }

   public RandomIntProvider(Random random) {
      super(0);
      this.random = random;
   }
}
