/*
 * Remembers a SurfaceState across recompositions and rebuilds it only when enabled or the radius
 * key changes. The defaults bitmask decides which arguments take their fallback values.
 */
package unnamed;

public final class DefaultsKt {
   public static final DurationSpec<Float> defaultCornerRadius = new DurationSpec<>(15, Easings.DEFAULT, 2);

   public static final SurfaceState rememberSurfaceState(boolean enabled, Composer composer, int changed, int defaults) {
      composer.startReplaceableGroup(-1508283743);
      // Bit 1 forces enabled to true. Bits 2 and 4 choose UNSPECIFIED over 0 for the radius and
      // the color. For example, defaults = 5 gives enabled true, radius 0.0 and color UNSPECIFIED.
      if ((defaults & 1) != 0) {
         enabled = true;
      }

      float radius;
      if ((defaults & 2) != 0) {
         Dp.COMPANION.getClass();
         radius = Dp.UNSPECIFIED;
      } else {
         radius = 0.0F;
      }

      long color;
      if ((defaults & 4) != 0) {
         Color.COMPANION.getClass();
         color = Color.UNSPECIFIED;
      } else {
         color = 0L;
      }

      // The color goes into its own remembered state and is not a key below, so a color change
      // alone does not rebuild the SurfaceState.
      MutableState colorState = ComposeUtilsKt.rememberState(new Color(color), composer);
      Boolean enabledKey = enabled;
      Dp radiusKey = new Dp(radius);
      composer.startReplaceableGroup(-3686552);
      // Both changed calls are separate statements, so each key is checked on every call; the
      // cached state is keyed on enabled and radius only.
      boolean enabledChanged = composer.changed(enabledKey);
      boolean radiusChanged = composer.changed(radiusKey);
      Object remembered = composer.rememberedValue();
      if (!enabledChanged && !radiusChanged) {
         Composer.COMPANION.getClass();
         // Empty marks a slot with nothing stored yet, so a first composition falls through and
         // builds a new state.
         if (remembered != Composer.Companion.Empty) {
            // Two end calls close the inner and outer groups before the early return, matching the
            // two start calls.
            composer.endReplaceableGroup();
            SurfaceState state = (SurfaceState)remembered;
            composer.endReplaceableGroup();
            return state;
         }
      }

      remembered = new SurfaceState(enabled, radius, colorState);
      // Stores the new state in the slot, so a later call with unchanged keys returns it from the
      // branch above.
      composer.updateRememberedValue(remembered);
      composer.endReplaceableGroup();
      SurfaceState state = (SurfaceState)remembered;
      composer.endReplaceableGroup();
      return state;
   }
}
