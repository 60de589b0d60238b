/*
 * Maps animation progress to an overshooting, decaying oscillation that settles at 1, shaped by an
 * amplitude and a period; inputs 0 and 1 pass through unchanged.
 */
package app.animation;

import android.view.animation.Interpolator;

public final class ElasticOutInterpolator implements Interpolator {
   public final int amplitude;
   public final float period;

   public float getInterpolation(float input) {
      if (!(input == 0.0F) && !(input == 1.0F)) {
         double cycles = (double)this.period / (Math.PI * 2);
         double phase = Math.asin((double)1 / (double)this.amplitude) * cycles;
         // Example with amplitude 1 and period 0.3: phase is 0.075, and input 0.5 gives 1 +
         // 0.03125 × sin(8.90), which is about 1.016.
         input = (float)((double)1 + (double)this.amplitude * Math.pow((double)2, (double)(-10 * input)) * Math.sin((input - phase) * (Math.PI * 2) / (double)this.period));
      }

      return input;
   }

   public ElasticOutInterpolator(int amplitude, float period) {
      this.amplitude = amplitude;
      this.period = period;
   }
}
