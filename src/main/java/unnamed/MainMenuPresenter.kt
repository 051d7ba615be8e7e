package unnamed

import android.content.Context
import android.os.Bundle
import com.evrofen.android.app.feature.main.MainUpdate
import com.evrofen.android.app.feature.main.MainUpdate.AccountUpdate.AccountDefault
import com.evrofen.android.app.feature.main.MainUpdate.AccountUpdate.AccountSetVersion
import com.evrofen.android.client.response.LinkedBank
import com.uber.autodispose.autoDispose
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Starts from AccountDefault(null), so no bank is shown until bankRelay emits.
 */
class MainMenuPresenter(
    navigator: ActivityNavigator,
    private val context: Context,
    private val accountManager: AccountManager,
    private val userManager: UserManager,
    private val bankManager: BankManager,
    private val deviceManager: DeviceIdProvider,
    private val identityManager: IdentityManager,
    private val eventBus: EventBus,
    private val intercomManager: Plugin,
    private val analyticsManager: AnalyticsManager,
    private val settingPreferencesManager: AuthPreferences
) : BasePresenter<MainMenuRenderer, MainUpdate.AccountUpdate>(AccountDefault(null)) {

    private val navigator: AppNavigator = navigator

    /**
     * Seeded with None so that withLatestFrom always has a value to pair with clicks; an unknown
     * bank is treated as no bank.
     */
    private val bankRelay: ValueRelay<Option<LinkedBank>> =
        ValueRelay.createDefault<Option<LinkedBank>>(None)

    override fun bind(renderer: MainMenuRenderer) {
        super.bind(renderer)

        // displays application version
        emitState(AccountSetVersion(StringFormatter.concat("v", deviceManager.getVersion())))

        renderer.profileClicks().autoDispose(renderDisposable).subscribe {
            navigator.showSettingsIntro()
        }

        renderer.stakingClicks().autoDispose(renderDisposable).subscribe {
            navigator.showStaking()
        }

        // pairs the selected account with the currently linked bank
        renderer.accountSelections()
            .flatMap { accountId -> bankRelay.take(1).map { bank -> accountId to bank } }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { (accountId, bank) ->
                if (bank == None) {
                    // With no linked bank this goes to adding one, but the selection is still
                    // stored and the drop-down closed by the steps below.
                    navigator.showAddAccount()
                } else {
                    navigator.chooseAccount(accountId)
                }
            }
            .doOnNext { (selectedAccountId, _) -> userManager.select(selectedAccountId) }
            .autoDispose(renderDisposable)
            .subscribe { emitState { copy(showDropDown = false) } }

        // Only debug events trigger a device id refresh; each one runs a new refresh and passes
        // the id to analytics.
        eventBus.events()
            .filter(State.Companion::hasDebug)
            .flatMapSingle { deviceManager.updateDeviceId() }
            .autoDispose(renderDisposable)
            .subscribe { deviceId -> analyticsManager.setDeviceId(deviceId) }

        // Starts the bank fetch. Its result reaches the renderer through the bankRelay
        // subscription below.
        loadCurrentBank()

        // None becomes a null bank in AccountDefault.
        bankRelay
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose(renderDisposable)
            .subscribe { bank -> emitState(AccountDefault(bank.orNull())) }

        renderer.bankClicks()
            .withLatestFrom(bankRelay) { _, bank -> bank }
            .autoDispose(renderDisposable)
            .subscribe { maybeBank ->
                if (maybeBank == None) {
                    navigator.showAddAccount()
                } else {
                    navigator.showTransfer()
                }
            }

        renderer.addAccountClicks().autoDispose(renderDisposable).subscribe {
            navigator.showAddAccount()
        }

        renderer.supportClicks().autoDispose(renderDisposable).subscribe {
            intercomManager.present()
        }

        renderer.termsClicks().autoDispose(renderDisposable).subscribe {
            navigator.showTermsOfUse()
        }

        userManager.users()
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose(renderDisposable)
            .subscribe { users ->
                emitState {
                    // The drop-down appears only with two or more users; zero or one hides it.
                    copy(selectedId = users.selectedId, showDropDown = users.users.count() > 1)
                }
            }

        // Clicks before balances first emit are dropped by withLatestFrom.
        renderer.balanceClicks()
            .withLatestFrom(userManager.balances().toObservable()) { _, balances -> balances }
            .autoDispose(renderDisposable)
            .subscribe { balances ->
                val selectedAccountId = userManager.getSelectedId() ?: return@subscribe
                // If the selected account has no entry, fiatBalance becomes null; "--" is only
                // passed on to withCurrencyStyle.
                val accountFiatValue =
                    balances.otherAccounts.entries.firstOrNull { map -> map.key == selectedAccountId }
                emitState {
                    copy(
                        fiatBalance = accountFiatValue?.value?.roundToTwo()?.withCurrencyStyle(
                            showFiatCurrency = true,
                            defaultString = "--"
                        )
                    )
                }
            }

        renderer.signingClicks().autoDispose(renderDisposable).subscribe { accountId ->
            navigator.showConfirmEmailSigning(accountId)
        }

        renderer.sendClicks()
            .withLatestFrom(bankRelay) { _, bank -> bank }
            .autoDispose(renderDisposable)
            .subscribe { maybeBank ->
                if (maybeBank == None) {
                    navigator.showAddAccount()
                } else {
                    navigator.showSendOrScan()
                }
            }

        // Clicks before users first emit are dropped.
        renderer.undoRevokeClicks()
            .withLatestFrom(userManager.users()) { target, users -> target to users }
            .autoDispose(renderDisposable)
            .subscribe { (target, users) ->
                navigator.showUndoRevoke(target, users)
            }

        // Clicks before users first emit are dropped.
        renderer.confirmSigningClicks()
            .withLatestFrom(userManager.users()) { path, users -> path to users }
            .autoDispose(renderDisposable)
            .subscribe { (path, users) ->
                navigator.showConfirmSelection(path, users)
            }

        // Each reload adds another fetch subscription, and it is disposed along with the render.
        renderer.reloadClicks().autoDispose(renderDisposable).subscribe {
            loadCurrentBank()
        }

        // retry resubscribes after every error, so the list keeps updating instead of ending.
        userManager.users().retry()
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose(renderDisposable)
            .subscribe { users ->
                emitState { copy(users = users) }
            }

        // Refreshes on every selected-account change once an identity exists; a new identity
        // emission also refires it with the last event.
        RxObservable.combineLatest(
            eventBus.events()
                .filter { it is AppEvent.SelectedAccountChangedEvent }
                .cast(AppEvent.SelectedAccountChangedEvent::class.java),
            identityManager.current().toObservable().retry()
        ) { _, current -> current }
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose(renderDisposable)
            .subscribe { current ->
                userManager.refresh(current)
            }

        renderer.actionClicks().autoDispose(renderDisposable).subscribe { action ->
            navigator.open(action)
        }

        renderer.transactionHistoryClicks().autoDispose(renderDisposable).subscribe {
            navigator.showProcessorTransactions()
        }

        renderer.processorSupportClicks().autoDispose(renderDisposable).subscribe {
            navigator.showProcessorSupport()
        }
    }

    /**
     * Each call pushes a fresh bank value into bankRelay, with an empty result mapped to None.
     */
    fun loadCurrentBank() {
        bankManager.current()
            .map { Option.fromNullable(it.orNull()) }
            .autoDispose(renderDisposable)
            .subscribe(bankRelay)
    }

    /**
     * Instantiates [MainMenuPresenter].
     */
    interface PresenterFactory {
        fun create(intent: Bundle, navigator: ActivityNavigator): MainMenuPresenter
    }
}
