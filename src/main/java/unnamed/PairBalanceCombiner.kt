/*
 * Packs two balances into a Pair, keeping the order of its arguments.
 */
package unnamed

import io.reactivex.functions.BiFunction
import com.evrofen.android.client.response.Balance

import kotlin.Pair

class PairBalanceCombiner : BiFunction<Balance, Balance, Pair<Balance, Balance>> {
  override fun apply(
    t1: Balance,
    t2: Balance,
  ): Pair<Balance, Balance> = Pair(t1, t2)
}
