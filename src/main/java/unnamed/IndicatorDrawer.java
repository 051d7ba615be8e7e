/*
 * Base for drawing a progress indicator. It keeps its spec and a drawable, and leaves track,
 * indicator and stop-indicator drawing and intrinsic size to subclasses.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

public abstract class IndicatorDrawer<S extends ProgressSpec> {
   public final S spec;
   /**
    * Public and mutable; the constructor does not set it, so it stays null until set from outside.
    */
   public IndicatorDrawable drawable;

   public IndicatorDrawer(S spec) {
      this.spec = spec;
   }

   public abstract void drawTrack(Canvas canvas, float fraction);

   public abstract void drawIndicator(Canvas canvas, Paint paint, float startFraction, float endFraction, int color);

   public abstract void drawStopIndicator(Canvas canvas, Paint paint);

   public abstract int getIntrinsicWidth();

   public abstract int getIntrinsicHeight();
}
