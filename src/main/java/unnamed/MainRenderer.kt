/*
 * Joins HomeScreen and MainScreen into one view contract and adds the action streams the
 * presenters subscribe to. Most of these streams emit Unit once per tap, while the search streams
 * carry the typed text and assetsSorting carries the sort flag as a Boolean.
 */
package unnamed

import com.evrofen.android.client.response.BankAccount
import io.reactivex.Observable

/**
 * The main screen as MainPresenter sees it: the bank-link and dismiss taps, and the trade,
 * buy/sell, deposit, withdraw and stake actions; and the home tab as MainTradePresenter sees it:
 * the home contract (sign-in, market taps, quote filter, search) and the other list actions; and
 * the frame around the tabs (the send/receive button and the tab picked).
 */
interface MainRenderer : HomeScreen, MainScreen {
    fun bankLinkingClicks(): Observable<Unit>
    fun dismissClicks(): Observable<Unit>
    fun tradeClicks(): Observable<Unit>
    fun buySellClicks(): Observable<Unit>
    fun withdrawClicks(): Observable<Unit>
    fun depositClicks(): Observable<Unit>
    fun stakeClicks(): Observable<Unit>
    fun typeSelections(): Observable<Unit>
    /**
     * Unlike the click streams, this one carries data: a String paired with a BankAccount.
     */
    fun bankLinks(): Observable<Pair<String, BankAccount>>
    fun currencyClicks(): Observable<Unit>
    fun filteredSearch(): Observable<String>
    fun assetsSorting(): Observable<Boolean>
    fun searchCurrency(): Observable<String>
}
