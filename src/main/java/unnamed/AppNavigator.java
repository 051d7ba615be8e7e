/*
 * Declares the app's navigation actions: methods open screens, start image capture or pick flows,
 * launch intents, restart the app or end the current screen, each taking the data the target needs
 * as parameters. Implementations decide how a call is carried out, and createActivityIntent is the
 * only member that returns a value instead of acting. openHomeTab is the one default method, and
 * it goes through the nested DefaultNavigation helper to openTab, so it follows whatever an
 * implementation does for tabs.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.evrofen.android.app.core.AbstractActivity;
import com.evrofen.android.app.feature.currency.selection.currency.CurrencySelectionActivity;
import com.evrofen.android.app.feature.currency.selection.pair.PairSelectionActivity;
import com.evrofen.android.app.feature.main.MainTab;
import com.evrofen.android.app.model.TransferAddress;
import com.evrofen.android.app.model.TransferSummary;
import com.evrofen.android.app.model.TwoFactorQr;
import com.evrofen.android.client.model.BankAccountType;
import com.evrofen.android.client.model.StakeableToken;
import com.evrofen.android.client.model.StakingCurrency;
import com.evrofen.android.client.response.CryptoCurrency;
import com.evrofen.android.client.response.Balance;
import com.evrofen.android.client.response.BankAccount;
import com.evrofen.android.client.response.OrderResponse;

import java.math.BigDecimal;
import java.util.List;

import kotlin.reflect.KClass;

public interface AppNavigator {
	void showNotificationList();

	void showSettingNotification();

	void showWithdrawAmount(Balance balance);

	void showResetPassword();

	void showVerifyBankConfirm(String accountNumber, BankAccountType accountType);

	void showSignIn();

	void showTradeOrder(String base, String quote);

	void showQrCodeScanner();

	void showLinkBank();

	/**
	 * Builds an Intent for the given activity class, given as a Kotlin KClass, without starting
	 * it, leaving extras and launching to the caller.
	 */
	Intent createActivityIntent(KClass<? extends AbstractActivity> clazz);

	void showUsdAchDepositDone();

	void showUsdWithdrawDone(TransferAddress address, TransferSummary summary);

	/**
	 * Takes a request code next to the output Uri; startImagePick and showTwoFactorAuthentication
	 * take the same kind of code.
	 */
	void startImageCapture(int requestCode, Uri output);

	void showResendLink(String email);

	void showAssetFilter(List<CryptoCurrency> currencies);

	void startImagePick(int requestCode);

	void showVerifyBankDeposit(String accountNumber, BankAccountType accountType);

	void showOrderType();

	/**
	 * Its parameters extend those of showWithdrawAmount with an AssetRole and an amount, and
	 * showWithdrawPreviewSend takes all of them plus an address.
	 */
	void showWithdrawRecipient(AssetRole input, Balance balance, BigDecimal amount);

	void showVerifyAccount();

	void showPairSelection(PairSelectionActivity.PairKind selection);

	void showStakingCurrency();

	void showChangePassword();

	void showManageUser();

	void showLoadingBank(String publicToken);

	void showVerifyEmail(String email);

	void openTab(MainTab tab);

	void showCurrencyChart(String base, String quote);

	void showDebugEnvironment();

	void showCurrencyDetails(Balance balance);

	void showTwoFactorAuthentication(int requestCode);

	void showAccountClosure(boolean loading);

	void showTerms();

	void showWithdrawPreviewSend(Balance balance, BigDecimal amount, AssetRole input, String address);

	void openStoreListing();

	void showPosition();

	/**
	 * Hands the Intent back as this screen's result and closes this screen.
	 */
	void finishWithResult(Intent data);

	void showUsdDepositSelection();

	void launchIntent(Intent intent);

	void showVerifyBank();

	void showNewPassword(String token);

	void showTwoFactorSetup(TwoFactorQr qr);

	void showDepositConfirm(Balance balance);

	void showTradeComplete(OrderResponse order);

	/**
	 * Amounts come as separate crypto and usd BigDecimal values plus a currency string, the same
	 * shape as showWithdrawEmailVerification and showWithdrawSuccess.
	 */
	void showWithdrawTwoStepVerification(String currency, BigDecimal crypto, BigDecimal usd, String address);

	void showDestinationInstruction(String title, String description);

	void restartApp();

	void showUsdWithdrawConfirm(BigDecimal amount, TransferMethod type, String accountId);

	void showEnableTwoFactor(Balance balance);

	void showVerifyPassword();

	void showSwitchAccount();

	void showTransaction();

	void close();

	void showUsdWithdrawSelection();

	void showUsdAchDepositConfirm(BigDecimal amount);

	void showVerifyPhone(String phone);

	void showUsdCurrencyDetails(Balance balance);

	void showCreateAccount();

	/**
	 * Opens the Uri in PhotoViewActivity.
	 */
	void showPhotoView(Uri uri);

	void showGetStarted();

	void showWithdrawEmailVerification(BigDecimal crypto, BigDecimal usd, String currency);

	void showWithdrawSuccess(BigDecimal crypto, BigDecimal usd, String currency);

	void showSelectBank(String publicToken, List<BankAccount> banks);

	void showTwapInstruction();

	void showStake(StakingCurrency currency);

	void showRoutingOptions(String title);

	void showSettingSecurity(Balance balance);

	void showStakingDetail(StakeableToken currency);

	void showCurrencyPick(CurrencySelectionActivity.TransferType selection);

	/**
	 * Delegates to DefaultNavigation, so the body lives in one static method that can also be
	 * called with any navigator as receiver.
	 */
	default void openHomeTab() {
		DefaultNavigation.openHomeTab(this);
	}

	/**
	 * Stateless holder for the static body of openHomeTab, taking the navigator as an explicit
	 * receiver.
	 */
	final class DefaultNavigation {

		/**
		 * Calls openTab on the receiver, so an implementation's own openTab decides how the home
		 * tab is shown.
		 */
		public static void openHomeTab(AppNavigator receiver) {
			receiver.openTab(MainTab.HOME);
		}
	}
}
