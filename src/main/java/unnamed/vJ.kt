/*
 * Holds an optional drawable, a J10 value and a throwable, returning the first two from the a and
 * b overrides.
 */
package unnamed

import android.graphics.drawable.Drawable

data class vJ(private val drawable: Drawable?,
              private val b: J10,
              private val throwable: Throwable): K10() {

  override fun a(): Drawable? {
    return drawable
  }

  override fun b(): J10 {
    return b
  }
}
