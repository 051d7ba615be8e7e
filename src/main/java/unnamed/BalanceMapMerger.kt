/*
 * Writes each balance into the given map by currency, with later duplicates winning, and returns
 * that same mutated map.
 */
package unnamed

import com.evrofen.android.client.response.Balance

internal object BalanceMapMerger :
    (List<Balance>, MutableMap<String, Balance>) -> MutableMap<String, Balance> {
  override operator fun invoke(
    balances: List<Balance>,
    balanceMap: MutableMap<String, Balance>,
  ): MutableMap<String, Balance> {
    balances.forEach { balance -> balanceMap.put(balance.currency, balance) }
    return balanceMap
  }
}
