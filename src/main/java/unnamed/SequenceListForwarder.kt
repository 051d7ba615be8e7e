/*
 * Copies a market sequence into a list and emits it as MarketSetItems; a null sequence throws at
 * the !! operator.
 */
package unnamed

import com.evrofen.android.app.feature.main.markets.MarketAction
import kotlin.sequences.Sequence

class SequenceListForwarder(
  private val presenter: MainTradePresenter
): (Sequence<Any>?) -> Unit {
  override fun invoke(markets: Sequence<Any>?) {
    presenter.emit(
      MarketAction.MarketSetItems(markets!!.toList())
    )
  }
}
