/*
 * The screen is drawn from TradePreviewState through Renderer, and orderClicks is its only input.
 */
package unnamed

import com.evrofen.android.app.feature.trade.preview.TradePreviewState
import io.reactivex.Observable

/**
 * The trade preview screen as its presenter sees it: the taps on its place-order button.
 */
interface TradePreviewView : Renderer<TradePreviewState> {
    val orderClicks: Observable<Unit>
}
