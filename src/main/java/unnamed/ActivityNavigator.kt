/*
 * Turns navigation requests into Android intents, all launched from one held AbstractActivity that
 * implements the AppNavigator calls. Most methods build an explicit intent for a target screen and
 * attach their arguments as one Extra object under the key "extra_key". They then call either
 * startActivity or startActivityForResult with a fixed request code, so results come back to the
 * held activity's onActivityResult. The rest finish that activity with or without a result,
 * restart the process, or hand off to other apps such as the camera, gallery or store. The only
 * state is the held activity, and every launch, result and finish acts on it.
 */
package unnamed

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import android.provider.MediaStore
import com.jakewharton.processphoenix.ProcessPhoenix
import com.evrofen.android.app.core.AbstractActivity
import com.evrofen.android.app.feature.account.AccountClosureActivity
import com.evrofen.android.app.feature.assetfilter.AssetFilterActivity
import com.evrofen.android.app.feature.bank.link.LinkBankActivity
import com.evrofen.android.app.feature.bank.loading.LoadingBankActivity
import com.evrofen.android.app.feature.bank.select.SelectBankActivity
import com.evrofen.android.app.feature.bank.verify.VerifyBankActivity
import com.evrofen.android.app.feature.bank.verifyconfirm.VerifyBankConfirmActivity
import com.evrofen.android.app.feature.bank.verifydeposit.VerifyBankDepositActivity
import com.evrofen.android.app.feature.currency.chart.CurrencyChartActivity
import com.evrofen.android.app.feature.currency.details.CurrencyDetailsActivity
import com.evrofen.android.app.feature.currency.orderoptions.destination.DestinationInstructionActivity
import com.evrofen.android.app.feature.currency.orderoptions.routing.RoutingOptionsActivity
import com.evrofen.android.app.feature.currency.orderoptions.twap.TwapInstructionActivity
import com.evrofen.android.app.feature.currency.ordertype.OrderTypeActivity
import com.evrofen.android.app.feature.currency.selection.currency.CurrencySelectionActivity
import com.evrofen.android.app.feature.currency.selection.pair.PairSelectionActivity
import com.evrofen.android.app.feature.currency.usd.UsdCurrencyDetailsActivity
import com.evrofen.android.app.feature.debug.DebugEnvironmentActivity
import com.evrofen.android.app.feature.deposit.crypto.confirm.DepositConfirmActivity
import com.evrofen.android.app.feature.deposit.usd.ach.confirm.UsdAchDepositConfirmActivity
import com.evrofen.android.app.feature.deposit.usd.ach.done.UsdAchDepositDoneActivity
import com.evrofen.android.app.feature.deposit.usd.selection.UsdDepositSelectionActivity
import com.evrofen.android.app.feature.main.MainActivity
import com.evrofen.android.app.feature.main.MainTab
import com.evrofen.android.app.feature.main.account.manage.ManageUserActivity
import com.evrofen.android.app.feature.main.account.position.PositionActivity
import com.evrofen.android.app.feature.main.account.switchaccount.SwitchAccountActivity
import com.evrofen.android.app.feature.notification.NotificationListActivity
import com.evrofen.android.app.feature.onboarding.createaccount.CreateAccountActivity
import com.evrofen.android.app.feature.onboarding.getstarted.GetStartedActivity
import com.evrofen.android.app.feature.onboarding.verifyaccount.VerifyAccountActivity
import com.evrofen.android.app.feature.onboarding.verifyemail.VerifyEmailActivity
import com.evrofen.android.app.feature.onboarding.verifyphone.VerifyPhoneActivity
import com.evrofen.android.app.feature.photoview.PhotoViewActivity
import com.evrofen.android.app.feature.qrcode.QrCodeScannerActivity
import com.evrofen.android.app.feature.setting.changepassword.ChangePasswordActivity
import com.evrofen.android.app.feature.setting.notification.SettingNotificationActivity
import com.evrofen.android.app.feature.setting.security.SettingSecurityActivity
import com.evrofen.android.app.feature.setting.twofa.SettingTwoFactorAuthenticationActivity
import com.evrofen.android.app.feature.setting.verifypassword.VerifyPasswordActivity
import com.evrofen.android.app.feature.signin.newpassword.NewPasswordActivity
import com.evrofen.android.app.feature.signin.resendlink.ResendLinkActivity
import com.evrofen.android.app.feature.signin.resetpassword.ResetPasswordActivity
import com.evrofen.android.app.feature.signin.signin.SignInActivity
import com.evrofen.android.app.feature.staking.currency.StakingCurrencyActivity
import com.evrofen.android.app.feature.staking.detail.StakingDetailActivity
import com.evrofen.android.app.feature.staking.stake.StakeActivity
import com.evrofen.android.app.feature.trade.complete.TradeCompleteActivity
import com.evrofen.android.app.feature.trade.order.TradeOrderActivity
import com.evrofen.android.app.feature.transaction.TransactionActivity
import com.evrofen.android.app.feature.twofa.TwoFactorAuthenticationActivity
import com.evrofen.android.app.feature.withdraw.crypto.amount.WithdrawAmountActivity
import com.evrofen.android.app.feature.withdraw.crypto.previewsend.WithdrawPreviewSendActivity
import com.evrofen.android.app.feature.withdraw.crypto.recipient.WithdrawRecipientActivity
import com.evrofen.android.app.feature.withdraw.crypto.success.WithdrawSuccessActivity
import com.evrofen.android.app.feature.withdraw.emailverification.WithdrawEmailVerificationActivity
import com.evrofen.android.app.feature.withdraw.enable2fa.EnableTwoFactorActivity
import com.evrofen.android.app.feature.withdraw.twostepverification.WithdrawTwoStepVerificationActivity
import com.evrofen.android.app.feature.withdraw.usd.confirm.UsdWithdrawConfirmActivity
import com.evrofen.android.app.feature.withdraw.usd.done.UsdWithdrawDoneActivity
import com.evrofen.android.app.feature.withdraw.usd.selection.UsdWithdrawSelectionActivity
import com.evrofen.android.app.model.TransferAddress
import com.evrofen.android.app.model.TransferSummary
import com.evrofen.android.app.model.TwoFactorQr
import com.evrofen.android.client.model.BankAccountType
import com.evrofen.android.client.model.StakeableToken
import com.evrofen.android.client.model.StakingCurrency
import com.evrofen.android.client.response.Balance
import com.evrofen.android.client.response.CryptoCurrency
import com.evrofen.android.client.response.BankAccount
import com.evrofen.android.client.response.OrderResponse
import java.math.BigDecimal
import kotlin.reflect.KClass

/**
 * Holds one AbstractActivity for its whole life, and every startActivityForResult below reports to
 * that activity. The request codes used here are fixed numbers that its onActivityResult has to
 * recognise. Code 1 goes to the QR scanner, asset filter, order type, two-factor setup and stake
 * screens, and code 4 to the TWAP instruction screen. The callers of showTwoFactorAuthentication,
 * startImageCapture and startImagePick choose their own codes.
 */
class ActivityNavigator(
    val activity: AbstractActivity
) : AppNavigator {
    override fun showNotificationList() {
        val intent = Intent(activity, NotificationListActivity::class.java)
        // Plain start with no extras and no flags, so the new screen goes on top of the current
        // task and back returns here.
        activity.startActivity(intent)
    }

    override fun showSettingNotification() {
        val intent = Intent(activity, SettingNotificationActivity::class.java)
        activity.startActivity(intent)
    }

    override fun showWithdrawAmount(balance: Balance) {
        val intent = Intent(activity, WithdrawAmountActivity::class.java)
        // The Extra is passed through putExtra, which picks its Parcelable or Serializable
        // overload from the Extra's type, so the target must read "extra_key" back with that same
        // type.
        intent.putExtra("extra_key", WithdrawAmountActivity.Extra(balance))
        activity.startActivity(intent)
    }

    override fun showResetPassword() {
        val intent = Intent(activity, ResetPasswordActivity::class.java)
        activity.startActivity(intent)
    }

    override fun showVerifyBankConfirm(accountNumber: String, accountType: BankAccountType) {
        val intent = Intent(activity, VerifyBankConfirmActivity::class.java)
        // Account number and type travel together in one Extra, in the same order as the
        // parameters.
        intent.putExtra("extra_key", VerifyBankConfirmActivity.Extra(accountNumber, accountType))
        activity.startActivity(intent)
    }

    override fun showSignIn() {
        val intent = Intent(activity, SignInActivity::class.java)
        activity.startActivity(intent)
    }

    /**
     * Base and quote are passed into Extra in parameter order.
     */
    override fun showTradeOrder(base: String, quote: String) {
        val intent = Intent(activity, TradeOrderActivity::class.java)
        intent.putExtra("extra_key", TradeOrderActivity.Extra(base, quote))
        activity.startActivity(intent)
    }

    override fun showQrCodeScanner() {
        val intent = Intent(activity, QrCodeScannerActivity::class.java)
        // Request code 1 is also used by the asset filter, order type, two-factor setup and stake
        // launches, so onActivityResult sees the same code for all of them.
        activity.startActivityForResult(intent, 1)
    }

    override fun showLinkBank() {
        val intent = Intent(activity, LinkBankActivity::class.java)
        activity.startActivity(intent)
    }

    /**
     * Builds the intent without starting it. The bound allows only AbstractActivity subclasses,
     * while openActivityClass accepts any Activity. Callers can add extras and then pass the
     * result to launchIntent.
     */
    override fun createActivityIntent(clazz: KClass<out AbstractActivity>): Intent {
        return Intent(activity, clazz.java)
    }

    override fun showUsdAchDepositDone() {
        val intent = Intent(activity, UsdAchDepositDoneActivity::class.java)
        activity.startActivity(intent)
    }

    /**
     * The address and summary are wrapped together, so the done screen gets both from the single
     * "extra_key" entry.
     */
    override fun showUsdWithdrawDone(address: TransferAddress, summary: TransferSummary) {
        val intent = Intent(activity, UsdWithdrawDoneActivity::class.java)
        intent.putExtra("extra_key", UsdWithdrawDoneActivity.Extra(address, summary))
        activity.startActivity(intent)
    }

    /**
     * This is an implicit intent, so any installed camera app may handle it, and with EXTRA_OUTPUT
     * that app writes the photo to output. The result reaches the held activity under the caller's
     * requestCode. If no app handles ACTION_IMAGE_CAPTURE, startActivityForResult throws
     * ActivityNotFoundException, which is not caught here.
     */
    override fun startImageCapture(requestCode: Int, output: Uri) {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output)
        activity.startActivityForResult(intent, requestCode)
    }

    override fun showResendLink(email: String) {
        val intent = Intent(activity, ResendLinkActivity::class.java)
        intent.putExtra("extra_key", ResendLinkActivity.Extra(email))
        activity.startActivity(intent)
    }

    /**
     * The whole mutable list goes into the Extra. The screen is started for a result with code 1,
     * the same code the QR scanner and others use.
     */
    override fun showAssetFilter(currencies: MutableList<CryptoCurrency>) {
        val intent = Intent(activity, AssetFilterActivity::class.java)
        intent.putExtra("extra_key", AssetFilterActivity.Extra(currencies))
        activity.startActivityForResult(intent, 1)
    }

    /**
     * Asks a gallery app to pick from the shared external images collection. The chosen item's
     * content URI comes back as the result intent's data under requestCode, and the same
     * ActivityNotFoundException case as image capture applies.
     */
    override fun startImagePick(requestCode: Int) {
        val galleryIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        activity.startActivityForResult(galleryIntent, requestCode)
    }

    override fun showVerifyBankDeposit(accountNumber: String, accountType: BankAccountType) {
        val intent = Intent(activity, VerifyBankDepositActivity::class.java)
        intent.putExtra("extra_key", VerifyBankDepositActivity.Extra(accountNumber, accountType))
        activity.startActivity(intent)
    }

    override fun showOrderType() {
        val intent = Intent(activity, OrderTypeActivity::class.java)
        // No arguments are sent. The chosen order type can only come back through onActivityResult
        // with code 1.
        activity.startActivityForResult(intent, 1)
    }

    override fun showWithdrawRecipient(input: AssetRole, balance: Balance, amount: BigDecimal) {
        val intent = Intent(activity, WithdrawRecipientActivity::class.java)
        // Extra receives balance, amount and input in that order, not in the method's parameter
        // order, so keep these positions matched when either signature changes.
        intent.putExtra("extra_key", WithdrawRecipientActivity.Extra(balance, amount, input))
        activity.startActivity(intent)
    }

    override fun showVerifyAccount() {
        val intent = Intent(activity, VerifyAccountActivity::class.java)
        activity.startActivity(intent)
    }

    override fun showPairSelection(selection: PairSelectionActivity.PairKind) {
        val intent = Intent(activity, PairSelectionActivity::class.java)
        // The PairKind value is the only argument, wrapped in the Extra.
        intent.putExtra("extra_key", PairSelectionActivity.Extra(selection))
        activity.startActivity(intent)
    }

    override fun showStakingCurrency() {
        // openActivityClass sends no extras, so the target starts with an empty intent.
        openActivityClass(StakingCurrencyActivity::class)
    }

    override fun showChangePassword() {
        val intent = Intent(activity, ChangePasswordActivity::class.java)
        activity.startActivity(intent)
    }

    override fun showManageUser() {
        openActivityClass(ManageUserActivity::class)
    }

    override fun showLoadingBank(publicToken: String) {
        val intent = Intent(activity, LoadingBankActivity::class.java)
        // The token string is passed unchanged inside the Extra.
        intent.putExtra("extra_key", LoadingBankActivity.Extra(publicToken))
        activity.startActivity(intent)
    }

    override fun showVerifyEmail(email: String) {
        val intent = Intent(activity, VerifyEmailActivity::class.java)
        intent.putExtra("extra_key", VerifyEmailActivity.Extra(email))
        activity.startActivity(intent)
    }

    override fun openTab(tab: MainTab) {
        val intent = Intent(activity, MainActivity::class.java)
        // The cast selects the Parcelable overload of putExtra. If the MainTab value is not
        // Parcelable, the cast throws ClassCastException before anything starts.
        intent.putExtra("extra_key", tab as Parcelable)
        // Start in a fresh task, clearing the back stack
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        activity.startActivity(intent)
    }

    override fun showCurrencyChart(base: String, quote: String) {
        val intent = Intent(activity, CurrencyChartActivity::class.java)
        intent.putExtra("extra_key", CurrencyChartActivity.Extra(quote, base))
        activity.startActivity(intent)
    }

    override fun showDebugEnvironment() {
        val intent = Intent(activity, DebugEnvironmentActivity::class.java)
        activity.startActivity(intent)
    }

    override fun showCurrencyDetails(balance: Balance) {
        val intent = Intent(activity, CurrencyDetailsActivity::class.java)
        intent.putExtra("extra_key", CurrencyDetailsActivity.Extra(balance))
        activity.startActivity(intent)
    }

    /**
     * Unlike the other result launches here, the request code comes from the caller, so the caller
     * decides which code onActivityResult receives for this screen.
     */
    override fun showTwoFactorAuthentication(requestCode: Int) {
        val intent = Intent(activity, TwoFactorAuthenticationActivity::class.java)
        activity.startActivityForResult(intent, requestCode)
    }

    override fun showAccountClosure(loading: Boolean) {
        val intent = Intent(activity, AccountClosureActivity::class.java)
        intent.putExtra("extra_key", AccountClosureActivity.Extra(loading))
        // Goes through launchIntent, which launches without a request code, so
        // AccountClosureActivity cannot return a result here.
        launchIntent(intent)
    }

    override fun showTerms() {
        // The intent comes from termsIntent built on the held activity. This startActivity is not
        // guarded, so an unresolvable intent throws.
        activity.startActivity(termsIntent(activity))
    }

    override fun showWithdrawPreviewSend(balance: Balance, amount: BigDecimal, input: AssetRole, address: String) {
        val intent = Intent(activity, WithdrawPreviewSendActivity::class.java)
        intent.putExtra("extra_key", WithdrawPreviewSendActivity.Extra(balance, amount, input, address))
        activity.startActivity(intent)
    }

    /**
     * First tries a market: URI, which resolves only when an app handles that scheme. If none
     * does, startActivity throws ActivityNotFoundException and the https listing page opens
     * instead. Both URIs use the running app's own package name, for example id=x.y for package
     * x.y. If the https intent also finds no handler, that second exception is not caught and
     * reaches the caller.
     */
    override fun openStoreListing() {
        try {
            activity.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${activity.packageName}"))
            )
        } catch (e: ActivityNotFoundException) {
            activity.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=${activity.packageName}")
                )
            )
        }
    }

    override fun showPosition() {
        openActivityClass(PositionActivity::class)
    }

    /**
     * setResult comes before finish so the result is recorded when the activity closes. Whoever
     * started this screen for a result receives RESULT_OK with data.
     */
    override fun finishWithResult(data: Intent) {
        activity.setResult(Activity.RESULT_OK, data)
        activity.finish()
    }

    override fun showUsdDepositSelection() {
        val intent = Intent(activity, UsdDepositSelectionActivity::class.java)
        activity.startActivity(intent)
    }

    /**
     * Starts the intent exactly as given, adding no flags, extras or request code, so the caller's
     * action, data and flags apply unchanged.
     */
    override fun launchIntent(intent: Intent) {
        activity.startActivity(intent)
    }

    override fun showVerifyBank() {
        val intent = Intent(activity, VerifyBankActivity::class.java)
        activity.startActivity(intent)
    }

    override fun showNewPassword(token: String) {
        val intent = Intent(activity, NewPasswordActivity::class.java)
        intent.putExtra("extra_key", NewPasswordActivity.Extra(token))
        activity.startActivity(intent)
    }

    override fun showTwoFactorSetup(qr: TwoFactorQr) {
        val intent = Intent(activity, SettingTwoFactorAuthenticationActivity::class.java)
        intent.putExtra("extra_key", SettingTwoFactorAuthenticationActivity.Extra(qr))
        // The two-factor QR data goes in the Extra, and the screen reports back under request code
        // 1.
        activity.startActivityForResult(intent, 1)
    }

    override fun showDepositConfirm(balance: Balance) {
        val intent = Intent(activity, DepositConfirmActivity::class.java)
        intent.putExtra("extra_key", DepositConfirmActivity.Extra(balance))
        activity.startActivity(intent)
    }

    override fun showTradeComplete(order: OrderResponse) {
        val intent = Intent(activity, TradeCompleteActivity::class.java)
        intent.putExtra("extra_key", TradeCompleteActivity.Extra(order))
        activity.startActivity(intent)
    }

    /**
     * Extra takes crypto, usd, currency and address, so currency moves from the first parameter to
     * the third position.
     */
    override fun showWithdrawTwoStepVerification(currency: String, crypto: BigDecimal, usd: BigDecimal, address: String) {
        val intent = Intent(activity, WithdrawTwoStepVerificationActivity::class.java)
        intent.putExtra("extra_key", WithdrawTwoStepVerificationActivity.Extra(crypto, usd, currency, address))
        activity.startActivity(intent)
    }

    override fun showDestinationInstruction(title: String, description: String) {
        val intent = Intent(activity, DestinationInstructionActivity::class.java)
        intent.putExtra("extra_key", DestinationInstructionActivity.Extra(title, description))
        // Request code 2 is shared with StakingDetailActivity in showStakingDetail.
        activity.startActivityForResult(intent, 2)
    }

    override fun restartApp() {
        // ProcessPhoenix starts the app again in a new process and ends the current one. In-memory
        // state is lost, and code after this call should not expect to keep running.
        ProcessPhoenix.triggerRebirth(activity)
    }

    /**
     * accountId may be null and goes into the Extra unchanged, so the confirm screen has to handle
     * a missing account.
     */
    override fun showUsdWithdrawConfirm(amount: BigDecimal, type: TransferMethod, accountId: String?) {
        val intent = Intent(activity, UsdWithdrawConfirmActivity::class.java)
        intent.putExtra("extra_key", UsdWithdrawConfirmActivity.Extra(amount, type, accountId))
        activity.startActivity(intent)
    }

    override fun showEnableTwoFactor(balance: Balance) {
        val intent = Intent(activity, EnableTwoFactorActivity::class.java)
        intent.putExtra("extra_key", EnableTwoFactorActivity.Extra(balance))
        activity.startActivity(intent)
    }

    override fun showVerifyPassword() {
        val intent = Intent(activity, VerifyPasswordActivity::class.java)
        // Request code 3 is shared with RoutingOptionsActivity in showRoutingOptions.
        activity.startActivityForResult(intent, 3)
    }

    override fun showSwitchAccount() {
        openActivityClass(SwitchAccountActivity::class)
    }

    override fun showTransaction() {
        openActivityClass(TransactionActivity::class)
    }

    override fun close() {
        // Finishes without setResult. If this screen was started for a result, its launcher
        // receives the Android default, RESULT_CANCELED, with no data.
        activity.finish()
    }

    override fun showUsdWithdrawSelection() {
        val intent = Intent(activity, UsdWithdrawSelectionActivity::class.java)
        activity.startActivity(intent)
    }

    override fun showUsdAchDepositConfirm(amount: BigDecimal) {
        val intent = Intent(activity, UsdAchDepositConfirmActivity::class.java)
        intent.putExtra("extra_key", UsdAchDepositConfirmActivity.Extra(amount))
        activity.startActivity(intent)
    }

    override fun showVerifyPhone(phone: String) {
        val intent = Intent(activity, VerifyPhoneActivity::class.java)
        intent.putExtra("extra_key", VerifyPhoneActivity.Extra(phone))
        activity.startActivity(intent)
    }

    override fun showUsdCurrencyDetails(balance: Balance) {
        val intent = Intent(activity, UsdCurrencyDetailsActivity::class.java)
        intent.putExtra("extra_key", UsdCurrencyDetailsActivity.Extra(balance))
        activity.startActivity(intent)
    }

    override fun showCreateAccount() {
        val intent = Intent(activity, CreateAccountActivity::class.java)
        activity.startActivity(intent)
    }

    override fun showPhotoView(uri: Uri) {
        val intent = Intent(activity, PhotoViewActivity::class.java)
        // The URI travels as the intent's data rather than under "extra_key", so the receiving
        // screen has to read it from the intent data.
        intent.data = uri
        activity.startActivity(intent)
    }

    override fun showGetStarted() {
        val intent = Intent(activity, GetStartedActivity::class.java)
        // These are the same flags as in openTab. The new screen starts in a cleared task, so the
        // held activity and everything below it are finished and back cannot return to them.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        activity.startActivity(intent)
    }

    override fun showWithdrawEmailVerification(crypto: BigDecimal, usd: BigDecimal, currency: String) {
        val intent = Intent(activity, WithdrawEmailVerificationActivity::class.java)
        intent.putExtra("extra_key", WithdrawEmailVerificationActivity.Extra(usd, crypto, currency))
        activity.startActivity(intent)
    }

    /**
     * Public helper that is not an AppNavigator override. It accepts any Activity subclass and
     * starts it with no extras, no flags and no request code, and the staking currency, manage
     * user, position, switch account and transaction launches go through it.
     */
    fun openActivityClass(clazz: KClass<out Activity>) {
        val intent = Intent(activity, clazz.java)
        activity.startActivity(intent)
    }

    override fun showWithdrawSuccess(crypto: BigDecimal, usd: BigDecimal, currency: String) {
        val intent = Intent(activity, WithdrawSuccessActivity::class.java)
        intent.putExtra("extra_key", WithdrawSuccessActivity.Extra(crypto, usd, currency))
        activity.startActivity(intent)
    }

    override fun showSelectBank(publicToken: String, banks: MutableList<BankAccount>) {
        val intent = Intent(activity, SelectBankActivity::class.java)
        // The public token and the list of bank accounts are wrapped together in one Extra.
        intent.putExtra("extra_key", SelectBankActivity.Extra(publicToken, banks))
        activity.startActivity(intent)
    }

    override fun showTwapInstruction() {
        val intent = Intent(activity, TwapInstructionActivity::class.java)
        // Request code 4 is used only here, so onActivityResult can identify this screen's result
        // by its code.
        activity.startActivityForResult(intent, 4)
    }

    override fun showStake(currency: StakingCurrency) {
        val intent = Intent(activity, StakeActivity::class.java)
        intent.putExtra("extra_key", StakeActivity.Extra(currency))
        // Uses request code 1, the same as the QR scanner, asset filter, order type and two-factor
        // setup launches.
        activity.startActivityForResult(intent, 1)
    }

    override fun showRoutingOptions(title: String) {
        val intent = Intent(activity, RoutingOptionsActivity::class.java)
        intent.putExtra("extra_key", RoutingOptionsActivity.Extra(title))
        activity.startActivityForResult(intent, 3)
    }

    override fun showSettingSecurity(balance: Balance?) {
        val intent = Intent(activity, SettingSecurityActivity::class.java)
        // balance may be null, and the Extra is then built with null, so the security screen must
        // work without a balance.
        intent.putExtra("extra_key", SettingSecurityActivity.Extra(balance))
        activity.startActivity(intent)
    }

    override fun showStakingDetail(currency: StakeableToken) {
        val intent = Intent(activity, StakingDetailActivity::class.java)
        intent.putExtra("extra_key", StakingDetailActivity.Extra(currency))
        // Started for a result with request code 2, distinct from StakeActivity's 1 in
        // showStake.
        activity.startActivityForResult(intent, 2)
    }

    override fun showCurrencyPick(selection: CurrencySelectionActivity.TransferType) {
        val intent = Intent(activity, CurrencySelectionActivity::class.java)
        intent.putExtra("extra_key", CurrencySelectionActivity.Extra(selection))
        // Started with startActivity, not for a result, so nothing from this screen reaches the
        // held activity's onActivityResult.
        activity.startActivity(intent)
    }
}
