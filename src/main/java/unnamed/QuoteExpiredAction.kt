/*
 * The completion action for the quote countdown.
 */
package unnamed

import com.evrofen.android.app.feature.trade.component.QuoteDescriptionView
import io.reactivex.functions.Action

/**
 * Marks the shown quote as expired when its countdown ends.
 */
class QuoteExpiredAction(private val view: QuoteDescriptionView) : Action {
    override fun run() {
        // Pushes EXPIRED into the view's state behavior, and whatever observes that behavior
        // reacts to the expiry.
        view.stateBehavior.accept(QuoteAvailability.EXPIRED)
    }
}
