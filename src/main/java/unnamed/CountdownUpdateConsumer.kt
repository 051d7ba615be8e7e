/*
 * Rx consumer for the quote countdown: it formats each emitted second count into the
 * quote_expires_in string and sets that as the quote title.
 */
package unnamed

import com.evrofen.android.R
import com.evrofen.android.app.feature.trade.component.QuoteDescriptionView
import io.reactivex.functions.Consumer

/**
 * Shows the seconds left before the quote expires.
 */
class CountdownUpdateConsumer(private val view: QuoteDescriptionView) : Consumer<Long> {
    override fun accept(secondsLeft: Long) {
        view.binding.quoteTitle.text = view.context.getString(R.string.quote_expires_in, secondsLeft.toString())
    }
}
