/*
 * Extends Renderer, so the frame renders MainUpdate values and also exposes its inputs as
 * Observable properties. Each button emits Unit, while tabClicks carries the MainTab that was
 * picked, letting a subscriber switch tabs without a lookup.
 */
package unnamed

import com.evrofen.android.app.feature.main.MainTab
import com.evrofen.android.app.feature.main.MainUpdate
import io.reactivex.Observable

/**
 * The frame around the tabs: the send/receive button, the actions of its bottom sheet, and the
 * tab picked in the bottom navigation.
 */
interface MainScreen : Renderer<MainUpdate> {
    val sendReceiveClicks: Observable<Unit>
    val bottomSheetWithdrawClicks: Observable<Unit>
    val bottomSheetDepositClicks: Observable<Unit>
    val bottomSheetBuyClicks: Observable<Unit>
    val bottomSheetSellClicks: Observable<Unit>
    val bottomSheetStakeClicks: Observable<Unit>
    val tabClicks: Observable<MainTab>
}
