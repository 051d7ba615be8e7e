/*
 * Runs the app's main screen: a bottom navigation with home (market list), staking, wallet and
 * account tabs, plus a bottom sheet of money actions, and acts as the view for five presenters at
 * once. User input leaves as lazily built Rx observables over the view binding; the presenters
 * created and bound in onCreate subscribe to them and push MainUpdate states back into render,
 * which routes each state by its group to the views it changes. Two subjects carry shared state:
 * mainTabSubject holds the current tab and stakingTabSubject signals that the staking tab is on
 * screen again after onStart. The injected factories and the binding must exist before the
 * presenters bind, because binding is what first touches the lazy observables.
 */
package com.evrofen.android.app.feature.main

import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.evrofen.android.R
import com.evrofen.android.app.core.AbstractActivity
import com.evrofen.android.app.feature.staking.detail.StakingDetailActivity
import com.evrofen.android.databinding.ActivityMainBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.MainMenuPresenter
import unnamed.AccountScreen
import unnamed.ActiveStakingItem
import com.jakewharton.rxbinding2.internal.AnyToUnit
import com.uber.autodispose.AutoDispose
import io.reactivex.subjects.BehaviorSubject
import com.evrofen.android.client.response.BankAccount
import unnamed.BasePresenter
import unnamed.MainMenuRenderer
import unnamed.StakingRenderer
import unnamed.EnableBiometricDialog
import unnamed.BiometricResultListener
import unnamed.BottomNavigationListener
import unnamed.CurrencyFormatter
import unnamed.MainTradePresenter
import unnamed.HomeScreen
import unnamed.AdapterItem
import unnamed.MainRenderer
import unnamed.MainScreen
import unnamed.MarketItem
import unnamed.NoticeDialog
import io.reactivex.Observable
import unnamed.PercentFormatter
import unnamed.QuoteTickerMatcher
import com.jakewharton.rxbinding2.widget.RxTextView
import com.jakewharton.rxbinding2.view.RxView
import unnamed.SortDirection
import unnamed.StakingPresenter
import unnamed.StakingResultHandler
import unnamed.StakingScreen
import unnamed.StakingTab
import unnamed.TickerMatcher
import unnamed.UnsupportedRegionDialogFragment
import unnamed.ViewBindingDelegate
import unnamed.WalletPresenter
import unnamed.WalletScreen

@AndroidEntryPoint(AbstractActivity::class)
class MainActivity : Hilt_MainActivity(), HomeScreen, AccountScreen, MainScreen, WalletScreen, StakingScreen, MainRenderer, StakingRenderer, MainMenuRenderer {
    /**
     * Every click observable and render branch reaches its views through this binding, so none of
     * them may be touched before the content view exists.
     */
    val binding by ViewBindingDelegate(ActivityMainBinding::class.java, this)

    /**
     * Each factory is used once, in onCreate, to build one presenter; none of them is kept after
     * binding.
     */
    @Inject
    lateinit var homeFactory: MainTradePresenter.Factory

    @Inject
    lateinit var walletFactory: WalletPresenter.Factory

    @Inject
    lateinit var accountFactory: MainMenuPresenter.PresenterFactory

    @Inject
    lateinit var stakingFactory: StakingPresenter.Factory

    @Inject
    lateinit var mainFactory: MainPresenter.Factory

    /**
     * As a BehaviorSubject it keeps the latest tab, which onStart reads through value and late
     * subscribers such as reloadClicks receive at once; value is null until the first tab arrives,
     * so onStart's comparison is then false.
     */
    val mainTabSubject: BehaviorSubject<MainTab> = BehaviorSubject.create<MainTab>()
    /**
     * Emits only from onStart, and only while the staking tab is current, so StakingPresenter
     * hears each return of that tab to the screen.
     */
    val stakingTabSubject: BehaviorSubject<Unit> = BehaviorSubject.create<Unit>()

    /**
     * LazyThreadSafetyMode.NONE skips locking because these are read on the main thread; each
     * observable is built on first read, which happens when a presenter subscribes during bind,
     * and AnyToUnit turns each click into Unit.
     */
    override val signInClicks by lazy(LazyThreadSafetyMode.NONE) { RxView.clicks(binding.homeView.binding.signInButton).map(AnyToUnit) }
    override val createAccountClicks by lazy(LazyThreadSafetyMode.NONE) { RxView.clicks(binding.homeView.binding.createAccountButton).map(AnyToUnit) }
    override val welcomeDepositClicks: Observable<Unit> by lazy { BehaviorSubject.create<Unit>() }
    override val signOutClicks by lazy(LazyThreadSafetyMode.NONE) { RxView.clicks(binding.accountView.binding.signOutButton).map(AnyToUnit) }
    override val paymentClicks by lazy(LazyThreadSafetyMode.NONE) { RxView.clicks(binding.accountView.binding.paymentRelativeLayout).map(AnyToUnit) }
    override val verifyBankClicks by lazy(LazyThreadSafetyMode.NONE) { RxView.clicks(binding.accountView.binding.verifyBankButton).map(AnyToUnit) }
    override val notificationSettingsClicks by lazy(LazyThreadSafetyMode.NONE) { RxView.clicks(binding.accountView.binding.notificationSettingsLineView).map(AnyToUnit) }
    override val securitySettingsClicks by lazy(LazyThreadSafetyMode.NONE) { RxView.clicks(binding.accountView.binding.securitySettingsLineView).map(AnyToUnit) }
    override val verificationSettingsClicks by lazy(LazyThreadSafetyMode.NONE) { RxView.clicks(binding.accountView.binding.verificationSettingsLineView).map(AnyToUnit) }
    override val versionClicks by lazy(LazyThreadSafetyMode.NONE) { RxView.clicks(binding.accountView.binding.versionTextView).map(AnyToUnit) }
    override val versionLongClicks by lazy(LazyThreadSafetyMode.NONE) {
        val versionTextView = binding.accountView.binding.versionTextView
        if (versionTextView == null) {
            throw NullPointerException("view == null")
        }
        RxView.longClicks(versionTextView).map(AnyToUnit)
    }
    override val contactUsClicks by lazy(LazyThreadSafetyMode.NONE) { RxView.clicks(binding.accountView.binding.contactUsSettingsLineView).map(AnyToUnit) }
    override val helpClicks by lazy(LazyThreadSafetyMode.NONE) { RxView.clicks(binding.accountView.binding.helpSettingsLineView).map(AnyToUnit) }
    override val closeAccountClicks by lazy(LazyThreadSafetyMode.NONE) { RxView.clicks(binding.accountView.binding.closeAccountSettingsLineView).map(AnyToUnit) }
    override val transactionsClicks by lazy(LazyThreadSafetyMode.NONE) { RxView.clicks(binding.accountView.binding.transactionsSettingsLineView).map(AnyToUnit) }
    override val notificationImageClicks by lazy(LazyThreadSafetyMode.NONE) { RxView.clicks(binding.accountView.binding.notificationImageView).map(AnyToUnit) }

    override val depositClicks by lazy(LazyThreadSafetyMode.NONE) { RxView.clicks(binding.walletView.binding.depositButton).map(AnyToUnit) }
    override val withdrawClicks by lazy(LazyThreadSafetyMode.NONE) { RxView.clicks(binding.walletView.binding.withdrawButton).map(AnyToUnit) }
    override val accountNameClicks by lazy(LazyThreadSafetyMode.NONE) { RxView.clicks(binding.accountView.binding.accountNameView).map(AnyToUnit) }
    override val manageUserClicks by lazy(LazyThreadSafetyMode.NONE) { RxView.clicks(binding.accountView.binding.manageUserSettingsLineView).map(AnyToUnit) }
    override val positionClicks by lazy(LazyThreadSafetyMode.NONE) { RxView.clicks(binding.accountView.binding.positionSettingsLineView).map(AnyToUnit) }
    /**
     * WalletItemAt is built once, when this observable is first read, and turns each header click
     * of the wallet adapter into the item the presenter receives.
     */
    override val walletItemClicks by lazy(LazyThreadSafetyMode.NONE) {
        val itemClicks = binding.walletView.adapter.headerClicks
        val toWalletItem = WalletItemAt(this)
        itemClicks.map { toWalletItem(it) }
    }

    /**
     * The sheet content is created on first use; reading any bottomSheet*Clicks observable builds
     * it, but not the dialog.
     */
    private val bottomSheetView by lazy(LazyThreadSafetyMode.NONE) { MainBottomSheetView(this) }
    /**
     * The dialog is created on first use and owns bottomSheetView as its content; dismissClicks
     * and the show and dismiss states in render are what build it.
     */
    private val bottomSheetDialog: BottomSheetDialog by lazy(LazyThreadSafetyMode.NONE) { BottomSheetDialog(this).also { it.setContentView(bottomSheetView) } }
    override val sendReceiveClicks by lazy(LazyThreadSafetyMode.NONE) { RxView.clicks(binding.sendReceiveButton).map(AnyToUnit) }
    override val bottomSheetWithdrawClicks by lazy(LazyThreadSafetyMode.NONE) { RxView.clicks(bottomSheetView.binding.withdrawRelativeLayout).map(AnyToUnit) }
    override val bottomSheetDepositClicks by lazy(LazyThreadSafetyMode.NONE) { RxView.clicks(bottomSheetView.binding.depositRelativeLayout).map(AnyToUnit) }
    override val bottomSheetBuyClicks by lazy(LazyThreadSafetyMode.NONE) { RxView.clicks(bottomSheetView.binding.buyRelativeLayout).map(AnyToUnit) }
    override val bottomSheetSellClicks by lazy(LazyThreadSafetyMode.NONE) { RxView.clicks(bottomSheetView.binding.sellRelativeLayout).map(AnyToUnit) }
    override val bottomSheetStakeClicks by lazy(LazyThreadSafetyMode.NONE) { RxView.clicks(bottomSheetView.binding.stakeRelativeLayout).map(AnyToUnit) }

    override val stakeClicks by lazy(LazyThreadSafetyMode.NONE) { RxView.clicks(binding.stakingView.binding.stakeButton).map(AnyToUnit) }
    /**
     * hide() gives subscribers a plain Observable, so they cannot push tabs into the selector's
     * subject.
     */
    override val selectionClicks by lazy(LazyThreadSafetyMode.NONE) { binding.stakingView.binding.stakeSelectionView.tabSubject.hide() }
    /**
     * activeAdapter's rows must only hold ActiveStakingItem; any other item throws
     * ClassCastException here.
     */
    override val activeStakingItemClicks by lazy(LazyThreadSafetyMode.NONE) { binding.stakingView.activeAdapter.itemClicks.map { (it.payload.item as ActiveStakingItem).token } }
    /**
     * The Unit stream backs the viewVisible property; the viewVisible() function below maps each
     * emission to true for StakingPresenter.
     */
    override val viewVisible: Observable<Unit> by lazy(LazyThreadSafetyMode.NONE) { stakingTabSubject.hide() }

    /**
     * Only items that IsMarketItemPredicate accepts are cast; if CastToMarketItemMapper returns
     * null for one of them, the !! throws NullPointerException inside the stream.
     */
    override val currencyItemClicks: Observable<MarketItem> by lazy(LazyThreadSafetyMode.NONE) {
        binding.homeView.adapter.itemClicks
            .filter { IsMarketItemPredicate(it) }
            .map { CastToMarketItemMapper(it)!! }
    }

    /**
     * Header taps from the home and wallet lists share one stream; startWith hands each new
     * subscriber SortDirection.NONE at once, so the first order is known before any tap.
     */
    override val assetsSortChanges: Observable<SortDirection> by lazy(LazyThreadSafetyMode.NONE) {
        Observable.merge(
            binding.homeView.assetSortDirections,
            binding.walletView.assetSortDirections
        ).startWith(SortDirection.NONE)
    }

    override val balanceSortChanges: Observable<SortDirection> by lazy(LazyThreadSafetyMode.NONE) { binding.walletView.balanceSortDirections }

    /**
     * Unlike assetsSortChanges this stream has no starting value, so its first item arrives with
     * the first price-header tap on either list.
     */
    override val priceSortChanges: Observable<SortDirection> by lazy(LazyThreadSafetyMode.NONE) {
        Observable.merge(
            binding.homeView.priceSortDirections,
            binding.walletView.priceSortDirections
        )
    }

    override val volumeSortChanges: Observable<SortDirection> by lazy(LazyThreadSafetyMode.NONE) { binding.homeView.volumeSortDirections }
    override val selectedCurrency: Observable<String> by lazy(LazyThreadSafetyMode.NONE) { binding.homeView.binding.filterCurrencyView.selectedCurrency.hide() }
    /**
     * RxBinding's textChanges emits the field's current text as soon as it is subscribed, so the
     * presenter sees an empty query first, then one string per edit.
     */
    override val searchCurrency: Observable<String> by lazy(LazyThreadSafetyMode.NONE) { RxTextView.textChanges(binding.homeView.binding.searchEditText).map(CharSequence::toString) }

    override val balanceVisibilityChanges: Observable<SortDirection> by lazy(LazyThreadSafetyMode.NONE) { binding.walletView.balanceVisibility }
    override val ptsSortChanges: Observable<SortDirection> by lazy(LazyThreadSafetyMode.NONE) { binding.walletView.ptsSortDirections }
    override val equitySortChanges: Observable<SortDirection> by lazy(LazyThreadSafetyMode.NONE) { binding.walletView.equitySortDirections }
    override val pendingSortChanges: Observable<SortDirection> by lazy(LazyThreadSafetyMode.NONE) { binding.walletView.pendingSortDirections }
    override val exposureSortChanges: Observable<SortDirection> by lazy(LazyThreadSafetyMode.NONE) { binding.walletView.exposureSortDirections }

    override val tabClicks: Observable<MainTab> by lazy(LazyThreadSafetyMode.NONE) { mainTabSubject.hide() }

    // What MainPresenter reads: the bank line of the account tab, a cancelled bottom sheet, and
    // the sheet's actions: its buy row starts a buy/sell, its sell row a trade on the chart.
    override fun bankLinkingClicks(): Observable<Unit> = paymentClicks
    /**
     * A Dialog keeps one cancel listener, so each subscription replaces the previous one and only
     * the latest subscriber gets events; the stream never completes. Only cancelling, by back
     * press or a touch outside, emits: the dismiss() that render runs for HomeClearError does not
     * reach this listener.
     */
    override fun dismissClicks(): Observable<Unit> = Observable.create { emitter -> bottomSheetDialog.setOnCancelListener { emitter.onNext(Unit) } }
    override fun tradeClicks(): Observable<Unit> = bottomSheetSellClicks
    override fun buySellClicks(): Observable<Unit> = bottomSheetBuyClicks
    override fun withdrawClicks(): Observable<Unit> = bottomSheetWithdrawClicks
    override fun depositClicks(): Observable<Unit> = bottomSheetDepositClicks
    override fun stakeClicks(): Observable<Unit> = bottomSheetStakeClicks

    // What MainTradePresenter reads of the home tab: the quote filter and the search text. The home
    // tab has no type selector, bank link, row action or asset toggle of its own.
    override fun typeSelections(): Observable<Unit> = Observable.never()
    /**
     * Observable.never() neither emits nor completes, so any merge or combination that includes
     * these streams stays open and simply gets nothing from them.
     */
    override fun bankLinks(): Observable<Pair<String, BankAccount>> = Observable.never()
    override fun currencyClicks(): Observable<Unit> = Observable.never()
    override fun filteredSearch(): Observable<String> = selectedCurrency
    override fun assetsSorting(): Observable<Boolean> = Observable.never()
    override fun searchCurrency(): Observable<String> = searchCurrency

    // What StakingPresenter reads: the tab shown again, the active/history selector and the stake
    // button. The tab has no pull-to-refresh.
    override fun viewVisible(): Observable<Boolean> = viewVisible.map { true }
    override fun refreshes(): Observable<Unit> = Observable.never()
    override fun tabSelections(): Observable<StakingTab> = selectionClicks
    override fun stakingTaps(): Observable<Unit> = stakeClicks

    // What MainMenuPresenter reads of the account tab; its bank line is reloaded each time the tab
    // is picked.
    override fun profileClicks(): Observable<Unit> = accountNameClicks
    override fun stakingClicks(): Observable<Unit> = positionClicks
    override fun bankClicks(): Observable<Unit> = verifyBankClicks
    override fun supportClicks(): Observable<Unit> = contactUsClicks
    // The tab has no terms line, and its help line names no target in the app: it stays unjoined.
    override fun termsClicks(): Observable<Unit> = Observable.never()
    /**
     * Because tabClicks comes from a BehaviorSubject, a subscriber that arrives while ACCOUNT is
     * current reloads at once, and each later pick of ACCOUNT reloads again; other tabs are
     * dropped.
     */
    override fun reloadClicks(): Observable<Unit> = tabClicks.filter { it == MainTab.ACCOUNT }.map { Unit }
    override fun transactionHistoryClicks(): Observable<Unit> = transactionsClicks

    /**
     * The steps run in order: super.onCreate injects the factories, the navigation listener is
     * attached, the presenters bind and read the lazy observables, and then the staking-result and
     * security subscriptions start.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Tab selections go through BottomNavigationListener; setting selectedItemId in render
        // reaches this same listener.
        binding.bottomNavigationView.setOnNavigationItemSelectedListener(BottomNavigationListener(this))
        // The third menu item (index 2) stays disabled, so it cannot be tapped.
        binding.bottomNavigationView.menu.getItem(2).isEnabled = false

        // The array type BasePresenter<in MainActivity, *> lets every presenter accept this
        // activity as its view; they bind in the order main, home, staking, wallet, account.
        // MainPresenter is built from the launching intent, the others from savedInstanceState,
        // which is null on a fresh start.
        arrayOf<BasePresenter<in MainActivity, *>>(
            mainFactory.create(intent, notifier),
            homeFactory.create(savedInstanceState, notifier),
            stakingFactory.create(savedInstanceState, notifier),
            walletFactory.create(savedInstanceState, notifier),
            accountFactory.create(savedInstanceState, notifier)
        ).forEach { presenter -> presenter.bind(this) }

        resetActionBar()

        // Of the result parcels, only StakingDetailActivity.Result reaches StakingResultHandler;
        // every other type is dropped by the filter, and AutoDispose ends the subscription with
        // scopeProvider's lifecycle.
        val onStakingResult = StakingResultHandler(this)
        resultParcelSubject
            .filter { it is StakingDetailActivity.Result }
            .cast(StakingDetailActivity.Result::class.java)
            .`as`(AutoDispose.autoDisposable(scopeProvider))
            .subscribe { onStakingResult(it) }

        // The security check runs once per process.
        if (securityChecked.not()) {
            // The flag is set before verify() starts, so a verify that fails or is still running
            // when the activity is recreated is not started again.
            securityChecked = true

            // Nothing is done with the result; only the side effects of verify() matter, and the
            // subscription is tied to scopeProvider.
            securityManager.verify()
                .`as`(AutoDispose.autoDisposable<Any>(scopeProvider))
                .subscribe()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Request codes 1 and 2 are handed to onParcelResult; any other code is handled by super
        // alone.
        when (requestCode) {
            1,
            2 -> onParcelResult(resultCode, data)
        }
    }

    override fun onStart() {
        super.onStart()
        // On a first start no tab has been pushed yet, value is null and nothing is emitted;
        // coming back to the foreground while on staking triggers one emission.
        if (mainTabSubject.value == MainTab.STAKING) {
            stakingTabSubject.onNext(Unit)
        }
    }

    /**
     * Dispatches each state first by group (market, account, home, portfolio, staking), then by
     * concrete type; each branch only writes to views or shows a dialog, toast or snackbar, and
     * the one branch that calls render again leads to the biometric-prompt branch, which does not.
     */
    override fun render(state: MainUpdate) {
        when (state) {
            is MainUpdate.MarketUpdate -> when (state) {
                is MainUpdate.MarketUpdate.MarketDefault -> state.message?.let(::showInfoToast)
                is MainUpdate.MarketUpdate.MarketSetItems -> binding.homeView.setMarketItems(state.items)
                is MainUpdate.MarketUpdate.MarketUpdateTicker -> {
                    val ticker = state.ticker
                    val adapter = binding.homeView.adapter
                    // The row that find returns for the ticker's own pair gets a copied MarketPair
                    // with the new ticker; its layout and visibility are kept. A row found here
                    // that does not hold a MarketItem throws ClassCastException.
                    adapter.find(TickerMatcher(ticker))?.let { (index, item) ->
                        val marketPair = (item.item as MarketItem).marketPair.copy(ticker = ticker)
                        adapter.update(index, AdapterItem(item.layoutId, MarketItem(marketPair), item.visible))
                    }
                    // This lookup runs on its own: a ticker can also be the quote ticker of
                    // another row, whose usdTicker is then replaced the same way.
                    adapter.find(QuoteTickerMatcher(ticker))?.let { (index, item) ->
                        val marketPair = (item.item as MarketItem).marketPair.copy(usdTicker = ticker)
                        adapter.update(index, AdapterItem(item.layoutId, MarketItem(marketPair), item.visible))
                    }
                }
                is MainUpdate.MarketUpdate.MarketUpdatePortfolioBalance -> {
                    val homeView = binding.homeView
                    // The same text goes to the normal and the PTS balance views, so either layout
                    // is current when HomePostTradeSettlement switches between them.
                    val balanceText = CurrencyFormatter.formatNumber(state.balance, true)
                    val homeBinding = homeView.binding
                    homeBinding.balanceTextView.text = balanceText
                    homeBinding.ptsBalanceTextView.text = balanceText
                    val change = state.percentChange
                    val changeTextView = homeBinding.balancePercentChangeTextView
                    changeTextView.text = PercentFormatter.formatPercent(change)
                    // A change of 2.5 gets the positive color, -0.3 the negative one, and exactly
                    // 0.0 the neutral one; NaN fails both comparisons and also falls to neutral.
                    changeTextView.setTextColor(
                        if (change > 0.0) homeView.positiveColor else if (change < 0.0) homeView.negativeColor else homeView.neutralColor
                    )
                }
                is MainUpdate.MarketUpdate.MarketShowWelcomeView -> {
                    // The balance row and the welcome row are always set to opposite visibility,
                    // so exactly one of them is shown.
                    binding.homeView.binding.balanceLinearLayout.isVisible = state.show.not()
                    binding.homeView.binding.welcomeLinearLayout.isVisible = state.show
                }
                is MainUpdate.MarketUpdate.MarketWelcomeToast -> createSnackbar(
                    R.drawable.ic_toast_success,
                    text = getString(R.string.activity_main_welcome_toast_message),
                    actionText = getString(R.string.activity_main_welcome_toast_action),
                    clickHandler = SignalAction(this)
                ).show()
                is MainUpdate.MarketUpdate.MarketClearSearch -> binding.homeView.binding.searchEditText.text?.clear()
                is MainUpdate.MarketUpdate.MarketDefaultCurrencyFilter -> binding.homeView.setDefaultCurrencyFilter(state.currency)
                is MainUpdate.MarketUpdate.MarketCurrencyFilter -> binding.homeView.setFilterCurrencies(state.currencies)
                is MainUpdate.MarketUpdate.MarketShowSearchAssetRemoveIcon -> binding.homeView.binding.searchInputLayout.isEndIconVisible = state.show
            }
            is MainUpdate.AccountUpdate -> when (state) {
                is MainUpdate.AccountUpdate.AccountDefault -> state.error?.let(::showWarningToast)
                is MainUpdate.AccountUpdate.AccountMessage -> showInfoToast(getString(state.message))
                is MainUpdate.AccountUpdate.AccountSetUser -> {
                    // A user with an empty linkedAccount gets no chevron, and with isClickable
                    // false the name view ignores taps, so accountNameClicks does not fire for it.
                    binding.accountView.binding.accountNameView.setAccount(state.userName, state.name, state.primaryAccount)
                    binding.accountView.binding.accountNameView.binding.nextIconImageView.isVisible = state.linkedAccount.isNotEmpty()
                    binding.accountView.binding.accountNameView.isClickable = state.linkedAccount.isNotEmpty()
                    // The sign-out button is shown only once a user has been set; manage-user and
                    // position lines follow the admin and post-trade-settlement flags.
                    binding.accountView.binding.signOutButton.isVisible = true
                    binding.accountView.binding.manageUserSettingsLineView.isVisible = state.admin
                    binding.accountView.binding.positionSettingsLineView.isVisible = state.postTradeSettlementEnable
                }
                is MainUpdate.AccountUpdate.AccountSetBank -> {
                    // The payment line reads bank name, one space, then account number, e.g. "Bank
                    // 1234".
                    binding.accountView.binding.paymentTextView.text = state.bank.bankName + " " + state.bank.accountNumber
                    // The verify button shows only while the bank is awaiting micro deposits, and
                    // verifyBankClicks feeds the presenter's bankClicks.
                    binding.accountView.binding.verifyBankButton.isVisible = state.bank.awaitingMicroDeposits()
                }
                is MainUpdate.AccountUpdate.AccountSetVersion -> binding.accountView.binding.versionTextView.text = state.version
                is MainUpdate.AccountUpdate.AccountShowVerification -> binding.accountView.binding.verificationSettingsLineView.isVisible = state.show
                is MainUpdate.AccountUpdate.AccountShowClosure -> binding.accountView.binding.closeAccountSettingsLineView.isVisible = state.show
            }
            is MainUpdate.HomeUpdate -> when (state) {
                is MainUpdate.HomeUpdate.HomeDefault -> {
                    // Error and message are checked separately, so one state can show a warning
                    // toast and an info toast together.
                    state.error?.let(::showWarningToast)
                    state.message?.let(::showInfoToast)
                }
                is MainUpdate.HomeUpdate.HomeShowBottomSheet -> if (!this.isFinishing) bottomSheetDialog.show()
                is MainUpdate.HomeUpdate.HomeClearError -> bottomSheetDialog.dismiss()
                is MainUpdate.HomeUpdate.HomeShowTab -> binding.bottomNavigationView.selectedItemId = when (state.tab.ordinal) {
                    // The MainTab ordinal picks the menu item: 0 home, 1 staking, 2 wallet, 3
                    // account; reordering the enum changes which item is chosen, and a fifth entry
                    // throws NoWhenBranchMatchedException.
                    0 -> R.id.navigationHome
                    1 -> R.id.navigationStaking
                    2 -> R.id.navigationWallet
                    3 -> R.id.navigationAccount
                    else -> throw NoWhenBranchMatchedException()
                }
                is MainUpdate.HomeUpdate.HomeShowUnsupportedRegionDialog -> UnsupportedRegionDialogFragment().show(supportFragmentManager, "unsupported_region")
                is MainUpdate.HomeUpdate.HomeBiometricPrompt -> {
                    // Registering with this activity as lifecycle owner replaces any earlier
                    // listener for the same key, so repeated prompts leave one listener on it.
                    val onNavigateToBiometric = ResetNavigationAction(this)
                    supportFragmentManager.setFragmentResultListener(
                        "enableBiometricKey",
                        this,
                        BiometricResultListener(onNavigateToBiometric)
                    )
                    // The dialog is shown only if no fragment with that tag is attached; an
                    // existing but unattached EnableBiometricDialog is reused instead of creating
                    // a new one.
                    val fragment = supportFragmentManager.findFragmentByTag("BiometricPromptDialog")
                    if (fragment?.isAdded != true) (fragment as? EnableBiometricDialog ?: EnableBiometricDialog()).show(supportFragmentManager, "BiometricPromptDialog")
                }
                is MainUpdate.HomeUpdate.HomeUnverifiedAccount -> NoticeDialog().show(supportFragmentManager, "unverified_account")
                is MainUpdate.HomeUpdate.HomePostTradeSettlement -> {
                    // On both the home and wallet tabs the PTS layouts and the default balance
                    // layouts take opposite visibility; the wallet equity panel follows the flag.
                    val homeBinding = binding.homeView.binding
                    homeBinding.ptsBalanceLinearLayout.isVisible = state.enabled
                    homeBinding.defaultBalanceLinearLayout.isVisible = state.enabled.not()
                    val walletBinding = binding.walletView.binding
                    walletBinding.ptsBalanceLinearLayout.isVisible = state.enabled
                    walletBinding.equityView.isVisible = state.enabled
                    walletBinding.defaultBalanceLinearLayout.isVisible = state.enabled.not()
                }
                // The bank line opens bank linking; the account-settings offer is the offer to enable biometrics.
                is MainUpdate.HomeUpdate.HomeShowBankLinking -> notifier.showLinkBank()
                is MainUpdate.HomeUpdate.HomeShowAccountSettings -> render(MainUpdate.HomeUpdate.HomeBiometricPrompt)
                // The session has ended: back to the start screen, which clears the task.
                is MainUpdate.HomeUpdate.HomeShowSignOut -> notifier.showGetStarted()
                is MainUpdate.HomeUpdate.HomeEquity -> {
                    // The home and wallet equity gauges get the same liquidation level, so both
                    // tabs agree.
                    binding.homeView.binding.equityLevelView.updateLevel(state.liquidationLevel)
                    val walletBinding = binding.walletView.binding
                    walletBinding.equityLevelView.updateLevel(state.liquidationLevel)
                    val equityBinding = walletBinding.equityView.binding
                    // Each of the four equity figures goes through CurrencyFormatter with the same
                    // true flag the balances use.
                    equityBinding.equityTextView.text = CurrencyFormatter.formatNumber(state.equity, true)
                    equityBinding.exposureTextView.text = CurrencyFormatter.formatNumber(state.exposure, true)
                    equityBinding.availableExposureTextView.text = CurrencyFormatter.formatNumber(state.availableExposure, true)
                    equityBinding.exposureLimitTextView.text = CurrencyFormatter.formatNumber(state.exposureLimit, true)
                }
            }
            is MainUpdate.PortfolioUpdate -> when (state) {
                is MainUpdate.PortfolioUpdate.PortfolioDefault -> state.error?.let(::showWarningToast)
                is MainUpdate.PortfolioUpdate.PortfolioSetBalances -> binding.walletView.items = state.items
                is MainUpdate.PortfolioUpdate.PortfolioUpdateTicker -> {
                    val walletView = binding.walletView
                    val ticker = state.ticker
                    // takeIf turns a missing match (-1) into null, and rows whose ticker is null
                    // never match. With rows for BTC-USD and ETH-USD, an ETH-USD ticker gives
                    // index 1; a new list where only that row is copied goes to the items setter.
                    val index = walletView.items.indexOfFirst { it.ticker?.pair == ticker.pair }.takeIf { it >= 0 }
                    if (index != null) {
                        val adapter = walletView.adapter
                        walletView.items = walletView.items.toMutableList().also { it[index] = it[index].copy(ticker = ticker) }
                    }
                }
                is MainUpdate.PortfolioUpdate.PortfolioUpdateBalance -> {
                    val walletView = binding.walletView
                    val balance = state.balance
                    // Matches on balance currency and updates only the first such row; a balance
                    // for a currency not in the list is ignored.
                    val index = walletView.items.indexOfFirst { it.balance.currency == balance.currency }.takeIf { it >= 0 }
                    if (index != null) {
                        val adapter = walletView.adapter
                        walletView.items = walletView.items.toMutableList().also { it[index] = it[index].copy(balance = balance) }
                    }
                }
                is MainUpdate.PortfolioUpdate.PortfolioUpdateBalancePercent -> {
                    val walletView = binding.walletView
                    // As on the home tab, one formatted text feeds both the normal and PTS balance
                    // views.
                    val balanceText = CurrencyFormatter.formatNumber(state.balance, true)
                    val walletBinding = walletView.binding
                    walletBinding.balanceTextView.text = balanceText
                    walletBinding.ptsBalanceTextView.text = balanceText
                    val change = state.percentChange
                    val changeTextView = walletBinding.balancePercentChangeTextView
                    changeTextView.text = PercentFormatter.formatPercent(change)
                    // Same rule as the home balance: above zero positive, below zero negative,
                    // otherwise neutral.
                    changeTextView.setTextColor(
                        if (change > 0.0) walletView.positiveColor else if (change < 0.0) walletView.negativeColor else walletView.neutralColor
                    )
                }
                is MainUpdate.PortfolioUpdate.PortfolioClearError -> Unit
                is MainUpdate.PortfolioUpdate.PortfolioUnverifiedAccount -> NoticeDialog().show(supportFragmentManager, "unverified_account")
                is MainUpdate.PortfolioUpdate.PortfolioUser -> {
                    // The column flags and showPriceCells must be set before items is reassigned
                    // below.
                    val walletView = binding.walletView
                    walletView.borrowVisible = state.marginTradeEnable
                    walletView.collateralVisible = state.postTradeSettlementEnable
                    walletView.adapter.showPriceCells = walletView.shouldShowPriceCells()
                    // Assigning the list to itself runs the items setter again, so existing rows
                    // redraw with the new column flags.
                    walletView.items = walletView.items
                }
            }
            is MainUpdate.StakingUpdate -> when (state) {
                is MainUpdate.StakingUpdate.StakingDefault -> {
                    // Errors show a warning toast, while messages here show a success toast rather
                    // than the info toast the other groups use.
                    state.error?.let(::showWarningToast)
                    state.message?.let(::showSuccessToast)
                }
                is MainUpdate.StakingUpdate.StakingSetHistory -> binding.stakingView.setHistory(state.transactions)
                is MainUpdate.StakingUpdate.StakingSetActive -> binding.stakingView.setActive(state.transactions)
                is MainUpdate.StakingUpdate.StakingSetBalance -> binding.stakingView.binding.stakedBalanceTextView.text = state.balance
                is MainUpdate.StakingUpdate.StakingShowTab -> binding.stakingView.binding.viewFlipper.displayedChild = if (state.tab == StakingTab.ACTIVE) 0 else 1
            }
        }
    }

    companion object {
        /**
         * A companion var lives as long as the process, not the activity, so recreating
         * MainActivity does not repeat the security check; it is read and written only in
         * onCreate, on the main thread.
         */
        private var securityChecked = false
    }
}
