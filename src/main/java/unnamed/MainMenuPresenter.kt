/*
 * Drives the account menu. bind wires each renderer click stream to a navigator screen or an
 * AccountUpdate state, with every subscription tied to renderDisposable. A behaviour relay holds
 * the linked bank as an Option and starts at None. loadCurrentBank fills it on bind and on each
 * reload, and bank clicks read its latest value to choose between linking and verifying. User,
 * account, balance and sign-out results come from the managers and are observed on the main thread
 * before being emitted as states or turned into navigation.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import com.evrofen.android.app.feature.main.MainUpdate
import com.evrofen.android.app.feature.main.MainUpdate.AccountUpdate.AccountDefault
import com.evrofen.android.app.feature.main.MainUpdate.AccountUpdate.AccountSetBank
import com.evrofen.android.app.feature.main.MainUpdate.AccountUpdate.AccountSetVersion
import com.evrofen.android.client.response.LinkedBank
import com.jakewharton.rxrelay2.BehaviorRelay
import com.uber.autodispose.autoDispose
import unnamed.Option.None
import io.reactivex.android.schedulers.AndroidSchedulers

class MainMenuPresenter(
    navigator: ActivityNavigator,
    private val context: Context,
    private val accountManager: AccountManager,
    private val userManager: UserManager,
    private val bankManager: BankManager,
    private val deviceManager: DeviceManager,
    private val identityManager: IdentityManager,
    private val eventBus: EventBus,
    private val intercomManager: IntercomManager,
    private val analyticsManager: AnalyticsManager,
    private val settingPreferencesManager: AuthPreferences
) : BasePresenter<MainMenuRenderer, MainUpdate.AccountUpdate>(AccountDefault(null)) {

    /**
     * The constructor parameter is an ActivityNavigator but is stored as AppNavigator, so this
     * assignment compiles only because ActivityNavigator is usable as an AppNavigator.
     */
    private val navigator: AppNavigator = navigator

    /**
     * Starting at None means a bank click before any load completes opens the link-bank screen
     * rather than being ignored.
     */
    private val bankRelay: BehaviorRelay<Option<LinkedBank>> =
        BehaviorRelay.createDefault<Option<LinkedBank>>(None)

    override fun bind(renderer: MainMenuRenderer) {
        super.bind(renderer)

        // displays application version
        emitState(AccountSetVersion("v" + deviceManager.version))

        renderer.profileClicks().autoDispose(renderDisposable).subscribe {
            navigator.showSwitchAccount()
        }

        renderer.stakingClicks().autoDispose(renderDisposable).subscribe {
            navigator.showPosition()
        }

        // Loading before the relay subscription below loses nothing, because a BehaviorRelay
        // replays its latest value to each new subscriber.
        loadCurrentBank()

        // None leaves the bank line as it is.
        bankRelay
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose(renderDisposable)
            .subscribe { bank -> bank.orNull()?.let { emitState(AccountSetBank(it)) } }

        // withLatestFrom pairs each click with the relay's current value. Since the relay was
        // created with a default, it always has one, so no click is dropped for lack of a bank
        // value.
        renderer.bankClicks()
            .withLatestFrom(bankRelay) { _, bank -> bank }
            .autoDispose(renderDisposable)
            .subscribe { maybeBank ->
                if (maybeBank == None) {
                    navigator.showLinkBank()
                } else {
                    // A present bank opens deposit verification with that bank's account number
                    // and type.
                    maybeBank.orNull()?.let { navigator.showVerifyBankDeposit(it.accountNumber, it.type) }
                }
            }

        renderer.supportClicks().autoDispose(renderDisposable).subscribe {
            intercomManager.showMessenger("")
        }

        renderer.termsClicks().autoDispose(renderDisposable).subscribe {
            navigator.showTerms()
        }

        renderer.reloadClicks().autoDispose(renderDisposable).subscribe {
            // Each reload starts another load whose result replaces the relay's value, so the bank
            // line and bank clicks follow the newest answer.
            loadCurrentBank()
        }

        renderer.transactionHistoryClicks().autoDispose(renderDisposable).subscribe {
            navigator.showTransaction()
        }

        // The settings lines and the bell each open their screen; a long press on the version opens
        // the environment screen.
        renderer.notificationSettingsClicks.autoDispose(renderDisposable).subscribe { navigator.showSettingNotification() }
        renderer.securitySettingsClicks.autoDispose(renderDisposable).subscribe { navigator.showSettingSecurity(null) }
        renderer.verificationSettingsClicks.autoDispose(renderDisposable).subscribe { navigator.showVerifyAccount() }
        renderer.notificationImageClicks.autoDispose(renderDisposable).subscribe { navigator.showNotificationList() }
        renderer.manageUserClicks.autoDispose(renderDisposable).subscribe { navigator.showManageUser() }
        renderer.versionLongClicks.autoDispose(renderDisposable).subscribe { navigator.showDebugEnvironment() }

        // Closing the account opens the closure screen, which allows it only at a zero balance.
        renderer.closeAccountClicks
            .flatMapSingle { userManager.balances() }
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose(renderDisposable)
            .subscribe { result ->
                when (result) {
                    is Either.Left -> emitState(AccountDefault(result.leftValue.error))
                    is Either.Right -> navigator.showAccountClosure(result.rightValue.all { it.balance.signum() == 0 })
                }
            }

        // The signed-in user heads the tab, with the other accounts they may switch to; the admin
        // line and the positions line follow the user's rights.
        userManager.getUserStream()
            .switchMapSingle { user ->
                accountManager.listAccounts().map { accounts -> user to accounts.rightOrNull().orEmpty().filter { it.uaid != user.uaid } }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose(renderDisposable)
            .subscribe({ (user, others) ->
                emitState(MainUpdate.AccountUpdate.AccountSetUser(user.fullName(), user.email, user.isPrimaryAccount, others, user.getAdmin(), user.postTradeSettlementEnabled))
            }, Logger::logException)

        // Signing out ends the session here even when the server call fails, then shows the sign-in
        // screen.
        renderer.signOutClicks
            .flatMapSingle { userManager.logout().map { Unit }.onErrorReturnItem(Unit).flatMap { userManager.clearSession() } }
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose(renderDisposable)
            .subscribe {
                // Reached once logout and clearSession both finish. A failed logout is turned into
                // Unit, so clearSession still runs and the default AccountMessage state is emitted
                // before sign-in is shown.
                emitState(MainUpdate.AccountUpdate.AccountMessage())
                navigator.showSignIn()
            }
    }

    /**
     * Each call subscribes the relay to one fresh bank load. That subscription is bound to
     * renderDisposable, like those made in bind.
     */
    fun loadCurrentBank() {
        // rightOrNull gives null for a Left result, so a failed load reaches the relay as an
        // Option built from null rather than as an error value.
        bankManager.current()
            .map { Option.fromNullable(it.rightOrNull()) }
            .autoDispose(renderDisposable)
            .subscribe(bankRelay)
    }

    /**
     * Instantiates [MainMenuPresenter].
     */
    interface PresenterFactory {
        /**
         * The Bundle may be null, and the activity's navigator is passed in alongside it.
         */
        fun create(intent: Bundle?, navigator: ActivityNavigator): MainMenuPresenter
    }
}
