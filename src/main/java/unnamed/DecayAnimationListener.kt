/*
 * Each call passes the change since start.element through decay and stores the new value and
 * velocity in the shared refs. When the mapped change differs from the raw change by more than
 * 0.5, it sets scope.h to false and invokes scope.d_3.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlin.math.abs

class DecayAnimationListener(
  val start: Ref.FloatRef,
  decay: ScrollHandler.Fling.Scope,
  val velocity: Ref.FloatRef
) : Function1<v8, Unit> {

  val decay: FloatFactory = decay

  override fun invoke(scope: v8) {
    val value = scope.a() as Float
    val currentOffset = value - start.element
    val offset = decay.map(currentOffset)
    start.element = scope.a() as Float
    velocity.element = scope.a.b().invoke(scope.f) as Float
    if (abs(currentOffset - offset) > 0.5f) {
      scope.h.setValue(false)
      scope.d_3.invoke()
    }
  }
}
