/*
 * Returns the balance stored for a currency, or a new Balance(currency) when none exists.
 */
package unnamed

import com.evrofen.android.client.response.Balance

class BalanceLookup constructor(private val currency: String) :
    (Map<String, Balance>) -> Balance {
  override operator fun invoke(map: Map<String, Balance>): Balance =
      map[currency]
          ?: Balance(currency)
}
