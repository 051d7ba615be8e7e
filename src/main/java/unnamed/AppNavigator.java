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
	void showSplash();

	void showLogin();

	void showBalance(Balance balance);

	void showSettings();

	void showBankAccountDetails(String accountId, BankAccountType type);

	void showPrivacy();

	void showDialog(String title, String message);

	void showHelp();

	void showProfile();

	/**
	 * Builds an Intent for the given activity class and does not start it.
	 */
	Intent createActivityIntent(KClass<? extends AbstractActivity> activity);

	void showOrders();

	void showTransferConfirmation(TransferAddress address, TransferSummary transfer);

	void setResultWithUri(int code, Uri result);

	void showError(String message);

	void showCurrencies(List<CryptoCurrency> currencies);

	void showTab(int position);

	void showBankAccountEdit(String accountId, BankAccountType type);

	void showOrderType();

	void showTradeSummary(AssetRole role, Balance balance, BigDecimal amount);

	void showTransfers();

	void showPairSelection(PairSelectionActivity.PairKind kind);

	void showDeposit();

	void showWithdraw();

	void showVerification();

	void showUrl(String url);

	void showAddress(String address);

	void openTab(MainTab tab);

	void showTransferResult(String transferId, String status);

	void goBack();

	void showBalanceDetails(Balance balance);

	void showMessageRes(int messageResId);

	void setLoading(boolean loading);

	void showTerms();

	void showOrderPreview(Balance balance, BigDecimal commission, AssetRole asset, String type);

	void showAccounts();

	void showStaking();

	/**
	 * Pair with startIntentForResult when a result is expected back.
	 */
	void startIntent(Intent intent);

	void showRewards();

	void startIntentForResult(Intent intent);

	void showStakeHistory();

	void showTokenDetail(String currency);

	void showTwoFactorSetup(TwoFactorQr qr);

	void showAvailableBalance(Balance balance);

	void showOrderResult(OrderResponse order);

	void showQuote(String pair, BigDecimal amount, BigDecimal quantity, String type);

	void showConfirm(String message, String caption);

	void showRefresh();

	void showAmount(BigDecimal amount, TransferMethod type, String pair);

	void showLimits(Balance balance);

	void showCurrencySelection();

	void showHistory();

	void showCurrencyList();

	void showIntro();

	void showSupport();

	void showFee(BigDecimal commission);

	void showLink(String partner);

	void showHoldings(Balance balance);

	void showScan();

	/**
	 * Opens any Uri, while showUrl takes a plain string.
	 */
	void openUri(Uri uri);

	void showCamera();

	void showSwapPreview(BigDecimal balance, BigDecimal lockedBalance, String asset);

	void showSwapConfirm(BigDecimal fee, BigDecimal fraction, String port);

	void showBankAccounts(String asset, List<BankAccount> accounts);

	void showEmpty();

	void showStakingDetail(StakingCurrency stake);

	void showPhone(String phoneNumber);

	void showTotal(Balance balance);

	void showStake(StakeableToken stake);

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
