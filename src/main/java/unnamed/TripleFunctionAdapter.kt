/*
 * Adapts the confirm-state combiner to a three-argument function and casts its result to
 * PurchaseEvent, so a result of any other type throws ClassCastException.
 */
package unnamed

import com.evrofen.android.app.feature.withdraw.usd.confirm.ConfirmFlow

class TripleFunctionAdapter(private val function: ConfirmFlow.ConfirmStateCombiner) : (Any?, Any?, Any?) -> PurchaseEvent<*, *, *, *> {
	override fun invoke(t1: Any?, t2: Any?, t3: Any?): PurchaseEvent<*, *, *, *> {
		return function(t1, t2, t3) as PurchaseEvent<*, *, *, *>
	}
}
