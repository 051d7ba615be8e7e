/*
 * Adapts a two-argument function to Ee, casting its result to a nullable StakingCurrency; a
 * non-null result of another type throws ClassCastException.
 */
package unnamed

import com.evrofen.android.app.feature.currency.details.`c$g`
import com.evrofen.android.client.model.StakingCurrency

class StakingCurrencyMapper(function: `c$g`) : Ee {
    val function: Function2<Any?, Any?, Any?> = function

    override fun apply(t1: Any?, t2: Any?): StakingCurrency? = function(t1, t2) as StakingCurrency?
}
