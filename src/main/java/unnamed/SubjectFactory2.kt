/*
 * A factory that returns a new, empty BehaviorRelay on each call.
 */
package unnamed

import com.jakewharton.rxrelay2.BehaviorRelay

object SubjectFactory2 : () -> BehaviorRelay<Any> {
  override fun invoke(): BehaviorRelay<Any> = BehaviorRelay.create()
}
