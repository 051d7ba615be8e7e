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

/**
 * Screen and action routing used by features. Each call opens a screen, dialog or external action,
 * and the implementation decides how.
 */
public interface AppNavigator {
	void showNotificationList();

	void showSettingNotification();

	void showWithdrawAmount(Balance balance);

	void showResetPassword();

	void showVerifyBankConfirm(String accountId, BankAccountType type);

	void showSignIn();

	void showTradeOrder(String title, String message);

	void showQrCodeScanner();

	void showLinkBank();

	/**
	 * Builds an Intent for the given activity class and does not start it.
	 */
	Intent createActivityIntent(KClass<? extends AbstractActivity> activity);

	void showUsdAchDepositDone();

	void showUsdWithdrawDone(TransferAddress address, TransferSummary transfer);

	void startImageCapture(int code, Uri result);

	void showResendLink(String message);

	void showAssetFilter(List<CryptoCurrency> currencies);

	void startImagePick(int position);

	void showVerifyBankDeposit(String accountId, BankAccountType type);

	void showOrderType();

	void showWithdrawRecipient(AssetRole role, Balance balance, BigDecimal amount);

	void showVerifyAccount();

	void showPairSelection(PairSelectionActivity.PairKind kind);

	void showStakingCurrency();

	void showChangePassword();

	void showManageUser();

	void showLoadingBank(String url);

	void showVerifyEmail(String address);

	void openTab(MainTab tab);

	void showCurrencyChart(String transferId, String status);

	void showDebugEnvironment();

	void showCurrencyDetails(Balance balance);

	void showTwoFactorAuthentication(int messageResId);

	void showAccountClosure(boolean loading);

	void showTerms();

	void showWithdrawPreviewSend(Balance balance, BigDecimal commission, AssetRole asset, String type);

	void openStoreListing();

	void showPosition();

	/**
	 * Hands the Intent back as this screen's result and closes this screen.
	 */
	void finishWithResult(Intent intent);

	void showUsdDepositSelection();

	void launchIntent(Intent intent);

	void showVerifyBank();

	void showNewPassword(String currency);

	void showTwoFactorSetup(TwoFactorQr qr);

	void showDepositConfirm(Balance balance);

	void showTradeComplete(OrderResponse order);

	void showWithdrawTwoStepVerification(String pair, BigDecimal amount, BigDecimal quantity, String type);

	void showDestinationInstruction(String message, String caption);

	void restartApp();

	void showUsdWithdrawConfirm(BigDecimal amount, TransferMethod type, String pair);

	void showEnableTwoFactor(Balance balance);

	void showVerifyPassword();

	void showSwitchAccount();

	void showTransaction();

	void close();

	void showUsdWithdrawSelection();

	void showUsdAchDepositConfirm(BigDecimal commission);

	void showVerifyPhone(String partner);

	void showUsdCurrencyDetails(Balance balance);

	void showCreateAccount();

	/**
	 * Opens the Uri in PhotoViewActivity.
	 */
	void showPhotoView(Uri uri);

	void showGetStarted();

	void showWithdrawEmailVerification(BigDecimal balance, BigDecimal lockedBalance, String asset);

	void showWithdrawSuccess(BigDecimal fee, BigDecimal fraction, String port);

	void showSelectBank(String asset, List<BankAccount> accounts);

	void showTwapInstruction();

	void showStake(StakingCurrency stake);

	void showRoutingOptions(String phoneNumber);

	void showSettingSecurity(Balance balance);

	void showStakingDetail(StakeableToken stake);

	void showCurrencyPick(CurrencySelectionActivity.TransferType type);

	default void openHomeTab() {
		DefaultNavigation.openHomeTab(this);
	}

	/**
	 * Holds default behaviour as static helpers that take the navigator as an explicit receiver.
	 */
	final class DefaultNavigation {

		/**
		 * Always opens MainTab.HOME through the given navigator's openTab. It adds no logic of its
		 * own.
		 */
		public static void openHomeTab(AppNavigator receiver) {
			receiver.openTab(MainTab.HOME);
		}
	}
}
