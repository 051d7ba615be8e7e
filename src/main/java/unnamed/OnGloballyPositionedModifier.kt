/*
 * Passes each x() argument to the callback. Equality and hash depend only on the callback, so
 * modifiers that share one lambda are equal.
 */
package unnamed

class OnGloballyPositionedModifier(
  val callback: (U90) -> Unit
) : p30(l30.a_4),
  rr0
{

  override fun equals(other: Any?): Boolean
  {
    if (this === other) return true
    val otherModifier = other as? OnGloballyPositionedModifier ?: return false
    return callback == otherModifier.callback
  }

  override fun hashCode() = callback.hashCode()

  override fun x(coordinates: tr0)
  {
    callback(coordinates)
  }

}
