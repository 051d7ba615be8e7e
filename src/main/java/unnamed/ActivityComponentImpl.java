/*
 * Builds and injects the objects each screen of the app needs, for one activity at a time. The
 * constructor creates seventy-one numbered providers, and the nested SwitchingProvider maps each
 * index to a factory that builds that screen's presenter or view model. Every inject method fills
 * the same eight base fields from the app component, with securityManager built by
 * createAuthHelper from the held activity, then adds any screen-specific factory read from the
 * provider fields. The factories' create methods fetch app-wide objects from the app component
 * when they are called, not when the factory is made. Order-entry presenters also get an
 * OrderEntryViewModel from createSessionFactory. View and fragment builders get the same app and
 * retained components, with this component as their parent.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.evrofen.android.app.core.AbstractActivity;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.evrofen.android.app.feature.account.AccountClosureActivity;
import com.evrofen.android.app.feature.account.AccountClosureNoticeActivity;
import com.evrofen.android.app.feature.account.AccountClosureThanksActivity;
import com.evrofen.android.app.feature.assetfilter.AssetFilterActivity;
import com.evrofen.android.app.feature.assetfilter.AssetFilterPresenter;
import com.evrofen.android.app.feature.bank.link.LinkBankActivity;
import com.evrofen.android.app.feature.bank.link.LinkBankPresenter;
import com.evrofen.android.app.feature.bank.loading.LoadingBankActivity;
import com.evrofen.android.app.feature.bank.loading.LoadingBankPresenter;
import com.evrofen.android.app.feature.bank.select.SelectBankActivity;
import com.evrofen.android.app.feature.bank.select.SelectBankPresenter;
import com.evrofen.android.app.feature.bank.verify.BankVerifyPresenter;
import com.evrofen.android.app.feature.bank.verify.VerifyBankActivity;
import com.evrofen.android.app.feature.bank.verifyconfirm.VerifyBankConfirmActivity;
import com.evrofen.android.app.feature.bank.verifydeposit.VerifyBankDepositActivity;
import com.evrofen.android.app.feature.bank.verifydeposit.VerifyBankDepositPresenter;
import com.evrofen.android.app.feature.currency.chart.CurrencyChartActivity;
import com.evrofen.android.app.feature.currency.chart.CurrencyChartPresenter;
import com.evrofen.android.app.feature.currency.chart.ChartAction.ShowOrderBottomSheet;
import com.evrofen.android.app.feature.currency.details.CurrencyDetailsActivity;
import com.evrofen.android.app.feature.currency.details.CurrencyDetailsPresenter;
import com.evrofen.android.app.feature.currency.order.OrderPresenter;
import com.evrofen.android.app.feature.currency.order.OrderView;
import com.evrofen.android.app.feature.currency.orderoptions.destination.DestinationInstructionActivity;
import com.evrofen.android.app.feature.currency.orderoptions.destination.DestinationInstructionPresenter;
import com.evrofen.android.app.feature.currency.orderoptions.routing.RoutingOptionsActivity;
import com.evrofen.android.app.feature.currency.orderoptions.routing.RoutingOptionsPresenter;
import com.evrofen.android.app.feature.currency.orderoptions.twap.TwapInstructionActivity;
import com.evrofen.android.app.feature.currency.orderoptions.twap.TwapInstructionViewModel;
import com.evrofen.android.app.feature.currency.ordertype.OrderTypeActivity;
import com.evrofen.android.app.feature.currency.ordertype.OrderTypePresenter;
import com.evrofen.android.app.feature.currency.selection.currency.CurrencySelectionActivity;
import com.evrofen.android.app.feature.currency.selection.currency.CurrencySelectionViewModel;
import com.evrofen.android.app.feature.currency.selection.pair.CurrencySelectionPresenter;
import com.evrofen.android.app.feature.currency.selection.pair.PairSelectionActivity;
import com.evrofen.android.app.feature.currency.usd.UsdCurrencyDetailsActivity;
import com.evrofen.android.app.feature.currency.usd.UsdCurrencyDetailsPresenter;
import com.evrofen.android.app.feature.debug.DebugEnvironmentActivity;
import com.evrofen.android.app.feature.deposit.crypto.confirm.DepositConfirmActivity;
import com.evrofen.android.app.feature.deposit.crypto.send.DepositSendActivity;
import com.evrofen.android.app.feature.deposit.crypto.send.DepositSendPresenter;
import com.evrofen.android.app.feature.deposit.usd.ach.confirm.UsdAchDepositConfirmActivity;
import com.evrofen.android.app.feature.deposit.usd.ach.confirm.UsdAchDepositConfirmPresenter;
import com.evrofen.android.app.feature.deposit.usd.ach.done.UsdAchDepositDoneActivity;
import com.evrofen.android.app.feature.deposit.usd.ach.preview.DepositPreviewPresenter;
import com.evrofen.android.app.feature.deposit.usd.ach.preview.UsdAchDepositPreviewActivity;
import com.evrofen.android.app.feature.deposit.usd.selection.UsdDepositSelectionActivity;
import com.evrofen.android.app.feature.deposit.usd.wire.UsdWireDepositActivity;
import com.evrofen.android.app.feature.landing.LandingActivity;
import com.evrofen.android.app.feature.landing.LandingPresenter;
import com.evrofen.android.app.feature.main.MainActivity;
import com.evrofen.android.app.feature.main.MainPresenter;
import com.evrofen.android.app.feature.main.account.manage.invite.InvitePresenter;
import com.evrofen.android.app.feature.main.account.manage.invite.InviteTeammatesActivity;
import com.evrofen.android.app.feature.main.account.manage.manage.ManageTeammatesActivity;
import com.evrofen.android.app.feature.main.account.manage.manage.ManageTeammatesPresenter;
import com.evrofen.android.app.feature.main.account.position.PositionActivity;
import com.evrofen.android.app.feature.main.account.position.PositionsPresenter;
import com.evrofen.android.app.feature.main.account.switchaccount.AccountSwitchPresenter;
import com.evrofen.android.app.feature.main.account.switchaccount.SwitchAccountActivity;
import com.evrofen.android.app.feature.notification.NotificationListActivity;
import com.evrofen.android.app.feature.notification.NotificationPresenter;
import com.evrofen.android.app.feature.onboarding.createaccount.CreateAccountActivity;
import com.evrofen.android.app.feature.onboarding.createaccount.CreateAccountPresenter;
import com.evrofen.android.app.feature.onboarding.getstarted.GetStartedActivity;
import com.evrofen.android.app.feature.onboarding.getstarted.GetStartedPresenter;
import com.evrofen.android.app.feature.onboarding.verifyaccount.VerifyAccountActivity;
import com.evrofen.android.app.feature.onboarding.verifyaccount.VerifyAccountPresenter;
import com.evrofen.android.app.feature.onboarding.verifyemail.VerifyEmailActivity;
import com.evrofen.android.app.feature.onboarding.verifyemail.VerifyEmailPresenter;
import com.evrofen.android.app.feature.onboarding.verifyphone.VerifyPhoneActivity;
import com.evrofen.android.app.feature.onboarding.verifyphone.VerifyPhonePresenter;
import com.evrofen.android.app.feature.photoview.PhotoViewActivity;
import com.evrofen.android.app.feature.qrcode.QrCodeScannerActivity;
import com.evrofen.android.app.feature.setting.changepassword.ChangePasswordActivity;
import com.evrofen.android.app.feature.setting.changepassword.ChangePasswordPresenter;
import com.evrofen.android.app.feature.setting.notification.NotificationSettingsPresenter;
import com.evrofen.android.app.feature.setting.notification.SettingNotificationActivity;
import com.evrofen.android.app.feature.setting.security.SecuritySettingPresenter;
import com.evrofen.android.app.feature.setting.security.SettingSecurityActivity;
import com.evrofen.android.app.feature.setting.security.pincode.create.CreatePinCodeActivity;
import com.evrofen.android.app.feature.setting.security.pincode.create.CreatePinCodePresenter;
import com.evrofen.android.app.feature.setting.security.pincode.verify.VerifyPinCodeActivity;
import com.evrofen.android.app.feature.setting.security.pincode.verify_identity.VerifyPinCodeIdentityActivity;
import com.evrofen.android.app.feature.setting.security.pincode.verify_identity.VerifyPinCodeIdentityPresenter;
import com.evrofen.android.app.feature.setting.twofa.SettingTwoFactorAuthenticationActivity;
import com.evrofen.android.app.feature.setting.verifypassword.VerifyPasswordActivity;
import com.evrofen.android.app.feature.setting.verifypassword.VerifyPasswordPresenter;
import com.evrofen.android.app.feature.signin.entercode.EnterCodeActivity;
import com.evrofen.android.app.feature.signin.entercode.EnterCodePresenter;
import com.evrofen.android.app.feature.signin.newpassword.NewPasswordActivity;
import com.evrofen.android.app.feature.signin.newpassword.NewPasswordPresenter;
import com.evrofen.android.app.feature.signin.resendlink.ResendLinkActivity;
import com.evrofen.android.app.feature.signin.resendlink.ResendLinkPresenter;
import com.evrofen.android.app.feature.signin.resetpassword.ResetPasswordActivity;
import com.evrofen.android.app.feature.signin.resetpassword.ResetPasswordPresenter;
import com.evrofen.android.app.feature.signin.signin.SignInActivity;
import com.evrofen.android.app.feature.signin.signin.SignInPresenter;
import com.evrofen.android.app.feature.staking.currency.StakingCurrencyActivity;
import com.evrofen.android.app.feature.staking.currency.StakingCurrencyPresenter;
import com.evrofen.android.app.feature.staking.detail.StakingDetailActivity;
import com.evrofen.android.app.feature.staking.detail.StakingDetailPresenter;
import com.evrofen.android.app.feature.staking.stake.StakeActivity;
import com.evrofen.android.app.feature.staking.stake.StakePresenter;
import com.evrofen.android.app.feature.trade.complete.TradeCompleteActivity;
import com.evrofen.android.app.feature.trade.order.TradeOrderActivity;
import com.evrofen.android.app.feature.trade.order.TradeOrderPresenter;
import com.evrofen.android.app.feature.trade.preview.TradePreviewActivity;
import com.evrofen.android.app.feature.trade.preview.TradePreviewPresenter;
import com.evrofen.android.app.feature.transaction.TransactionActivity;
import com.evrofen.android.app.feature.transaction.TransactionPresenter;
import com.evrofen.android.app.feature.twofa.TwoFactorAuthenticationActivity;
import com.evrofen.android.app.feature.twofa.TwoFactorPresenter;
import com.evrofen.android.app.feature.withdraw.crypto.amount.WithdrawAmountActivity;
import com.evrofen.android.app.feature.withdraw.crypto.amount.WithdrawAmountPresenter;
import com.evrofen.android.app.feature.withdraw.crypto.previewsend.WithdrawPreviewSendActivity;
import com.evrofen.android.app.feature.withdraw.crypto.previewsend.WithdrawPreviewSendPresenter;
import com.evrofen.android.app.feature.withdraw.crypto.recipient.WithdrawRecipientActivity;
import com.evrofen.android.app.feature.withdraw.crypto.recipient.WithdrawRecipientPresenter;
import com.evrofen.android.app.feature.withdraw.crypto.success.WithdrawSuccessActivity;
import com.evrofen.android.app.feature.withdraw.crypto.success.WithdrawSuccessPresenter;
import com.evrofen.android.app.feature.withdraw.emailverification.WithdrawEmailVerificationActivity;
import com.evrofen.android.app.feature.withdraw.emailverification.WithdrawEmailVerificationPresenter;
import com.evrofen.android.app.feature.withdraw.enable2fa.EnableTwoFactorActivity;
import com.evrofen.android.app.feature.withdraw.twostepverification.TwoStepVerificationViewModel;
import com.evrofen.android.app.feature.withdraw.twostepverification.WithdrawTwoStepVerificationActivity;
import com.evrofen.android.app.feature.withdraw.usd.confirm.UsdWithdrawConfirmActivity;
import com.evrofen.android.app.feature.withdraw.usd.confirm.WithdrawConfirmPresenter;
import com.evrofen.android.app.feature.withdraw.usd.done.UsdWithdrawDoneActivity;
import com.evrofen.android.app.feature.withdraw.usd.review.UsdWithdrawReviewActivity;
import com.evrofen.android.app.feature.withdraw.usd.review.UsdWithdrawReviewPresenter;
import com.evrofen.android.app.feature.withdraw.usd.selection.UsdWithdrawSelectionActivity;

import kotlin.Pair;

/**
 * Overrides the inject and builder methods of ActivityComponentBase. A new screen needs an inject
 * method here, usually a provider field, a constructor line with a fresh index, and a matching
 * case in SwitchingProvider.get.
 */
public final class ActivityComponentImpl extends ActivityComponentBase {
   /**
    * The one activity this component serves. createAuthHelper and the factories in slots 47 and 48
    * build their BiometricManager from it, so the objects made from those paths belong to this
    * activity and should not outlive it.
    */
   public final Activity activity;
   public final AppComponent appComponent;
   /**
    * Always the same object as this, because it is assigned first in the constructor. The view and
    * fragment builders receive it as their parent activity component.
    */
   public final ActivityComponentImpl self;
   /**
    * Only passed on, to the view, fragment and view-model builders. No inject method or factory in
    * this class reads it.
    */
   public final RetainedComponent retainedComponent;
   /**
    * Slot 0. Each provider field below gets the index written next to it in the constructor. In
    * SwitchingProvider.get that same number chooses which factory is built, so a field's declared
    * factory type and its case must agree.
    */
   public InstanceProvider<AssetFilterPresenter.Factory> assetFilterProvider;
   public InstanceProvider<LinkBankPresenter.Factory> linkBankProvider;
   public InstanceProvider<LoadingBankPresenter.LoadingBankPresenterFactory> loadingBankProvider;
   public InstanceProvider<SelectBankPresenter.SelectBankPresenterFactory> selectBankProvider;
   public InstanceProvider<BankVerifyPresenter.Factory> verifyBankProvider;
   public InstanceProvider<VerifyBankDepositPresenter.Factory> verifyBankDepositProvider;
   /**
    * Slots 6 to 18 all feed inject(CurrencyChartActivity): the chart presenter factory, the order
    * container factory in slot 7, and eleven order-type factories in slots 8 to 18.
    */
   public InstanceProvider<CurrencyChartPresenter.Factory> currencyChartProvider;
   /**
    * Slot 7. Its create method takes a kotlin Pair from the caller and passes it to the
    * OrderPresenter unchanged.
    */
   public InstanceProvider<OrderPresenter.OrderPresenterFactory> currencyOrderProvider;
   public InstanceProvider<InstantOrderPresenter.Factory> instantOrderProvider;
   public InstanceProvider<SmartRoutingOrderPresenter.Factory> smartRoutingOrderProvider;
   public InstanceProvider<IocOrderPresenter.Factory> iocOrderProvider;
   public InstanceProvider<LimitOrderPresenter.Factory> limitOrderProvider;
   public InstanceProvider<MarketOrderPresenter.Factory> marketOrderProvider;
   public InstanceProvider<StopOrderPresenter.Factory> stopOrderProvider;
   public InstanceProvider<PolarBearOrderPresenter.Factory> polarBearOrderProvider;
   public InstanceProvider<TrailingStopOrderPresenter.Factory> trailingStopOrderProvider;
   public InstanceProvider<HareOrderPresenter.Factory> hareOrderProvider;
   public InstanceProvider<TwapOrderPresenter.Factory> twapOrderProvider;
   public InstanceProvider<GorillaOrderPresenter.Factory> gorillaOrderProvider;
   public InstanceProvider<CurrencyDetailsPresenter.Factory> currencyDetailsProvider;
   public InstanceProvider<DestinationInstructionPresenter.Factory> destinationInstructionProvider;
   public InstanceProvider<RoutingOptionsPresenter.PresenterFactory> routingOptionsProvider;
   public InstanceProvider<TwapInstructionViewModel.Factory> twapInstructionProvider;
   /**
    * Slot 23. This is one of four cases in SwitchingProvider.get that construct a named
    * FactoryImpl class instead of an inline anonymous factory.
    */
   public InstanceProvider<OrderTypePresenter.Factory> orderTypeProvider;
   /**
    * Slot 24 serves CurrencySelectionActivity. Slot 25 on the next line serves
    * PairSelectionActivity. Both factories pass the same three app-wide objects in the same order.
    */
   public InstanceProvider<CurrencySelectionViewModel.Factory> currencySelectionProvider;
   public InstanceProvider<CurrencySelectionPresenter.Factory> pairSelectionProvider;
   public InstanceProvider<UsdCurrencyDetailsPresenter.PresenterFactory> usdCurrencyDetailsProvider;
   public InstanceProvider<DepositSendPresenter.Factory> depositSendProvider;
   public InstanceProvider<UsdAchDepositConfirmPresenter.Factory> usdAchDepositConfirmProvider;
   public InstanceProvider<DepositPreviewPresenter.DepositPreviewFactory> usdAchDepositPreviewProvider;
   public InstanceProvider<LandingPresenter.Factory> landingProvider;
   /**
    * Slots 31 to 35 are read together by inject(MainActivity), which stores them under the field
    * names homeFactory, walletFactory, accountFactory, stakingFactory and mainFactory.
    */
   public InstanceProvider<MainTradePresenter.Factory> mainTradeProvider;
   public InstanceProvider<WalletPresenter.Factory> walletProvider;
   public InstanceProvider<MainMenuPresenter.PresenterFactory> mainMenuProvider;
   public InstanceProvider<StakingPresenter.Factory> stakingProvider;
   public InstanceProvider<MainPresenter.Factory> mainProvider;
   public InstanceProvider<InvitePresenter.Factory> inviteTeammatesProvider;
   public InstanceProvider<ManageTeammatesPresenter.Factory> manageTeammatesProvider;
   public InstanceProvider<PositionsPresenter.PositionsPresenterFactory> positionProvider;
   public InstanceProvider<AccountSwitchPresenter.PresenterFactory> switchAccountProvider;
   public InstanceProvider<NotificationPresenter.Factory> notificationProvider;
   public InstanceProvider<CreateAccountPresenter.Factory> createAccountProvider;
   public InstanceProvider<GetStartedPresenter.Factory> getStartedProvider;
   public InstanceProvider<VerifyAccountPresenter.Factory> verifyAccountProvider;
   public InstanceProvider<VerifyEmailPresenter.Factory> verifyEmailProvider;
   public InstanceProvider<VerifyPhonePresenter.Factory> verifyPhoneProvider;
   public InstanceProvider<ChangePasswordPresenter.Factory> changePasswordProvider;
   public InstanceProvider<SecuritySettingPresenter.Factory> securityProvider;
   public InstanceProvider<VerifyPinCodeIdentityPresenter.PresenterFactory> verifyIdentityProvider;
   /**
    * Written with its full package name because the imported simple name TwoFactorPresenter
    * already refers to the twofa feature's presenter used by slot 62. This one is slot 49, for
    * SettingTwoFactorAuthenticationActivity.
    */
   public InstanceProvider<com.evrofen.android.app.feature.setting.twofa.TwoFactorPresenter.PresenterFactory> twoFactorSettingProvider;
   /**
    * Slot 50, filled in SwitchingProvider.get by constructing VerifyPasswordPresenterFactoryImpl
    * directly.
    */
   public InstanceProvider<VerifyPasswordPresenter.PresenterFactory> verifyPasswordProvider;
   public InstanceProvider<EnterCodePresenter.EnterCodePresenterFactory> enterCodeProvider;
   public InstanceProvider<NewPasswordPresenter.PresenterFactory> newPasswordProvider;
   public InstanceProvider<ResendLinkPresenter.Factory> resendLinkProvider;
   public InstanceProvider<ResetPasswordPresenter.Factory> resetPasswordProvider;
   public InstanceProvider<SignInPresenter.Factory> signInProvider;
   public InstanceProvider<StakingCurrencyPresenter.Factory> stakingCurrencyProvider;
   public InstanceProvider<StakingDetailPresenter.PresenterFactory> stakingDetailProvider;
   public InstanceProvider<StakePresenter.Factory> stakeProvider;
   public InstanceProvider<TradeOrderPresenter.Factory> tradeOrderProvider;
   public InstanceProvider<TradePreviewPresenter.PresenterFactory> tradePreviewProvider;
   public InstanceProvider<TransactionPresenter.TransactionPresenterFactory> transactionProvider;
   /**
    * Slot 62 uses the imported feature.twofa TwoFactorPresenter, not the settings one in slot 49.
    * Each slot is created by a different case.
    */
   public InstanceProvider<TwoFactorPresenter.PresenterFactory> twoFactorProvider;
   public InstanceProvider<WithdrawAmountPresenter.Factory> withdrawAmountProvider;
   public InstanceProvider<WithdrawPreviewSendPresenter.Factory> withdrawPreviewSendProvider;
   public InstanceProvider<WithdrawRecipientPresenter.Factory> withdrawRecipientProvider;
   public InstanceProvider<WithdrawSuccessPresenter.Factory> withdrawSuccessProvider;
   public InstanceProvider<WithdrawEmailVerificationPresenter.Factory> withdrawEmailVerificationProvider;
   /**
    * Slot 68. The field type is a view-model factory, but it is wired and injected the same way as
    * the presenter factories around it.
    */
   public InstanceProvider<TwoStepVerificationViewModel.Factory> withdrawTwoStepProvider;
   public InstanceProvider<WithdrawConfirmPresenter.Factory> usdWithdrawConfirmProvider;
   /**
    * Slot 70 is the highest index. SwitchingProvider.get has cases for 0 through 70, and any other
    * number falls to its default branch.
    */
   public InstanceProvider<UsdWithdrawReviewPresenter.UsdWithdrawReviewPresenterFactory> usdWithdrawReviewProvider;

   /**
    * Fills the four final fields, then creates every provider up front. Nothing is fetched from
    * the app component yet: the base fields are read only in the inject methods, and the
    * factories' dependencies only inside their create methods.
    */
   public ActivityComponentImpl(AppComponent appComponent, RetainedComponent retainedComponent,
         Activity activity) {
      // Assigned before anything else, so self is already set by the time this is handed to any
      // provider below.
      this.self = this;
      // The app component, retained component and activity are stored before the first
      // ActivityProviders.create call. Each call receives this, so anything it later reads from
      // the component finds these fields set.
      this.appComponent = appComponent;
      this.retainedComponent = retainedComponent;
      this.activity = activity;
      // Every call passes the app component, this component and a slot number. For example, 0 here
      // and case 0 in SwitchingProvider.get both mean the AssetFilterPresenter factory.
      // Renumbering one side without the other would hand a field the wrong factory type.
      this.assetFilterProvider = ActivityProviders.create(appComponent, this, 0);
      this.linkBankProvider = ActivityProviders.create(appComponent, this, 1);
      this.loadingBankProvider = ActivityProviders.create(appComponent, this, 2);
      this.selectBankProvider = ActivityProviders.create(appComponent, this, 3);
      this.verifyBankProvider = ActivityProviders.create(appComponent, this, 4);
      this.verifyBankDepositProvider = ActivityProviders.create(appComponent, this, 5);
      this.currencyChartProvider = ActivityProviders.create(appComponent, this, 6);
      // Index 7 sits between the chart presenter (6) and the first order-type factory (8).
      // inject(CurrencyChartActivity) reads all three groups.
      this.currencyOrderProvider = ActivityProviders.create(appComponent, this, 7);
      this.instantOrderProvider = ActivityProviders.create(appComponent, this, 8);
      this.smartRoutingOrderProvider = ActivityProviders.create(appComponent, this, 9);
      this.iocOrderProvider = ActivityProviders.create(appComponent, this, 10);
      this.limitOrderProvider = ActivityProviders.create(appComponent, this, 11);
      this.marketOrderProvider = ActivityProviders.create(appComponent, this, 12);
      this.stopOrderProvider = ActivityProviders.create(appComponent, this, 13);
      this.polarBearOrderProvider = ActivityProviders.create(appComponent, this, 14);
      this.trailingStopOrderProvider = ActivityProviders.create(appComponent, this, 15);
      this.hareOrderProvider = ActivityProviders.create(appComponent, this, 16);
      this.twapOrderProvider = ActivityProviders.create(appComponent, this, 17);
      // Index 18 closes the block 6 to 18 that inject(CurrencyChartActivity) reads. The sniper
      // factory assigned there has no index, so it has no line here.
      this.gorillaOrderProvider = ActivityProviders.create(appComponent, this, 18);
      this.currencyDetailsProvider = ActivityProviders.create(appComponent, this, 19);
      this.destinationInstructionProvider = ActivityProviders.create(appComponent, this, 20);
      this.routingOptionsProvider = ActivityProviders.create(appComponent, this, 21);
      this.twapInstructionProvider = ActivityProviders.create(appComponent, this, 22);
      this.orderTypeProvider = ActivityProviders.create(appComponent, this, 23);
      this.currencySelectionProvider = ActivityProviders.create(appComponent, this, 24);
      this.pairSelectionProvider = ActivityProviders.create(appComponent, this, 25);
      this.usdCurrencyDetailsProvider = ActivityProviders.create(appComponent, this, 26);
      this.depositSendProvider = ActivityProviders.create(appComponent, this, 27);
      this.usdAchDepositConfirmProvider = ActivityProviders.create(appComponent, this, 28);
      this.usdAchDepositPreviewProvider = ActivityProviders.create(appComponent, this, 29);
      // Index 30, the landing factory. Its presenter receives the force-update source, which no
      // other slot in this class uses.
      this.landingProvider = ActivityProviders.create(appComponent, this, 30);
      // Indices 31 to 35 are consecutive and all go to MainActivity.
      this.mainTradeProvider = ActivityProviders.create(appComponent, this, 31);
      this.walletProvider = ActivityProviders.create(appComponent, this, 32);
      this.mainMenuProvider = ActivityProviders.create(appComponent, this, 33);
      this.stakingProvider = ActivityProviders.create(appComponent, this, 34);
      this.mainProvider = ActivityProviders.create(appComponent, this, 35);
      this.inviteTeammatesProvider = ActivityProviders.create(appComponent, this, 36);
      this.manageTeammatesProvider = ActivityProviders.create(appComponent, this, 37);
      this.positionProvider = ActivityProviders.create(appComponent, this, 38);
      this.switchAccountProvider = ActivityProviders.create(appComponent, this, 39);
      this.notificationProvider = ActivityProviders.create(appComponent, this, 40);
      this.createAccountProvider = ActivityProviders.create(appComponent, this, 41);
      this.getStartedProvider = ActivityProviders.create(appComponent, this, 42);
      this.verifyAccountProvider = ActivityProviders.create(appComponent, this, 43);
      this.verifyEmailProvider = ActivityProviders.create(appComponent, this, 44);
      this.verifyPhoneProvider = ActivityProviders.create(appComponent, this, 45);
      this.changePasswordProvider = ActivityProviders.create(appComponent, this, 46);
      // Index 47. This factory and index 48 fetch a BiometricManager from this component's
      // activity each time their create method runs.
      this.securityProvider = ActivityProviders.create(appComponent, this, 47);
      this.verifyIdentityProvider = ActivityProviders.create(appComponent, this, 48);
      this.twoFactorSettingProvider = ActivityProviders.create(appComponent, this, 49);
      // Index 50 maps to VerifyPasswordPresenterFactoryImpl. So do 23, 62 and 65 for their own
      // FactoryImpl classes, and none of these four has a matching injectSwitchingProviderCase
      // method.
      this.verifyPasswordProvider = ActivityProviders.create(appComponent, this, 50);
      this.enterCodeProvider = ActivityProviders.create(appComponent, this, 51);
      this.newPasswordProvider = ActivityProviders.create(appComponent, this, 52);
      this.resendLinkProvider = ActivityProviders.create(appComponent, this, 53);
      this.resetPasswordProvider = ActivityProviders.create(appComponent, this, 54);
      // Index 55, the sign-in factory. It calls createAuthHelper on this component each time it
      // creates a presenter.
      this.signInProvider = ActivityProviders.create(appComponent, this, 55);
      this.stakingCurrencyProvider = ActivityProviders.create(appComponent, this, 56);
      this.stakingDetailProvider = ActivityProviders.create(appComponent, this, 57);
      this.stakeProvider = ActivityProviders.create(appComponent, this, 58);
      this.tradeOrderProvider = ActivityProviders.create(appComponent, this, 59);
      this.tradePreviewProvider = ActivityProviders.create(appComponent, this, 60);
      this.transactionProvider = ActivityProviders.create(appComponent, this, 61);
      // Index 62, a named FactoryImpl like 23, 50 and 65.
      this.twoFactorProvider = ActivityProviders.create(appComponent, this, 62);
      this.withdrawAmountProvider = ActivityProviders.create(appComponent, this, 63);
      this.withdrawPreviewSendProvider = ActivityProviders.create(appComponent, this, 64);
      // Index 65, a named FactoryImpl like 23, 50 and 62.
      this.withdrawRecipientProvider = ActivityProviders.create(appComponent, this, 65);
      this.withdrawSuccessProvider = ActivityProviders.create(appComponent, this, 66);
      this.withdrawEmailVerificationProvider = ActivityProviders.create(appComponent, this, 67);
      this.withdrawTwoStepProvider = ActivityProviders.create(appComponent, this, 68);
      this.usdWithdrawConfirmProvider = ActivityProviders.create(appComponent, this, 69);
      // Index 70 is the last case. The next free index for a new screen is 71, which also needs a
      // new case before the default branch in SwitchingProvider.get.
      this.usdWithdrawReviewProvider = ActivityProviders.create(appComponent, this, 70);
   }

   /**
    * Nothing stores the result in a field, so each call yields a separate flow object from
    * provideBiometricSignInFlow. Every inject method calls this once for securityManager, and the
    * sign-in factory calls it again for each presenter it creates. The biometric helper comes from
    * the activity; the auth preferences, user preferences, user manager and context come from the
    * app component.
    */
   public final BiometricSignInFlow createAuthHelper() {
      Activity activity = this.activity;
      ActivityModule module = ActivityModule.INSTANCE;
      // Built from the held activity, not from the application context fetched a few lines below.
      // ActivityModule is used through its INSTANCE singleton.
      BiometricManager biometricHelper = module.provideBiometricHelper(activity);
      // The helper and the context each pass through ProvisionChecks.checkProvided. The auth
      // preferences, user preferences and user manager go into the flow without that call.
      ProvisionChecks.checkProvided(biometricHelper);
      // settingPreferencesProvider supplies an AuthPreferences here. The pin-code presenters in
      // the inject methods below take the same provider's value.
      AuthPreferences authService = this.appComponent.settingPreferencesProvider.get();
      UserPreferences store = this.appComponent.storeProvider.get();
      UserManager userRepository = this.appComponent.userRepositoryProvider.get();
      Context context = this.appComponent.contextProvider.get();
      ProvisionChecks.checkProvided(context);
      // Arguments go in this order: activity, biometric helper, auth preferences, user
      // preferences, user manager, context. Swapping two arguments of the same type would still
      // compile, so keep this order when editing.
      BiometricSignInFlow signInFlow = module.provideBiometricSignInFlow(activity, biometricHelper, authService, store,
            userRepository, context);
      // The finished flow gets the same check as the helper and context before it is returned.
      ProvisionChecks.checkProvided(signInFlow);
      return signInFlow;
   }

   /**
    * Slot 0 screen. The base block it starts with is repeated unchanged in every inject method of
    * this class. It then stores the AssetFilterPresenter factory, whose create takes an Intent and
    * a navigator and adds the account provider's value.
    */
   @Override
   public final void inject(AssetFilterActivity instance) {
      // Pairings to keep when copying this block: permissionPreferences takes
      // dataRetrofitProvider's value, preferencesHolder takes userRepositoryProvider's,
      // settingsHolder takes storeProvider's and provider takes accountProvider's.
      instance.permissionPreferences = this.appComponent.dataRetrofitProvider.get();
      instance.preferencesHolder = this.appComponent.userRepositoryProvider.get();
      instance.settingsHolder = this.appComponent.storeProvider.get();
      instance.provider = this.appComponent.accountProvider.get();
      // Continuing the pairings: dialogHelper takes configRepositoryProvider's value,
      // snackbarHelper takes databaseProvider's and networkConnectivityManager takes
      // storageProvider's. Every inject method below uses exactly these pairings, in this order.
      instance.dialogHelper = this.appComponent.configRepositoryProvider.get();
      instance.snackbarHelper = this.appComponent.databaseProvider.get();
      instance.networkConnectivityManager = this.appComponent.storageProvider.get();
      // The only base field not read from an app-component provider. It is built per injection by
      // createAuthHelper, so two activities injected by one component each get their own flow.
      instance.securityManager = this.createAuthHelper();
      // Reads slot 0. This is an app-wide object graph, so the factory only reaches
      // AssetFilterPresenter when the activity calls its create method.
      instance.factory = this.assetFilterProvider.get();
   }

   /**
    * Static and given the component explicitly, so both SwitchingProvider (through
    * parentComponent) and the inline sniper factory (through ActivityComponentImpl.this) can use
    * it. It constructs a new OrderEntryViewModel on every call, so each order-entry presenter gets
    * its own. Only the price manager, account and user objects inside come from shared
    * app-component providers.
    */
   public static OrderEntryViewModel createSessionFactory(ActivityComponentImpl instance) {
      AppComponent appComponent = instance.appComponent;
      return new OrderEntryViewModel(appComponent.priceManagerProvider.get(), appComponent.accountProvider.get(), appComponent.userRepositoryProvider.get());
   }

   /**
    * Wire-deposit screen. It has no presenter slot; after the base block it only receives the bank
    * manager.
    */
   @Override
   public final void inject(UsdWireDepositActivity instance) {
      instance.permissionPreferences = this.appComponent.dataRetrofitProvider.get();
      instance.preferencesHolder = this.appComponent.userRepositoryProvider.get();
      instance.settingsHolder = this.appComponent.storeProvider.get();
      instance.provider = this.appComponent.accountProvider.get();
      instance.dialogHelper = this.appComponent.configRepositoryProvider.get();
      instance.snackbarHelper = this.appComponent.databaseProvider.get();
      instance.networkConnectivityManager = this.appComponent.storageProvider.get();
      instance.securityManager = this.createAuthHelper();
      // Read directly from the app component, not through a provider slot.
      // UsdDepositSelectionActivity and UsdWithdrawSelectionActivity take the same value the same
      // way.
      instance.bankManager = this.appComponent.bankManagerProvider.get();
   }

   /**
    * Debug environment screen. It receives only the eight base fields; no slot or extra object is
    * wired for it.
    */
   @Override
   public final void inject(DebugEnvironmentActivity instance) {
      instance.permissionPreferences = this.appComponent.dataRetrofitProvider.get();
      instance.preferencesHolder = this.appComponent.userRepositoryProvider.get();
      instance.settingsHolder = this.appComponent.storeProvider.get();
      instance.provider = this.appComponent.accountProvider.get();
      instance.dialogHelper = this.appComponent.configRepositoryProvider.get();
      instance.snackbarHelper = this.appComponent.databaseProvider.get();
      instance.networkConnectivityManager = this.appComponent.storageProvider.get();
      instance.securityManager = this.createAuthHelper();
   }

   /**
    * Each call returns a new builder. View components built from it see the same app and retained
    * components, plus self as their parent activity component.
    */
   @Override
   public final ViewComponentBuilder newViewComponentBuilder() {
      return new ViewComponentBuilder(this.appComponent, this.retainedComponent, this.self);
   }

   /**
    * Same three arguments as the view builder, but for fragments. A fragment component built here
    * can reach this activity's graph through self.
    */
   @Override
   public final FragmentComponentBuilder newFragmentComponentBuilder() {
      return new FragmentComponentBuilder(this.appComponent, this.retainedComponent, this.self);
   }

   /**
    * Receives only the base block. Neither two-factor slot (49 or 62) is wired into this screen.
    */
   @Override
   public final void inject(EnableTwoFactorActivity instance) {
      instance.permissionPreferences = this.appComponent.dataRetrofitProvider.get();
      instance.preferencesHolder = this.appComponent.userRepositoryProvider.get();
      instance.settingsHolder = this.appComponent.storeProvider.get();
      instance.provider = this.appComponent.accountProvider.get();
      instance.dialogHelper = this.appComponent.configRepositoryProvider.get();
      instance.snackbarHelper = this.appComponent.databaseProvider.get();
      instance.networkConnectivityManager = this.appComponent.storageProvider.get();
      instance.securityManager = this.createAuthHelper();
   }

   /**
    * Returns a new holder pairing an empty Guava ImmutableSet with a new ViewModelFactoryBuilder.
    * That builder gets the app and retained components but not this activity component, so view
    * models made through it cannot reach the activity.
    */
   @Override
   public final ViewModelFactories.FactoryHolder createViewModelBuilder() {
      return new ViewModelFactories.FactoryHolder(com.google.common.collect.ImmutableSet.of(), new ViewModelFactoryBuilder(this.appComponent, this.retainedComponent));
   }

   /**
    * Slot 2. Its create takes the Intent first, then the navigator, and adds the bank manager.
    */
   @Override
   public final void inject(LoadingBankActivity instance) {
      instance.permissionPreferences = this.appComponent.dataRetrofitProvider.get();
      instance.preferencesHolder = this.appComponent.userRepositoryProvider.get();
      instance.settingsHolder = this.appComponent.storeProvider.get();
      instance.provider = this.appComponent.accountProvider.get();
      instance.dialogHelper = this.appComponent.configRepositoryProvider.get();
      instance.snackbarHelper = this.appComponent.databaseProvider.get();
      instance.networkConnectivityManager = this.appComponent.storageProvider.get();
      instance.securityManager = this.createAuthHelper();
      // Stored under the field name factory, like most single-slot screens. The withdraw email
      // verification and staking detail screens use presenterFactory instead.
      instance.factory = this.loadingBankProvider.get();
   }

   /**
    * Slot 1. Its create signature takes a Bundle and an ActivityNavigator. The presenter is built
    * from the navigator and the bank manager.
    */
   @Override
   public final void inject(LinkBankActivity instance) {
      instance.permissionPreferences = this.appComponent.dataRetrofitProvider.get();
      instance.preferencesHolder = this.appComponent.userRepositoryProvider.get();
      instance.settingsHolder = this.appComponent.storeProvider.get();
      instance.provider = this.appComponent.accountProvider.get();
      instance.dialogHelper = this.appComponent.configRepositoryProvider.get();
      instance.snackbarHelper = this.appComponent.databaseProvider.get();
      instance.networkConnectivityManager = this.appComponent.storageProvider.get();
      instance.securityManager = this.createAuthHelper();
      instance.factory = this.linkBankProvider.get();
   }

   /**
    * First of three account-closure screens. All three receive only the base block; none has a
    * presenter slot.
    */
   @Override
   public final void inject(AccountClosureActivity instance) {
      instance.permissionPreferences = this.appComponent.dataRetrofitProvider.get();
      instance.preferencesHolder = this.appComponent.userRepositoryProvider.get();
      instance.settingsHolder = this.appComponent.storeProvider.get();
      instance.provider = this.appComponent.accountProvider.get();
      instance.dialogHelper = this.appComponent.configRepositoryProvider.get();
      instance.snackbarHelper = this.appComponent.databaseProvider.get();
      instance.networkConnectivityManager = this.appComponent.storageProvider.get();
      instance.securityManager = this.createAuthHelper();
   }

   /**
    * Closure notice screen. Like the other two closure screens, it gets only the base fields;
    * anything more must come from the activity itself.
    */
   @Override
   public final void inject(AccountClosureNoticeActivity instance) {
      instance.permissionPreferences = this.appComponent.dataRetrofitProvider.get();
      instance.preferencesHolder = this.appComponent.userRepositoryProvider.get();
      instance.settingsHolder = this.appComponent.storeProvider.get();
      instance.provider = this.appComponent.accountProvider.get();
      instance.dialogHelper = this.appComponent.configRepositoryProvider.get();
      instance.snackbarHelper = this.appComponent.databaseProvider.get();
      instance.networkConnectivityManager = this.appComponent.storageProvider.get();
      instance.securityManager = this.createAuthHelper();
   }

   /**
    * Closure thanks screen, the last of the three. The base block is its whole injection.
    */
   @Override
   public final void inject(AccountClosureThanksActivity instance) {
      instance.permissionPreferences = this.appComponent.dataRetrofitProvider.get();
      instance.preferencesHolder = this.appComponent.userRepositoryProvider.get();
      instance.settingsHolder = this.appComponent.storeProvider.get();
      instance.provider = this.appComponent.accountProvider.get();
      instance.dialogHelper = this.appComponent.configRepositoryProvider.get();
      instance.snackbarHelper = this.appComponent.databaseProvider.get();
      instance.networkConnectivityManager = this.appComponent.storageProvider.get();
      instance.securityManager = this.createAuthHelper();
   }

   /**
    * The only inject method here that puts accountRepositoryProvider's value into an activity
    * field, named accountManager. It also sets bankManager, and it has no presenter slot.
    */
   @Override
   public final void inject(UsdDepositSelectionActivity instance) {
      instance.permissionPreferences = this.appComponent.dataRetrofitProvider.get();
      instance.preferencesHolder = this.appComponent.userRepositoryProvider.get();
      instance.settingsHolder = this.appComponent.storeProvider.get();
      instance.provider = this.appComponent.accountProvider.get();
      instance.dialogHelper = this.appComponent.configRepositoryProvider.get();
      instance.snackbarHelper = this.appComponent.databaseProvider.get();
      instance.networkConnectivityManager = this.appComponent.storageProvider.get();
      instance.securityManager = this.createAuthHelper();
      instance.bankManager = this.appComponent.bankManagerProvider.get();
      // accountRepositoryProvider is a different provider from accountProvider, which fills the
      // base field provider a few lines up.
      instance.accountManager = this.appComponent.accountRepositoryProvider.get();
   }

   /**
    * Slot 27. The crypto deposit send presenter receives the account provider's value and the QR
    * code manager. Slot 49 also uses that manager.
    */
   @Override
   public final void inject(DepositSendActivity instance) {
      instance.permissionPreferences = this.appComponent.dataRetrofitProvider.get();
      instance.preferencesHolder = this.appComponent.userRepositoryProvider.get();
      instance.settingsHolder = this.appComponent.storeProvider.get();
      instance.provider = this.appComponent.accountProvider.get();
      instance.dialogHelper = this.appComponent.configRepositoryProvider.get();
      instance.snackbarHelper = this.appComponent.databaseProvider.get();
      instance.networkConnectivityManager = this.appComponent.storageProvider.get();
      instance.securityManager = this.createAuthHelper();
      instance.factory = this.depositSendProvider.get();
   }

   /**
    * Crypto deposit confirm screen. It receives the base block only; its neighbour
    * DepositSendActivity gets slot 27.
    */
   @Override
   public final void inject(DepositConfirmActivity instance) {
      instance.permissionPreferences = this.appComponent.dataRetrofitProvider.get();
      instance.preferencesHolder = this.appComponent.userRepositoryProvider.get();
      instance.settingsHolder = this.appComponent.storeProvider.get();
      instance.provider = this.appComponent.accountProvider.get();
      instance.dialogHelper = this.appComponent.configRepositoryProvider.get();
      instance.snackbarHelper = this.appComponent.databaseProvider.get();
      instance.networkConnectivityManager = this.appComponent.storageProvider.get();
      instance.securityManager = this.createAuthHelper();
   }

   /**
    * Slot 28. Its create takes an Intent and an AppNavigator, not the ActivityNavigator most bank
    * and deposit slots use.
    */
   @Override
   public final void inject(UsdAchDepositConfirmActivity instance) {
      instance.permissionPreferences = this.appComponent.dataRetrofitProvider.get();
      instance.preferencesHolder = this.appComponent.userRepositoryProvider.get();
      instance.settingsHolder = this.appComponent.storeProvider.get();
      instance.provider = this.appComponent.accountProvider.get();
      instance.dialogHelper = this.appComponent.configRepositoryProvider.get();
      instance.snackbarHelper = this.appComponent.databaseProvider.get();
      instance.networkConnectivityManager = this.appComponent.storageProvider.get();
      instance.securityManager = this.createAuthHelper();
      instance.factory = this.usdAchDepositConfirmProvider.get();
   }

   /**
    * Slot 29. Its create method takes only the navigator, so this presenter gets nothing from the
    * launching Intent through this path.
    */
   @Override
   public final void inject(UsdAchDepositPreviewActivity instance) {
      instance.permissionPreferences = this.appComponent.dataRetrofitProvider.get();
      instance.preferencesHolder = this.appComponent.userRepositoryProvider.get();
      instance.settingsHolder = this.appComponent.storeProvider.get();
      instance.provider = this.appComponent.accountProvider.get();
      instance.dialogHelper = this.appComponent.configRepositoryProvider.get();
      instance.snackbarHelper = this.appComponent.databaseProvider.get();
      instance.networkConnectivityManager = this.appComponent.storageProvider.get();
      instance.securityManager = this.createAuthHelper();
      instance.factory = this.usdAchDepositPreviewProvider.get();
   }

   /**
    * ACH deposit done screen. Base block only, like the other terminal screens
    * UsdWithdrawDoneActivity and DepositConfirmActivity.
    */
   @Override
   public final void inject(UsdAchDepositDoneActivity instance) {
      instance.permissionPreferences = this.appComponent.dataRetrofitProvider.get();
      instance.preferencesHolder = this.appComponent.userRepositoryProvider.get();
      instance.settingsHolder = this.appComponent.storeProvider.get();
      instance.provider = this.appComponent.accountProvider.get();
      instance.dialogHelper = this.appComponent.configRepositoryProvider.get();
      instance.snackbarHelper = this.appComponent.databaseProvider.get();
      instance.networkConnectivityManager = this.appComponent.storageProvider.get();
      instance.securityManager = this.createAuthHelper();
   }

   /**
    * Slot 4. The factory's create takes a Bundle and an AppNavigator. The presenter gets the bank
    * manager and the application context.
    */
   @Override
   public final void inject(VerifyBankActivity instance) {
      instance.permissionPreferences = this.appComponent.dataRetrofitProvider.get();
      instance.preferencesHolder = this.appComponent.userRepositoryProvider.get();
      instance.settingsHolder = this.appComponent.storeProvider.get();
      instance.provider = this.appComponent.accountProvider.get();
      instance.dialogHelper = this.appComponent.configRepositoryProvider.get();
      instance.snackbarHelper = this.appComponent.databaseProvider.get();
      instance.networkConnectivityManager = this.appComponent.storageProvider.get();
      instance.securityManager = this.createAuthHelper();
      instance.factory = this.verifyBankProvider.get();
   }

   /**
    * Slot 5. Its presenter is the one bank-flow presenter that also gets the event bus.
    */
   @Override
   public final void inject(VerifyBankDepositActivity instance) {
      instance.permissionPreferences = this.appComponent.dataRetrofitProvider.get();
      instance.preferencesHolder = this.appComponent.userRepositoryProvider.get();
      instance.settingsHolder = this.appComponent.storeProvider.get();
      instance.provider = this.appComponent.accountProvider.get();
      instance.dialogHelper = this.appComponent.configRepositoryProvider.get();
      instance.snackbarHelper = this.appComponent.databaseProvider.get();
      instance.networkConnectivityManager = this.appComponent.storageProvider.get();
      instance.securityManager = this.createAuthHelper();
      instance.factory = this.verifyBankDepositProvider.get();
   }

   /**
    * Bank verification confirm screen. Only the base block; neither bank verification slot (4 or
    * 5) is read here.
    */
   @Override
   public final void inject(VerifyBankConfirmActivity instance) {
      instance.permissionPreferences = this.appComponent.dataRetrofitProvider.get();
      instance.preferencesHolder = this.appComponent.userRepositoryProvider.get();
      instance.settingsHolder = this.appComponent.storeProvider.get();
      instance.provider = this.appComponent.accountProvider.get();
      instance.dialogHelper = this.appComponent.configRepositoryProvider.get();
      instance.snackbarHelper = this.appComponent.databaseProvider.get();
      instance.networkConnectivityManager = this.appComponent.storageProvider.get();
      instance.securityManager = this.createAuthHelper();
   }

   /**
    * Slot 3. Like slot 2, its presenter takes the Intent, navigator and bank manager in that
    * order.
    */
   @Override
   public final void inject(SelectBankActivity instance) {
      instance.permissionPreferences = this.appComponent.dataRetrofitProvider.get();
      instance.preferencesHolder = this.appComponent.userRepositoryProvider.get();
      instance.settingsHolder = this.appComponent.storeProvider.get();
      instance.provider = this.appComponent.accountProvider.get();
      instance.dialogHelper = this.appComponent.configRepositoryProvider.get();
      instance.snackbarHelper = this.appComponent.databaseProvider.get();
      instance.networkConnectivityManager = this.appComponent.storageProvider.get();
      instance.securityManager = this.createAuthHelper();
      instance.factory = this.selectBankProvider.get();
   }

   /**
    * Slot 51. This factory's create takes the navigator first and then an EnterCodeActivity.Extra,
    * so the caller must supply that extra rather than an Intent.
    */
   @Override
   public final void injectEnterCodeActivity(EnterCodeActivity instance) {
      instance.permissionPreferences = this.appComponent.dataRetrofitProvider.get();
      instance.preferencesHolder = this.appComponent.userRepositoryProvider.get();
      instance.settingsHolder = this.appComponent.storeProvider.get();
      instance.provider = this.appComponent.accountProvider.get();
      instance.dialogHelper = this.appComponent.configRepositoryProvider.get();
      instance.snackbarHelper = this.appComponent.databaseProvider.get();
      instance.networkConnectivityManager = this.appComponent.storageProvider.get();
      instance.securityManager = this.createAuthHelper();
      instance.factory = this.enterCodeProvider.get();
   }

   /**
    * Slot 54. The reset password presenter gets the user manager and the database provider's
    * value.
    */
   @Override
   public final void injectResetPasswordActivity(ResetPasswordActivity instance) {
      instance.permissionPreferences = this.appComponent.dataRetrofitProvider.get();
      instance.preferencesHolder = this.appComponent.userRepositoryProvider.get();
      instance.settingsHolder = this.appComponent.storeProvider.get();
      instance.provider = this.appComponent.accountProvider.get();
      instance.dialogHelper = this.appComponent.configRepositoryProvider.get();
      instance.snackbarHelper = this.appComponent.databaseProvider.get();
      instance.networkConnectivityManager = this.appComponent.storageProvider.get();
      instance.securityManager = this.createAuthHelper();
      instance.factory = this.resetPasswordProvider.get();
   }

   /**
    * Slot 53. Its create method takes a Bundle, an Intent and a navigator.
    */
   @Override
   public final void injectResendLinkActivity(ResendLinkActivity instance) {
      instance.permissionPreferences = this.appComponent.dataRetrofitProvider.get();
      instance.preferencesHolder = this.appComponent.userRepositoryProvider.get();
      instance.settingsHolder = this.appComponent.storeProvider.get();
      instance.provider = this.appComponent.accountProvider.get();
      instance.dialogHelper = this.appComponent.configRepositoryProvider.get();
      instance.snackbarHelper = this.appComponent.databaseProvider.get();
      instance.networkConnectivityManager = this.appComponent.storageProvider.get();
      instance.securityManager = this.createAuthHelper();
      instance.factory = this.resendLinkProvider.get();
   }

   /**
    * Slot 55. The activity's securityManager comes from one createAuthHelper call here, and each
    * presenter the factory creates gets a second, separate flow from another call. So the activity
    * and its presenter do not hold the same flow object.
    */
   @Override
   public final void injectSignInActivity(SignInActivity instance) {
      instance.permissionPreferences = this.appComponent.dataRetrofitProvider.get();
      instance.preferencesHolder = this.appComponent.userRepositoryProvider.get();
      instance.settingsHolder = this.appComponent.storeProvider.get();
      instance.provider = this.appComponent.accountProvider.get();
      instance.dialogHelper = this.appComponent.configRepositoryProvider.get();
      instance.snackbarHelper = this.appComponent.databaseProvider.get();
      instance.networkConnectivityManager = this.appComponent.storageProvider.get();
      instance.securityManager = this.createAuthHelper();
      // The factory reads parentComponent when create runs, so createAuthHelper uses this
      // component's activity even if the presenter is made after injection.
      instance.factory = this.signInProvider.get();
   }

   /**
    * Slot 52. Its create method takes a Bundle, an Intent and an AppNavigator.
    */
   @Override
   public final void injectNewPasswordActivity(NewPasswordActivity instance) {
      instance.permissionPreferences = this.appComponent.dataRetrofitProvider.get();
      instance.preferencesHolder = this.appComponent.userRepositoryProvider.get();
      instance.settingsHolder = this.appComponent.storeProvider.get();
      instance.provider = this.appComponent.accountProvider.get();
      instance.dialogHelper = this.appComponent.configRepositoryProvider.get();
      instance.snackbarHelper = this.appComponent.databaseProvider.get();
      instance.networkConnectivityManager = this.appComponent.storageProvider.get();
      instance.securityManager = this.createAuthHelper();
      instance.factory = this.newPasswordProvider.get();
   }

   /**
    * Slot 50, whose factory is the named VerifyPasswordPresenterFactoryImpl, not an inline class.
    */
   @Override
   public final void injectVerifyPasswordActivity(VerifyPasswordActivity instance) {
      instance.permissionPreferences = this.appComponent.dataRetrofitProvider.get();
      instance.preferencesHolder = this.appComponent.userRepositoryProvider.get();
      instance.settingsHolder = this.appComponent.storeProvider.get();
      instance.provider = this.appComponent.accountProvider.get();
      instance.dialogHelper = this.appComponent.configRepositoryProvider.get();
      instance.snackbarHelper = this.appComponent.databaseProvider.get();
      instance.networkConnectivityManager = this.appComponent.storageProvider.get();
      instance.securityManager = this.createAuthHelper();
      instance.factory = this.verifyPasswordProvider.get();
   }

   /**
    * Slot 46. Its create takes only the navigator; the context comes from the app component.
    */
   @Override
   public final void injectChangePasswordActivity(ChangePasswordActivity instance) {
      instance.permissionPreferences = this.appComponent.dataRetrofitProvider.get();
      instance.preferencesHolder = this.appComponent.userRepositoryProvider.get();
      instance.settingsHolder = this.appComponent.storeProvider.get();
      instance.provider = this.appComponent.accountProvider.get();
      instance.dialogHelper = this.appComponent.configRepositoryProvider.get();
      instance.snackbarHelper = this.appComponent.databaseProvider.get();
      instance.networkConnectivityManager = this.appComponent.storageProvider.get();
      instance.securityManager = this.createAuthHelper();
      instance.factory = this.changePasswordProvider.get();
   }

   /**
    * Slot 47. Each presenter the factory creates gets its own BiometricManager built from this
    * component's activity.
    */
   @Override
   public final void injectSettingSecurityActivity(SettingSecurityActivity instance) {
      instance.permissionPreferences = this.appComponent.dataRetrofitProvider.get();
      instance.preferencesHolder = this.appComponent.userRepositoryProvider.get();
      instance.settingsHolder = this.appComponent.storeProvider.get();
      instance.provider = this.appComponent.accountProvider.get();
      instance.dialogHelper = this.appComponent.configRepositoryProvider.get();
      instance.snackbarHelper = this.appComponent.databaseProvider.get();
      instance.networkConnectivityManager = this.appComponent.storageProvider.get();
      instance.securityManager = this.createAuthHelper();
      instance.factory = this.securityProvider.get();
   }

   /**
    * Slot 48. Like slot 47, this needs the activity for its biometric helper, and it also uses the
    * event bus.
    */
   @Override
   public final void injectVerifyPinCodeIdentityActivity(VerifyPinCodeIdentityActivity instance) {
      instance.permissionPreferences = this.appComponent.dataRetrofitProvider.get();
      instance.preferencesHolder = this.appComponent.userRepositoryProvider.get();
      instance.settingsHolder = this.appComponent.storeProvider.get();
      instance.provider = this.appComponent.accountProvider.get();
      instance.dialogHelper = this.appComponent.configRepositoryProvider.get();
      instance.snackbarHelper = this.appComponent.databaseProvider.get();
      instance.networkConnectivityManager = this.appComponent.storageProvider.get();
      instance.securityManager = this.createAuthHelper();
      instance.factory = this.verifyIdentityProvider.get();
   }

   /**
    * No provider slot. The presenter is constructed right here from the user manager, so each
    * injection makes a new one.
    */
   @Override
   public final void injectSettingNotificationActivity(SettingNotificationActivity instance) {
      instance.permissionPreferences = this.appComponent.dataRetrofitProvider.get();
      instance.preferencesHolder = this.appComponent.userRepositoryProvider.get();
      instance.settingsHolder = this.appComponent.storeProvider.get();
      instance.provider = this.appComponent.accountProvider.get();
      instance.dialogHelper = this.appComponent.configRepositoryProvider.get();
      instance.snackbarHelper = this.appComponent.databaseProvider.get();
      instance.networkConnectivityManager = this.appComponent.storageProvider.get();
      instance.securityManager = this.createAuthHelper();
      // The constructor takes only the user manager. Adding a dependency means changing this line,
      // not SwitchingProvider.
      instance.presenter = new NotificationSettingsPresenter(this.appComponent.userRepositoryProvider.get());
   }

   /**
    * Slot 62, for the twofa feature's TwoFactorPresenter. Its factory is a named FactoryImpl.
    */
   @Override
   public final void injectTwoFactorAuthenticationActivity(TwoFactorAuthenticationActivity instance) {
      instance.permissionPreferences = this.appComponent.dataRetrofitProvider.get();
      instance.preferencesHolder = this.appComponent.userRepositoryProvider.get();
      instance.settingsHolder = this.appComponent.storeProvider.get();
      instance.provider = this.appComponent.accountProvider.get();
      instance.dialogHelper = this.appComponent.configRepositoryProvider.get();
      instance.snackbarHelper = this.appComponent.databaseProvider.get();
      instance.networkConnectivityManager = this.appComponent.storageProvider.get();
      instance.securityManager = this.createAuthHelper();
      instance.factory = this.twoFactorProvider.get();
   }

   /**
    * Slot 49, for the settings feature's TwoFactorPresenter, whose factory passes the QR code
    * manager.
    */
   @Override
   public final void injectSettingTwoFactorAuthenticationActivity(SettingTwoFactorAuthenticationActivity instance) {
      instance.permissionPreferences = this.appComponent.dataRetrofitProvider.get();
      instance.preferencesHolder = this.appComponent.userRepositoryProvider.get();
      instance.settingsHolder = this.appComponent.storeProvider.get();
      instance.provider = this.appComponent.accountProvider.get();
      instance.dialogHelper = this.appComponent.configRepositoryProvider.get();
      instance.snackbarHelper = this.appComponent.databaseProvider.get();
      instance.networkConnectivityManager = this.appComponent.storageProvider.get();
      instance.securityManager = this.createAuthHelper();
      instance.factory = this.twoFactorSettingProvider.get();
   }

   /**
    * Photo viewer. Base block only; nothing screen-specific is wired.
    */
   @Override
   public final void injectPhotoViewActivity(PhotoViewActivity instance) {
      instance.permissionPreferences = this.appComponent.dataRetrofitProvider.get();
      instance.preferencesHolder = this.appComponent.userRepositoryProvider.get();
      instance.settingsHolder = this.appComponent.storeProvider.get();
      instance.provider = this.appComponent.accountProvider.get();
      instance.dialogHelper = this.appComponent.configRepositoryProvider.get();
      instance.snackbarHelper = this.appComponent.databaseProvider.get();
      instance.networkConnectivityManager = this.appComponent.storageProvider.get();
      instance.securityManager = this.createAuthHelper();
   }

   /**
    * Presenter built directly, not through a slot. It gets the settingPreferencesProvider value,
    * the same AuthPreferences type createAuthHelper uses.
    */
   @Override
   public final void injectCreatePinCodeActivity(CreatePinCodeActivity instance) {
      instance.permissionPreferences = this.appComponent.dataRetrofitProvider.get();
      instance.preferencesHolder = this.appComponent.userRepositoryProvider.get();
      instance.settingsHolder = this.appComponent.storeProvider.get();
      instance.provider = this.appComponent.accountProvider.get();
      instance.dialogHelper = this.appComponent.configRepositoryProvider.get();
      instance.snackbarHelper = this.appComponent.databaseProvider.get();
      instance.networkConnectivityManager = this.appComponent.storageProvider.get();
      instance.securityManager = this.createAuthHelper();
      // A new CreatePinCodePresenter on each injection. The AuthPreferences it receives is
      // whatever settingPreferencesProvider returns.
      instance.presenter = new CreatePinCodePresenter(this.appComponent.settingPreferencesProvider.get());
   }

   /**
    * Mirrors CreatePinCodeActivity. A VerifyPinCodePresenter is built directly from
    * settingPreferencesProvider, with no slot.
    */
   @Override
   public final void injectVerifyPinCodeActivity(VerifyPinCodeActivity instance) {
      instance.permissionPreferences = this.appComponent.dataRetrofitProvider.get();
      instance.preferencesHolder = this.appComponent.userRepositoryProvider.get();
      instance.settingsHolder = this.appComponent.storeProvider.get();
      instance.provider = this.appComponent.accountProvider.get();
      instance.dialogHelper = this.appComponent.configRepositoryProvider.get();
      instance.snackbarHelper = this.appComponent.databaseProvider.get();
      instance.networkConnectivityManager = this.appComponent.storageProvider.get();
      instance.securityManager = this.createAuthHelper();
      instance.presenter = new VerifyPinCodePresenter(this.appComponent.settingPreferencesProvider.get());
   }

   /**
    * Slot 66. Like slot 63, its presenter gets only the account provider's value besides the
    * navigator and Intent.
    */
   @Override
   public final void inject(WithdrawSuccessActivity instance) {
      instance.permissionPreferences = this.appComponent.dataRetrofitProvider.get();
      instance.preferencesHolder = this.appComponent.userRepositoryProvider.get();
      instance.settingsHolder = this.appComponent.storeProvider.get();
      instance.provider = this.appComponent.accountProvider.get();
      instance.dialogHelper = this.appComponent.configRepositoryProvider.get();
      instance.snackbarHelper = this.appComponent.databaseProvider.get();
      instance.networkConnectivityManager = this.appComponent.storageProvider.get();
      instance.securityManager = this.createAuthHelper();
      instance.factory = this.withdrawSuccessProvider.get();
   }

   /**
    * Slot 67. It is stored in a field named presenterFactory, unlike most screens here that use
    * factory.
    */
   @Override
   public final void injectWithdrawEmailVerificationActivity(WithdrawEmailVerificationActivity instance) {
      instance.permissionPreferences = this.appComponent.dataRetrofitProvider.get();
      instance.preferencesHolder = this.appComponent.userRepositoryProvider.get();
      instance.settingsHolder = this.appComponent.storeProvider.get();
      instance.provider = this.appComponent.accountProvider.get();
      instance.dialogHelper = this.appComponent.configRepositoryProvider.get();
      instance.snackbarHelper = this.appComponent.databaseProvider.get();
      instance.networkConnectivityManager = this.appComponent.storageProvider.get();
      instance.securityManager = this.createAuthHelper();
      // The withdraw email verification presenter this factory makes reads the withdraw fee source
      // and the user preferences store.
      instance.presenterFactory = this.withdrawEmailVerificationProvider.get();
   }

   /**
    * Slot 64. Its presenter gets the account, user manager, withdraw fee source and store, in that
    * order.
    */
   @Override
   public final void inject(WithdrawPreviewSendActivity instance) {
      instance.permissionPreferences = this.appComponent.dataRetrofitProvider.get();
      instance.preferencesHolder = this.appComponent.userRepositoryProvider.get();
      instance.settingsHolder = this.appComponent.storeProvider.get();
      instance.provider = this.appComponent.accountProvider.get();
      instance.dialogHelper = this.appComponent.configRepositoryProvider.get();
      instance.snackbarHelper = this.appComponent.databaseProvider.get();
      instance.networkConnectivityManager = this.appComponent.storageProvider.get();
      instance.securityManager = this.createAuthHelper();
      instance.factory = this.withdrawPreviewSendProvider.get();
   }

   /**
    * Slot 65. Its factory is the named WithdrawRecipientPresenterFactoryImpl.
    */
   @Override
   public final void inject(WithdrawRecipientActivity instance) {
      instance.permissionPreferences = this.appComponent.dataRetrofitProvider.get();
      instance.preferencesHolder = this.appComponent.userRepositoryProvider.get();
      instance.settingsHolder = this.appComponent.storeProvider.get();
      instance.provider = this.appComponent.accountProvider.get();
      instance.dialogHelper = this.appComponent.configRepositoryProvider.get();
      instance.snackbarHelper = this.appComponent.databaseProvider.get();
      instance.networkConnectivityManager = this.appComponent.storageProvider.get();
      instance.securityManager = this.createAuthHelper();
      instance.factory = this.withdrawRecipientProvider.get();
   }

   /**
    * Slot 63. Its create takes an Intent and an ActivityNavigator.
    */
   @Override
   public final void inject(WithdrawAmountActivity instance) {
      instance.permissionPreferences = this.appComponent.dataRetrofitProvider.get();
      instance.preferencesHolder = this.appComponent.userRepositoryProvider.get();
      instance.settingsHolder = this.appComponent.storeProvider.get();
      instance.provider = this.appComponent.accountProvider.get();
      instance.dialogHelper = this.appComponent.configRepositoryProvider.get();
      instance.snackbarHelper = this.appComponent.databaseProvider.get();
      instance.networkConnectivityManager = this.appComponent.storageProvider.get();
      instance.securityManager = this.createAuthHelper();
      instance.factory = this.withdrawAmountProvider.get();
   }

   /**
    * Slot 68. It supplies a TwoStepVerificationViewModel factory through the same field name,
    * factory.
    */
   @Override
   public final void inject(WithdrawTwoStepVerificationActivity instance) {
      instance.permissionPreferences = this.appComponent.dataRetrofitProvider.get();
      instance.preferencesHolder = this.appComponent.userRepositoryProvider.get();
      instance.settingsHolder = this.appComponent.storeProvider.get();
      instance.provider = this.appComponent.accountProvider.get();
      instance.dialogHelper = this.appComponent.configRepositoryProvider.get();
      instance.snackbarHelper = this.appComponent.databaseProvider.get();
      instance.networkConnectivityManager = this.appComponent.storageProvider.get();
      instance.securityManager = this.createAuthHelper();
      instance.factory = this.withdrawTwoStepProvider.get();
   }

   /**
    * Slot 40. The notification presenter's only app-wide dependency is the push message store.
    */
   @Override
   public final void injectNotificationListActivity(NotificationListActivity instance) {
      instance.permissionPreferences = this.appComponent.dataRetrofitProvider.get();
      instance.preferencesHolder = this.appComponent.userRepositoryProvider.get();
      instance.settingsHolder = this.appComponent.storeProvider.get();
      instance.provider = this.appComponent.accountProvider.get();
      instance.dialogHelper = this.appComponent.configRepositoryProvider.get();
      instance.snackbarHelper = this.appComponent.databaseProvider.get();
      instance.networkConnectivityManager = this.appComponent.storageProvider.get();
      instance.securityManager = this.createAuthHelper();
      instance.factory = this.notificationProvider.get();
   }

   /**
    * Slot 23, whose factory is OrderTypePresenterFactoryImpl.
    */
   @Override
   public final void inject(OrderTypeActivity instance) {
      instance.permissionPreferences = this.appComponent.dataRetrofitProvider.get();
      instance.preferencesHolder = this.appComponent.userRepositoryProvider.get();
      instance.settingsHolder = this.appComponent.storeProvider.get();
      instance.provider = this.appComponent.accountProvider.get();
      instance.dialogHelper = this.appComponent.configRepositoryProvider.get();
      instance.snackbarHelper = this.appComponent.databaseProvider.get();
      instance.networkConnectivityManager = this.appComponent.storageProvider.get();
      instance.securityManager = this.createAuthHelper();
      instance.factory = this.orderTypeProvider.get();
   }

   /**
    * Slot 21. Its presenter shares the selected index storage with slots 7, 20 and 22.
    */
   @Override
   public final void inject(RoutingOptionsActivity instance) {
      instance.permissionPreferences = this.appComponent.dataRetrofitProvider.get();
      instance.preferencesHolder = this.appComponent.userRepositoryProvider.get();
      instance.settingsHolder = this.appComponent.storeProvider.get();
      instance.provider = this.appComponent.accountProvider.get();
      instance.dialogHelper = this.appComponent.configRepositoryProvider.get();
      instance.snackbarHelper = this.appComponent.databaseProvider.get();
      instance.networkConnectivityManager = this.appComponent.storageProvider.get();
      instance.securityManager = this.createAuthHelper();
      instance.factory = this.routingOptionsProvider.get();
   }

   /**
    * No slot. After the base block it gets only the bank manager, like the wire deposit screen.
    */
   @Override
   public final void injectUsdWithdrawSelectionActivity(UsdWithdrawSelectionActivity instance) {
      instance.permissionPreferences = this.appComponent.dataRetrofitProvider.get();
      instance.preferencesHolder = this.appComponent.userRepositoryProvider.get();
      instance.settingsHolder = this.appComponent.storeProvider.get();
      instance.provider = this.appComponent.accountProvider.get();
      instance.dialogHelper = this.appComponent.configRepositoryProvider.get();
      instance.snackbarHelper = this.appComponent.databaseProvider.get();
      instance.networkConnectivityManager = this.appComponent.storageProvider.get();
      instance.securityManager = this.createAuthHelper();
      instance.bankManager = this.appComponent.bankManagerProvider.get();
   }

   /**
    * Slot 69. Its create method fetches four objects and passes them to the presenter in a
    * different order.
    */
   @Override
   public final void inject(UsdWithdrawConfirmActivity instance) {
      instance.permissionPreferences = this.appComponent.dataRetrofitProvider.get();
      instance.preferencesHolder = this.appComponent.userRepositoryProvider.get();
      instance.settingsHolder = this.appComponent.storeProvider.get();
      instance.provider = this.appComponent.accountProvider.get();
      instance.dialogHelper = this.appComponent.configRepositoryProvider.get();
      instance.snackbarHelper = this.appComponent.databaseProvider.get();
      instance.networkConnectivityManager = this.appComponent.storageProvider.get();
      instance.securityManager = this.createAuthHelper();
      instance.factory = this.usdWithdrawConfirmProvider.get();
   }

   /**
    * Withdraw done screen. Base block only.
    */
   @Override
   public final void inject(UsdWithdrawDoneActivity instance) {
      instance.permissionPreferences = this.appComponent.dataRetrofitProvider.get();
      instance.preferencesHolder = this.appComponent.userRepositoryProvider.get();
      instance.settingsHolder = this.appComponent.storeProvider.get();
      instance.provider = this.appComponent.accountProvider.get();
      instance.dialogHelper = this.appComponent.configRepositoryProvider.get();
      instance.snackbarHelper = this.appComponent.databaseProvider.get();
      instance.networkConnectivityManager = this.appComponent.storageProvider.get();
      instance.securityManager = this.createAuthHelper();
   }

   /**
    * Slot 70. Its factory builds the review presenter with the same six arguments, in the same
    * order, as slot 69.
    */
   @Override
   public final void inject(UsdWithdrawReviewActivity instance) {
      instance.permissionPreferences = this.appComponent.dataRetrofitProvider.get();
      instance.preferencesHolder = this.appComponent.userRepositoryProvider.get();
      instance.settingsHolder = this.appComponent.storeProvider.get();
      instance.provider = this.appComponent.accountProvider.get();
      instance.dialogHelper = this.appComponent.configRepositoryProvider.get();
      instance.snackbarHelper = this.appComponent.databaseProvider.get();
      instance.networkConnectivityManager = this.appComponent.storageProvider.get();
      instance.securityManager = this.createAuthHelper();
      instance.factory = this.usdWithdrawReviewProvider.get();
   }

   /**
    * Slot 20. Its create takes an Intent and an AppNavigator, and the presenter gets the selected
    * index storage.
    */
   @Override
   public final void inject(DestinationInstructionActivity instance) {
      instance.permissionPreferences = this.appComponent.dataRetrofitProvider.get();
      instance.preferencesHolder = this.appComponent.userRepositoryProvider.get();
      instance.settingsHolder = this.appComponent.storeProvider.get();
      instance.provider = this.appComponent.accountProvider.get();
      instance.dialogHelper = this.appComponent.configRepositoryProvider.get();
      instance.snackbarHelper = this.appComponent.databaseProvider.get();
      instance.networkConnectivityManager = this.appComponent.storageProvider.get();
      instance.securityManager = this.createAuthHelper();
      instance.factory = this.destinationInstructionProvider.get();
   }

   /**
    * Slot 22. It is a view-model factory that takes an ActivityNavigator, unlike slots 20 and 21
    * which take AppNavigator.
    */
   @Override
   public final void inject(TwapInstructionActivity instance) {
      instance.permissionPreferences = this.appComponent.dataRetrofitProvider.get();
      instance.preferencesHolder = this.appComponent.userRepositoryProvider.get();
      instance.settingsHolder = this.appComponent.storeProvider.get();
      instance.provider = this.appComponent.accountProvider.get();
      instance.dialogHelper = this.appComponent.configRepositoryProvider.get();
      instance.snackbarHelper = this.appComponent.databaseProvider.get();
      instance.networkConnectivityManager = this.appComponent.storageProvider.get();
      instance.securityManager = this.createAuthHelper();
      instance.factory = this.twapInstructionProvider.get();
   }

   /**
    * The largest injection here. After the base block it reads slots 6 to 18 and builds one inline
    * factory for the sniper order. Each order factory shares the create signature
    * (ShowOrderBottomSheet, ActivityNavigator, OrderView).
    */
   @Override
   public final void inject(CurrencyChartActivity instance) {
      instance.permissionPreferences = this.appComponent.dataRetrofitProvider.get();
      instance.preferencesHolder = this.appComponent.userRepositoryProvider.get();
      instance.settingsHolder = this.appComponent.storeProvider.get();
      instance.provider = this.appComponent.accountProvider.get();
      instance.dialogHelper = this.appComponent.configRepositoryProvider.get();
      instance.snackbarHelper = this.appComponent.databaseProvider.get();
      instance.networkConnectivityManager = this.appComponent.storageProvider.get();
      instance.securityManager = this.createAuthHelper();
      // Slot 6 builds the chart presenter itself, which receives nine arguments, among them the
      // chart repository and the experiment source.
      instance.currencyChartPresenterFactory = this.currencyChartProvider.get();
      // Slot 7 is stored as orderViewFactory. Its create takes a Pair, unlike the order-type
      // factories that follow.
      instance.orderViewFactory = this.currencyOrderProvider.get();
      // From here to the gorilla factory, each line reads one of slots 8 to 18 in index order. The
      // sniper factory is placed between trailingStopOrderFactory (15) and hareOrderFactory (16).
      instance.instantOrderFactory = this.instantOrderProvider.get();
      instance.smartRoutingOrderFactory = this.smartRoutingOrderProvider.get();
      instance.iocOrderFactory = this.iocOrderProvider.get();
      instance.limitOrderFactory = this.limitOrderProvider.get();
      instance.marketOrderFactory = this.marketOrderProvider.get();
      instance.stopOrderFactory = this.stopOrderProvider.get();
      instance.polarBearOrderFactory = this.polarBearOrderProvider.get();
      instance.trailingStopOrderFactory = this.trailingStopOrderProvider.get();
      // A new anonymous factory is made on every injection. Its presenter takes the same six kinds
      // of arguments as slot 8, with a fresh OrderEntryViewModel each time.
      instance.sniperOrderFactory = new SniperOrderPresenter.Factory() {
         @Override
         public final OrderEntryPresenter create(ShowOrderBottomSheet showOrderBottomSheet, ActivityNavigator navigator, OrderView orderView) {
            // The sniper form has no slot of its own: its factory is built here, like those of
            // slots 8 to 18.
            return new SniperOrderPresenter(showOrderBottomSheet, navigator, orderView, appComponent.userRepositoryProvider.get(), appComponent.orderRepositoryProvider.get(), ActivityComponentImpl.createSessionFactory(ActivityComponentImpl.this));
         }
      };
      // Back to provider slots: hare is 16, TWAP 17 and gorilla 18.
      instance.hareOrderFactory = this.hareOrderProvider.get();
      instance.twapOrderFactory = this.twapOrderProvider.get();
      instance.gorillaOrderFactory = this.gorillaOrderProvider.get();
   }

   /**
    * Slot 19. Its presenter is the only one here that takes both accountProvider and
    * accountRepositoryProvider values together with the staking repository.
    */
   @Override
   public final void inject(CurrencyDetailsActivity instance) {
      instance.permissionPreferences = this.appComponent.dataRetrofitProvider.get();
      instance.preferencesHolder = this.appComponent.userRepositoryProvider.get();
      instance.settingsHolder = this.appComponent.storeProvider.get();
      instance.provider = this.appComponent.accountProvider.get();
      instance.dialogHelper = this.appComponent.configRepositoryProvider.get();
      instance.snackbarHelper = this.appComponent.databaseProvider.get();
      instance.networkConnectivityManager = this.appComponent.storageProvider.get();
      instance.securityManager = this.createAuthHelper();
      instance.factory = this.currencyDetailsProvider.get();
   }

   /**
    * Slot 26. Its presenter takes seven arguments, ending with the bank manager and the object
    * mapper.
    */
   @Override
   public final void inject(UsdCurrencyDetailsActivity instance) {
      instance.permissionPreferences = this.appComponent.dataRetrofitProvider.get();
      instance.preferencesHolder = this.appComponent.userRepositoryProvider.get();
      instance.settingsHolder = this.appComponent.storeProvider.get();
      instance.provider = this.appComponent.accountProvider.get();
      instance.dialogHelper = this.appComponent.configRepositoryProvider.get();
      instance.snackbarHelper = this.appComponent.databaseProvider.get();
      instance.networkConnectivityManager = this.appComponent.storageProvider.get();
      instance.securityManager = this.createAuthHelper();
      instance.factory = this.usdCurrencyDetailsProvider.get();
   }

   /**
    * Slot 24, a view-model factory. It shares its argument list with slot 25.
    */
   @Override
   public final void inject(CurrencySelectionActivity instance) {
      instance.permissionPreferences = this.appComponent.dataRetrofitProvider.get();
      instance.preferencesHolder = this.appComponent.userRepositoryProvider.get();
      instance.settingsHolder = this.appComponent.storeProvider.get();
      instance.provider = this.appComponent.accountProvider.get();
      instance.dialogHelper = this.appComponent.configRepositoryProvider.get();
      instance.snackbarHelper = this.appComponent.databaseProvider.get();
      instance.networkConnectivityManager = this.appComponent.storageProvider.get();
      instance.securityManager = this.createAuthHelper();
      instance.factory = this.currencySelectionProvider.get();
   }

   /**
    * Slot 25. The factory type comes from the pair package even though its class is named
    * CurrencySelectionPresenter.
    */
   @Override
   public final void inject(PairSelectionActivity instance) {
      instance.permissionPreferences = this.appComponent.dataRetrofitProvider.get();
      instance.preferencesHolder = this.appComponent.userRepositoryProvider.get();
      instance.settingsHolder = this.appComponent.storeProvider.get();
      instance.provider = this.appComponent.accountProvider.get();
      instance.dialogHelper = this.appComponent.configRepositoryProvider.get();
      instance.snackbarHelper = this.appComponent.databaseProvider.get();
      instance.networkConnectivityManager = this.appComponent.storageProvider.get();
      instance.securityManager = this.createAuthHelper();
      instance.factory = this.pairSelectionProvider.get();
   }

   /**
    * QR scanner screen. Base block only.
    */
   @Override
   public final void injectQrCodeScannerActivity(QrCodeScannerActivity instance) {
      instance.permissionPreferences = this.appComponent.dataRetrofitProvider.get();
      instance.preferencesHolder = this.appComponent.userRepositoryProvider.get();
      instance.settingsHolder = this.appComponent.storeProvider.get();
      instance.provider = this.appComponent.accountProvider.get();
      instance.dialogHelper = this.appComponent.configRepositoryProvider.get();
      instance.snackbarHelper = this.appComponent.databaseProvider.get();
      instance.networkConnectivityManager = this.appComponent.storageProvider.get();
      instance.securityManager = this.createAuthHelper();
   }

   /**
    * Slot 38. Its create takes only a navigator, and the presenter reads the exposure provider and
    * the account.
    */
   @Override
   public final void inject(PositionActivity instance) {
      instance.permissionPreferences = this.appComponent.dataRetrofitProvider.get();
      instance.preferencesHolder = this.appComponent.userRepositoryProvider.get();
      instance.settingsHolder = this.appComponent.storeProvider.get();
      instance.provider = this.appComponent.accountProvider.get();
      instance.dialogHelper = this.appComponent.configRepositoryProvider.get();
      instance.snackbarHelper = this.appComponent.databaseProvider.get();
      instance.networkConnectivityManager = this.appComponent.storageProvider.get();
      instance.securityManager = this.createAuthHelper();
      instance.factory = this.positionProvider.get();
   }

   /**
    * Slot 59. Its presenter takes eight arguments, including the quote repository and the margin
    * repository, which no other slot here uses.
    */
   @Override
   public final void inject(TradeOrderActivity instance) {
      instance.permissionPreferences = this.appComponent.dataRetrofitProvider.get();
      instance.preferencesHolder = this.appComponent.userRepositoryProvider.get();
      instance.settingsHolder = this.appComponent.storeProvider.get();
      instance.provider = this.appComponent.accountProvider.get();
      instance.dialogHelper = this.appComponent.configRepositoryProvider.get();
      instance.snackbarHelper = this.appComponent.databaseProvider.get();
      instance.networkConnectivityManager = this.appComponent.storageProvider.get();
      instance.securityManager = this.createAuthHelper();
      instance.factory = this.tradeOrderProvider.get();
   }

   /**
    * Slot 60. Its presenter gets only the order repository besides the navigator and Intent.
    */
   @Override
   public final void inject(TradePreviewActivity instance) {
      instance.permissionPreferences = this.appComponent.dataRetrofitProvider.get();
      instance.preferencesHolder = this.appComponent.userRepositoryProvider.get();
      instance.settingsHolder = this.appComponent.storeProvider.get();
      instance.provider = this.appComponent.accountProvider.get();
      instance.dialogHelper = this.appComponent.configRepositoryProvider.get();
      instance.snackbarHelper = this.appComponent.databaseProvider.get();
      instance.networkConnectivityManager = this.appComponent.storageProvider.get();
      instance.securityManager = this.createAuthHelper();
      instance.factory = this.tradePreviewProvider.get();
   }

   /**
    * No slot. Alongside the base block it receives a ratingManager built here from the Play Core
    * review API.
    */
   @Override
   public final void inject(TradeCompleteActivity instance) {
      instance.permissionPreferences = this.appComponent.dataRetrofitProvider.get();
      instance.preferencesHolder = this.appComponent.userRepositoryProvider.get();
      instance.settingsHolder = this.appComponent.storeProvider.get();
      instance.provider = this.appComponent.accountProvider.get();
      instance.dialogHelper = this.appComponent.configRepositoryProvider.get();
      instance.snackbarHelper = this.appComponent.databaseProvider.get();
      instance.networkConnectivityManager = this.appComponent.storageProvider.get();
      instance.securityManager = this.createAuthHelper();
      // ReviewManagerFactory.create uses the application context. InAppReviewRequester wraps the
      // review manager with the user preferences store, and AppModule.provideInAppReviewStore
      // turns that into the injected value. This happens on every injection.
      instance.ratingManager = AppModule.INSTANCE.provideInAppReviewStore(new InAppReviewRequester(ReviewManagerFactory.create(this.appComponent.contextProvider.get()), this.appComponent.storeProvider.get()));
   }

   /**
    * Slot 61. The transaction presenter gets the event bus, account repository, user manager and
    * object mapper.
    */
   @Override
   public final void inject(TransactionActivity instance) {
      instance.permissionPreferences = this.appComponent.dataRetrofitProvider.get();
      instance.preferencesHolder = this.appComponent.userRepositoryProvider.get();
      instance.settingsHolder = this.appComponent.storeProvider.get();
      instance.provider = this.appComponent.accountProvider.get();
      instance.dialogHelper = this.appComponent.configRepositoryProvider.get();
      instance.snackbarHelper = this.appComponent.databaseProvider.get();
      instance.networkConnectivityManager = this.appComponent.storageProvider.get();
      instance.securityManager = this.createAuthHelper();
      instance.factory = this.transactionProvider.get();
   }

   /**
    * Slot 39. The account switch presenter needs the application context as its last argument.
    */
   @Override
   public final void inject(SwitchAccountActivity instance) {
      instance.permissionPreferences = this.appComponent.dataRetrofitProvider.get();
      instance.preferencesHolder = this.appComponent.userRepositoryProvider.get();
      instance.settingsHolder = this.appComponent.storeProvider.get();
      instance.provider = this.appComponent.accountProvider.get();
      instance.dialogHelper = this.appComponent.configRepositoryProvider.get();
      instance.snackbarHelper = this.appComponent.databaseProvider.get();
      instance.networkConnectivityManager = this.appComponent.storageProvider.get();
      instance.securityManager = this.createAuthHelper();
      instance.factory = this.switchAccountProvider.get();
   }

   /**
    * Slot 56. Its create takes an Intent and an ActivityNavigator.
    */
   @Override
   public final void inject(StakingCurrencyActivity instance) {
      instance.permissionPreferences = this.appComponent.dataRetrofitProvider.get();
      instance.preferencesHolder = this.appComponent.userRepositoryProvider.get();
      instance.settingsHolder = this.appComponent.storeProvider.get();
      instance.provider = this.appComponent.accountProvider.get();
      instance.dialogHelper = this.appComponent.configRepositoryProvider.get();
      instance.snackbarHelper = this.appComponent.databaseProvider.get();
      instance.networkConnectivityManager = this.appComponent.storageProvider.get();
      instance.securityManager = this.createAuthHelper();
      instance.factory = this.stakingCurrencyProvider.get();
   }

   /**
    * Slot 57, stored under presenterFactory. Its create takes a navigator and a
    * StakingDetailActivity.Extra.
    */
   @Override
   public final void inject(StakingDetailActivity instance) {
      instance.permissionPreferences = this.appComponent.dataRetrofitProvider.get();
      instance.preferencesHolder = this.appComponent.userRepositoryProvider.get();
      instance.settingsHolder = this.appComponent.storeProvider.get();
      instance.provider = this.appComponent.accountProvider.get();
      instance.dialogHelper = this.appComponent.configRepositoryProvider.get();
      instance.snackbarHelper = this.appComponent.databaseProvider.get();
      instance.networkConnectivityManager = this.appComponent.storageProvider.get();
      instance.securityManager = this.createAuthHelper();
      instance.presenterFactory = this.stakingDetailProvider.get();
   }

   /**
    * Slot 58. Like slot 57, its create takes an Extra type from its own activity after the
    * navigator.
    */
   @Override
   public final void injectStakeActivity(StakeActivity instance) {
      instance.permissionPreferences = this.appComponent.dataRetrofitProvider.get();
      instance.preferencesHolder = this.appComponent.userRepositoryProvider.get();
      instance.settingsHolder = this.appComponent.storeProvider.get();
      instance.provider = this.appComponent.accountProvider.get();
      instance.dialogHelper = this.appComponent.configRepositoryProvider.get();
      instance.snackbarHelper = this.appComponent.databaseProvider.get();
      instance.networkConnectivityManager = this.appComponent.storageProvider.get();
      instance.securityManager = this.createAuthHelper();
      instance.factory = this.stakeProvider.get();
   }

   /**
    * Sets only the eight base fields on an AbstractActivity. This is the whole set that each
    * screen-specific method above also writes first.
    */
   @Override
   public final void injectAbstractActivity(AbstractActivity instance) {
      instance.permissionPreferences = this.appComponent.dataRetrofitProvider.get();
      instance.preferencesHolder = this.appComponent.userRepositoryProvider.get();
      instance.settingsHolder = this.appComponent.storeProvider.get();
      instance.provider = this.appComponent.accountProvider.get();
      instance.dialogHelper = this.appComponent.configRepositoryProvider.get();
      instance.snackbarHelper = this.appComponent.databaseProvider.get();
      instance.networkConnectivityManager = this.appComponent.storageProvider.get();
      instance.securityManager = this.createAuthHelper();
   }

   /**
    * Slot 30. The landing presenter takes seven arguments, among them the identity manager and the
    * force-update source.
    */
   @Override
   public final void inject(LandingActivity instance) {
      instance.permissionPreferences = this.appComponent.dataRetrofitProvider.get();
      instance.preferencesHolder = this.appComponent.userRepositoryProvider.get();
      instance.settingsHolder = this.appComponent.storeProvider.get();
      instance.provider = this.appComponent.accountProvider.get();
      instance.dialogHelper = this.appComponent.configRepositoryProvider.get();
      instance.snackbarHelper = this.appComponent.databaseProvider.get();
      instance.networkConnectivityManager = this.appComponent.storageProvider.get();
      instance.securityManager = this.createAuthHelper();
      instance.factory = this.landingProvider.get();
   }

   /**
    * Slots 31 to 35 go into five separately named fields. This screen has no single factory field.
    */
   @Override
   public final void inject(MainActivity instance) {
      instance.permissionPreferences = this.appComponent.dataRetrofitProvider.get();
      instance.preferencesHolder = this.appComponent.userRepositoryProvider.get();
      instance.settingsHolder = this.appComponent.storeProvider.get();
      instance.provider = this.appComponent.accountProvider.get();
      instance.dialogHelper = this.appComponent.configRepositoryProvider.get();
      instance.snackbarHelper = this.appComponent.databaseProvider.get();
      instance.networkConnectivityManager = this.appComponent.storageProvider.get();
      instance.securityManager = this.createAuthHelper();
      instance.homeFactory = this.mainTradeProvider.get();
      instance.walletFactory = this.walletProvider.get();
      instance.accountFactory = this.mainMenuProvider.get();
      instance.stakingFactory = this.stakingProvider.get();
      // Slot 35 is the MainPresenter factory. Its create takes the Intent before the navigator.
      instance.mainFactory = this.mainProvider.get();
   }

   /**
    * Slot 36. The invite presenter gets the collaborators repository, as does slot 37.
    */
   @Override
   public final void inject(InviteTeammatesActivity instance) {
      instance.permissionPreferences = this.appComponent.dataRetrofitProvider.get();
      instance.preferencesHolder = this.appComponent.userRepositoryProvider.get();
      instance.settingsHolder = this.appComponent.storeProvider.get();
      instance.provider = this.appComponent.accountProvider.get();
      instance.dialogHelper = this.appComponent.configRepositoryProvider.get();
      instance.snackbarHelper = this.appComponent.databaseProvider.get();
      instance.networkConnectivityManager = this.appComponent.storageProvider.get();
      instance.securityManager = this.createAuthHelper();
      instance.factory = this.inviteTeammatesProvider.get();
   }

   /**
    * Slot 37. Its create takes only the navigator.
    */
   @Override
   public final void inject(ManageTeammatesActivity instance) {
      instance.permissionPreferences = this.appComponent.dataRetrofitProvider.get();
      instance.preferencesHolder = this.appComponent.userRepositoryProvider.get();
      instance.settingsHolder = this.appComponent.storeProvider.get();
      instance.provider = this.appComponent.accountProvider.get();
      instance.dialogHelper = this.appComponent.configRepositoryProvider.get();
      instance.snackbarHelper = this.appComponent.databaseProvider.get();
      instance.networkConnectivityManager = this.appComponent.storageProvider.get();
      instance.securityManager = this.createAuthHelper();
      instance.factory = this.manageTeammatesProvider.get();
   }

   /**
    * Slot 42. The get-started presenter's only app-wide dependency is the database provider's
    * value.
    */
   @Override
   public final void injectGetStartedActivity(GetStartedActivity instance) {
      instance.permissionPreferences = this.appComponent.dataRetrofitProvider.get();
      instance.preferencesHolder = this.appComponent.userRepositoryProvider.get();
      instance.settingsHolder = this.appComponent.storeProvider.get();
      instance.provider = this.appComponent.accountProvider.get();
      instance.dialogHelper = this.appComponent.configRepositoryProvider.get();
      instance.snackbarHelper = this.appComponent.databaseProvider.get();
      instance.networkConnectivityManager = this.appComponent.storageProvider.get();
      instance.securityManager = this.createAuthHelper();
      instance.factory = this.getStartedProvider.get();
   }

   /**
    * Slot 41. Its create takes only an ActivityNavigator.
    */
   @Override
   public final void injectCreateAccountActivity(CreateAccountActivity instance) {
      instance.permissionPreferences = this.appComponent.dataRetrofitProvider.get();
      instance.preferencesHolder = this.appComponent.userRepositoryProvider.get();
      instance.settingsHolder = this.appComponent.storeProvider.get();
      instance.provider = this.appComponent.accountProvider.get();
      instance.dialogHelper = this.appComponent.configRepositoryProvider.get();
      instance.snackbarHelper = this.appComponent.databaseProvider.get();
      instance.networkConnectivityManager = this.appComponent.storageProvider.get();
      instance.securityManager = this.createAuthHelper();
      instance.factory = this.createAccountProvider.get();
   }

   /**
    * Slot 43. Its create also takes a PermissionRequestHandler from the caller, which reaches the
    * presenter as its third argument.
    */
   @Override
   public final void injectVerifyAccountActivity(VerifyAccountActivity instance) {
      instance.permissionPreferences = this.appComponent.dataRetrofitProvider.get();
      instance.preferencesHolder = this.appComponent.userRepositoryProvider.get();
      instance.settingsHolder = this.appComponent.storeProvider.get();
      instance.provider = this.appComponent.accountProvider.get();
      instance.dialogHelper = this.appComponent.configRepositoryProvider.get();
      instance.snackbarHelper = this.appComponent.databaseProvider.get();
      instance.networkConnectivityManager = this.appComponent.storageProvider.get();
      instance.securityManager = this.createAuthHelper();
      instance.factory = this.verifyAccountProvider.get();
   }

   /**
    * Slot 44. It passes the navigator before the Intent, unlike slot 43.
    */
   @Override
   public final void injectVerifyEmailActivity(VerifyEmailActivity instance) {
      instance.permissionPreferences = this.appComponent.dataRetrofitProvider.get();
      instance.preferencesHolder = this.appComponent.userRepositoryProvider.get();
      instance.settingsHolder = this.appComponent.storeProvider.get();
      instance.provider = this.appComponent.accountProvider.get();
      instance.dialogHelper = this.appComponent.configRepositoryProvider.get();
      instance.snackbarHelper = this.appComponent.databaseProvider.get();
      instance.networkConnectivityManager = this.appComponent.storageProvider.get();
      instance.securityManager = this.createAuthHelper();
      instance.factory = this.verifyEmailProvider.get();
   }

   /**
    * Slot 45, the last inject method. Its presenter takes six arguments, ending with the user
    * preferences store.
    */
   @Override
   public final void injectVerifyPhoneActivity(VerifyPhoneActivity instance) {
      instance.permissionPreferences = this.appComponent.dataRetrofitProvider.get();
      instance.preferencesHolder = this.appComponent.userRepositoryProvider.get();
      instance.settingsHolder = this.appComponent.storeProvider.get();
      instance.provider = this.appComponent.accountProvider.get();
      instance.dialogHelper = this.appComponent.configRepositoryProvider.get();
      instance.snackbarHelper = this.appComponent.databaseProvider.get();
      instance.networkConnectivityManager = this.appComponent.storageProvider.get();
      instance.securityManager = this.createAuthHelper();
      instance.factory = this.verifyPhoneProvider.get();
   }

   /**
    * Maps a fixed index to one factory. get builds that factory each time it is called, and the
    * factory reads app-wide objects from appComponent only when its own create method runs. The
    * class holds no other state.
    */
   public static final class SwitchingProvider<T> implements InstanceProvider<T> {
      public final AppComponent appComponent;
      public final ActivityComponentImpl parentComponent;
      /**
       * Chooses the case in get. It is fixed at construction and never changed, so a provider
       * always yields the same kind of factory.
       */
      public final int index;

      public SwitchingProvider(AppComponent appComponent, ActivityComponentImpl parentComponent,
            int index) {
         this.appComponent = appComponent;
         this.parentComponent = parentComponent;
         this.index = index;
      }

      /**
       * Each call returns a new factory object, because every case uses new. T is erased, so the
       * unchecked casts cannot fail here. If an index is wired to the wrong field, say 0 to
       * linkBankProvider, the ClassCastException appears where the caller stores the result, for
       * example in instance.factory = linkBankProvider.get().
       */
      @Override
      @SuppressWarnings("unchecked")
      public final T get() {
         // Cases 0 to 70 are contiguous. Four of them (23, 50, 62, 65) construct a named
         // FactoryImpl inline instead of calling a helper.
         switch (this.index) {
            case 0: return injectSwitchingProviderCase0();

            case 1: return injectSwitchingProviderCase1();

            case 2: return injectSwitchingProviderCase2();

            case 3: return injectSwitchingProviderCase3();

            case 4: return injectSwitchingProviderCase4();

            case 5: return injectSwitchingProviderCase5();

            case 6: return injectSwitchingProviderCase6();

            case 7: return injectSwitchingProviderCase7();

            case 8: return injectSwitchingProviderCase8();

            case 9: return injectSwitchingProviderCase9();

            case 10: return injectSwitchingProviderCase10();

            case 11: return injectSwitchingProviderCase11();

            case 12: return injectSwitchingProviderCase12();

            case 13: return injectSwitchingProviderCase13();

            case 14: return injectSwitchingProviderCase14();

            case 15: return injectSwitchingProviderCase15();

            case 16: return injectSwitchingProviderCase16();

            case 17: return injectSwitchingProviderCase17();

            case 18: return injectSwitchingProviderCase18();

            case 19: return injectSwitchingProviderCase19();

            case 20: return injectSwitchingProviderCase20();

            case 21: return injectSwitchingProviderCase21();

            case 22: return injectSwitchingProviderCase22();

            // Case 23 has no helper method; OrderTypePresenterFactoryImpl is constructed here with
            // no arguments.
            case 23: return (T) new OrderTypePresenterFactoryImpl();

            case 24: return injectSwitchingProviderCase24();

            case 25: return injectSwitchingProviderCase25();

            case 26: return injectSwitchingProviderCase26();

            case 27: return injectSwitchingProviderCase27();

            case 28: return injectSwitchingProviderCase28();

            case 29: return injectSwitchingProviderCase29();

            case 30: return injectSwitchingProviderCase30();

            case 31: return injectSwitchingProviderCase31();

            case 32: return injectSwitchingProviderCase32();

            case 33: return injectSwitchingProviderCase33();

            case 34: return injectSwitchingProviderCase34();

            case 35: return injectSwitchingProviderCase35();

            case 36: return injectSwitchingProviderCase36();

            case 37: return injectSwitchingProviderCase37();

            case 38: return injectSwitchingProviderCase38();

            case 39: return injectSwitchingProviderCase39();

            case 40: return injectSwitchingProviderCase40();

            case 41: return injectSwitchingProviderCase41();

            case 42: return injectSwitchingProviderCase42();

            case 43: return injectSwitchingProviderCase43();

            case 44: return injectSwitchingProviderCase44();

            case 45: return injectSwitchingProviderCase45();

            case 46: return injectSwitchingProviderCase46();

            case 47: return injectSwitchingProviderCase47();

            case 48: return injectSwitchingProviderCase48();

            case 49: return injectSwitchingProviderCase49();

            // Case 50 works like 23: VerifyPasswordPresenterFactoryImpl is constructed with no
            // arguments.
            case 50: return (T) new VerifyPasswordPresenterFactoryImpl();

            case 51: return injectSwitchingProviderCase51();

            case 52: return injectSwitchingProviderCase52();

            case 53: return injectSwitchingProviderCase53();

            case 54: return injectSwitchingProviderCase54();

            case 55: return injectSwitchingProviderCase55();

            case 56: return injectSwitchingProviderCase56();

            case 57: return injectSwitchingProviderCase57();

            case 58: return injectSwitchingProviderCase58();

            case 59: return injectSwitchingProviderCase59();

            case 60: return injectSwitchingProviderCase60();

            case 61: return injectSwitchingProviderCase61();

            // Case 62 produces the twofa feature's factory. The settings two-factor factory is
            // case 49.
            case 62: return (T) new TwoFactorPresenterFactoryImpl();

            case 63: return injectSwitchingProviderCase63();

            case 64: return injectSwitchingProviderCase64();

            // Case 65 has no helper and no arguments, like cases 23, 50 and 62.
            case 65: return (T) new WithdrawRecipientPresenterFactoryImpl();

            case 66: return injectSwitchingProviderCase66();

            case 67: return injectSwitchingProviderCase67();

            case 68: return injectSwitchingProviderCase68();

            case 69: return injectSwitchingProviderCase69();

            case 70: return injectSwitchingProviderCase70();

            // Any index outside 0 to 70 ends here. The AssertionError carries the index, for
            // example AssertionError(71) if a new field gets 71 without a new case.
            default: throw new AssertionError(this.index);
         }
      }

      /**
       * Case 0. The presenter gets the navigator first, then the Intent, then the account
       * provider's value.
       */
      @SuppressWarnings("unchecked")
      private T injectSwitchingProviderCase0() {
         return (T) new AssetFilterPresenter.Factory() {
            @Override
            public final AssetFilterPresenter create(Intent intent, ActivityNavigator navigator) {
               // The account object is fetched from appComponent at create time, so every create
               // call asks the provider again.
               return new AssetFilterPresenter(navigator, intent, appComponent.accountProvider.get());
            }
         };
      }

      /**
       * Case 1. The presenter is built from the navigator and the bank manager.
       */
      @SuppressWarnings("unchecked")
      private T injectSwitchingProviderCase1() {
         return (T) new LinkBankPresenter.Factory() {
            @Override
            public final LinkBankPresenter create(Bundle bundle, ActivityNavigator navigator) {
               return new LinkBankPresenter(navigator, appComponent.bankManagerProvider.get());
            }
         };
      }

      /**
       * Case 2. The Intent is passed first, ahead of the navigator.
       */
      @SuppressWarnings("unchecked")
      private T injectSwitchingProviderCase2() {
         return (T) new LoadingBankPresenter.LoadingBankPresenterFactory() {
            @Override
            public final LoadingBankPresenter create(Intent intent, ActivityNavigator navigator) {
               return new LoadingBankPresenter(intent, navigator, appComponent.bankManagerProvider.get());
            }
         };
      }

      /**
       * Case 3. It takes the same arguments in the same order as case 2, only for the select-bank
       * presenter.
       */
      @SuppressWarnings("unchecked")
      private T injectSwitchingProviderCase3() {
         return (T) new SelectBankPresenter.SelectBankPresenterFactory() {
            @Override
            public final SelectBankPresenter create(Intent intent, ActivityNavigator navigator) {
               return new SelectBankPresenter(intent, navigator, appComponent.bankManagerProvider.get());
            }
         };
      }

      /**
       * Case 4. Its create takes an AppNavigator. The presenter gets the bank manager and the
       * application context.
       */
      @SuppressWarnings("unchecked")
      private T injectSwitchingProviderCase4() {
         return (T) new BankVerifyPresenter.Factory() {
            @Override
            public final BankVerifyPresenter create(Bundle bundle, AppNavigator navigator) {
               return new BankVerifyPresenter(navigator, appComponent.bankManagerProvider.get(), appComponent.contextProvider.get());
            }
         };
      }

      /**
       * Case 5. The presenter takes five arguments: Intent, navigator, event bus, bank manager and
       * context.
       */
      @SuppressWarnings("unchecked")
      private T injectSwitchingProviderCase5() {
         return (T) new VerifyBankDepositPresenter.Factory() {
            @Override
            public final VerifyBankDepositPresenter create(Intent intent, ActivityNavigator navigator) {
               return new VerifyBankDepositPresenter(intent, navigator, appComponent.eventBusProvider.get(), appComponent.bankManagerProvider.get(), appComponent.contextProvider.get());
            }
         };
      }

      /**
       * Case 6. The chart presenter reads seven app-wide objects; the navigator comes before the
       * Intent.
       */
      @SuppressWarnings("unchecked")
      private T injectSwitchingProviderCase6() {
         return (T) new CurrencyChartPresenter.Factory() {
            @Override
            public final CurrencyChartPresenter create(Intent intent, AppNavigator navigator) {
               // The objectMapperProvider value is passed last. Slots 19, 26 and 61 also use it.
               return new CurrencyChartPresenter(navigator, intent, appComponent.contextProvider.get(), appComponent.userRepositoryProvider.get(), appComponent.accountProvider.get(), appComponent.orderRepositoryProvider.get(), appComponent.chartRepositoryProvider.get(), appComponent.experimentSourceProvider.get(), appComponent.objectMapperProvider.get());
            }
         };
      }

      /**
       * Case 7. The caller's Pair is passed as the third argument, after the navigator and Intent.
       */
      @SuppressWarnings("unchecked")
      private T injectSwitchingProviderCase7() {
         return (T) new OrderPresenter.OrderPresenterFactory() {
            @Override
            public final OrderPresenter create(ActivityNavigator navigator, Intent intent, Pair pair) {
               // The exposure provider value is shared with slots 35, 38 and 59.
               return new OrderPresenter(navigator, intent, pair, appComponent.selectedIndexStorageProvider.get(), appComponent.orderRepositoryProvider.get(), appComponent.exposureProviderProvider.get());
            }
         };
      }

      /**
       * Case 8. Each create makes a new OrderEntryViewModel via createSessionFactory on
       * parentComponent, the component passed to this provider.
       */
      @SuppressWarnings("unchecked")
      private T injectSwitchingProviderCase8() {
         return (T) new InstantOrderPresenter.Factory() {
            @Override
            public final InstantOrderPresenter create(ShowOrderBottomSheet showOrderBottomSheet, ActivityNavigator navigator, OrderView orderView) {
               return new InstantOrderPresenter(showOrderBottomSheet, navigator, orderView, appComponent.userRepositoryProvider.get(), appComponent.orderRepositoryProvider.get(), ActivityComponentImpl.createSessionFactory(parentComponent));
            }
         };
      }

      /**
       * Case 9. Its create returns the OrderEntryPresenter type, while cases 8, 11, 12 and 16
       * return their concrete presenter types.
       */
      @SuppressWarnings("unchecked")
      private T injectSwitchingProviderCase9() {
         return (T) new SmartRoutingOrderPresenter.Factory() {
            @Override
            public final OrderEntryPresenter create(ShowOrderBottomSheet showOrderBottomSheet, ActivityNavigator navigator, OrderView orderView) {
               // The context is passed after the three caller arguments and before the user
               // manager. Only some order presenters take it (9, 11, 16, 18 and none of the others
               // in 8 to 18).
               return new SmartRoutingOrderPresenter(showOrderBottomSheet, navigator, orderView, appComponent.contextProvider.get(), appComponent.userRepositoryProvider.get(), appComponent.orderRepositoryProvider.get(), ActivityComponentImpl.createSessionFactory(parentComponent));
            }
         };
      }

      /**
       * Case 10. It passes the user manager, the order repository and a new view model, without a
       * context.
       */
      @SuppressWarnings("unchecked")
      private T injectSwitchingProviderCase10() {
         return (T) new IocOrderPresenter.Factory() {
            @Override
            public final OrderEntryPresenter create(ShowOrderBottomSheet showOrderBottomSheet, ActivityNavigator navigator, OrderView orderView) {
               return new IocOrderPresenter(showOrderBottomSheet, navigator, orderView, appComponent.userRepositoryProvider.get(), appComponent.orderRepositoryProvider.get(), ActivityComponentImpl.createSessionFactory(parentComponent));
            }
         };
      }

      /**
       * Case 11. It passes the context like case 9.
       */
      @SuppressWarnings("unchecked")
      private T injectSwitchingProviderCase11() {
         return (T) new LimitOrderPresenter.Factory() {
            @Override
            public final LimitOrderPresenter create(ShowOrderBottomSheet showOrderBottomSheet, ActivityNavigator navigator, OrderView orderView) {
               return new LimitOrderPresenter(showOrderBottomSheet, navigator, orderView, appComponent.contextProvider.get(), appComponent.userRepositoryProvider.get(), appComponent.orderRepositoryProvider.get(), ActivityComponentImpl.createSessionFactory(parentComponent));
            }
         };
      }

      /**
       * Case 12. The market order presenter takes six arguments, with no context.
       */
      @SuppressWarnings("unchecked")
      private T injectSwitchingProviderCase12() {
         return (T) new MarketOrderPresenter.Factory() {
            @Override
            public final MarketOrderPresenter create(ShowOrderBottomSheet showOrderBottomSheet, ActivityNavigator navigator, OrderView orderView) {
               return new MarketOrderPresenter(showOrderBottomSheet, navigator, orderView, appComponent.userRepositoryProvider.get(), appComponent.orderRepositoryProvider.get(), ActivityComponentImpl.createSessionFactory(parentComponent));
            }
         };
      }

      /**
       * Case 13, the stop order factory.
       */
      @SuppressWarnings("unchecked")
      private T injectSwitchingProviderCase13() {
         return (T) new StopOrderPresenter.Factory() {
            @Override
            public final OrderEntryPresenter create(ShowOrderBottomSheet showOrderBottomSheet, ActivityNavigator navigator, OrderView orderView) {
               // Stop order. It uses the same argument list as the other order
               // presenters.
               return new StopOrderPresenter(showOrderBottomSheet, navigator, orderView, appComponent.userRepositoryProvider.get(), appComponent.orderRepositoryProvider.get(), ActivityComponentImpl.createSessionFactory(parentComponent));
            }
         };
      }

      /**
       * Case 14. The factory returns an OrderEntryPresenter.
       */
      @SuppressWarnings("unchecked")
      private T injectSwitchingProviderCase14() {
         return (T) new PolarBearOrderPresenter.Factory() {
            @Override
            public final OrderEntryPresenter create(ShowOrderBottomSheet showOrderBottomSheet, ActivityNavigator navigator, OrderView orderView) {
               // Polar bear order. It uses the same argument list.
               return new PolarBearOrderPresenter(showOrderBottomSheet, navigator, orderView, appComponent.userRepositoryProvider.get(), appComponent.orderRepositoryProvider.get(), ActivityComponentImpl.createSessionFactory(parentComponent));
            }
         };
      }

      /**
       * Case 15. It is built the same way as case 10, with no context.
       */
      @SuppressWarnings("unchecked")
      private T injectSwitchingProviderCase15() {
         return (T) new TrailingStopOrderPresenter.Factory() {
            @Override
            public final OrderEntryPresenter create(ShowOrderBottomSheet showOrderBottomSheet, ActivityNavigator navigator, OrderView orderView) {
               return new TrailingStopOrderPresenter(showOrderBottomSheet, navigator, orderView, appComponent.userRepositoryProvider.get(), appComponent.orderRepositoryProvider.get(), ActivityComponentImpl.createSessionFactory(parentComponent));
            }
         };
      }

      /**
       * Case 16. Its create returns the concrete HareOrderPresenter, and the context is included.
       */
      @SuppressWarnings("unchecked")
      private T injectSwitchingProviderCase16() {
         return (T) new HareOrderPresenter.Factory() {
            @Override
            public final HareOrderPresenter create(ShowOrderBottomSheet showOrderBottomSheet, ActivityNavigator navigator, OrderView orderView) {
               // Hare order. It uses the same argument list.
               return new HareOrderPresenter(showOrderBottomSheet, navigator, orderView, appComponent.contextProvider.get(), appComponent.userRepositoryProvider.get(), appComponent.orderRepositoryProvider.get(), ActivityComponentImpl.createSessionFactory(parentComponent));
            }
         };
      }

      /**
       * Case 17. The TWAP order presenter takes no context. The TWAP instruction screen is
       * separate: slot 22.
       */
      @SuppressWarnings("unchecked")
      private T injectSwitchingProviderCase17() {
         return (T) new TwapOrderPresenter.Factory() {
            @Override
            public final OrderEntryPresenter create(ShowOrderBottomSheet showOrderBottomSheet, ActivityNavigator navigator, OrderView orderView) {
               return new TwapOrderPresenter(showOrderBottomSheet, navigator, orderView, appComponent.userRepositoryProvider.get(), appComponent.orderRepositoryProvider.get(), ActivityComponentImpl.createSessionFactory(parentComponent));
            }
         };
      }

      /**
       * Case 18, the last in the order-entry block.
       */
      @SuppressWarnings("unchecked")
      private T injectSwitchingProviderCase18() {
         return (T) new GorillaOrderPresenter.Factory() {
            @Override
            public final OrderEntryPresenter create(ShowOrderBottomSheet showOrderBottomSheet, ActivityNavigator navigator, OrderView orderView) {
               // Gorilla order, the last of the order-entry slots.
               return new GorillaOrderPresenter(showOrderBottomSheet, navigator, orderView, appComponent.contextProvider.get(), appComponent.userRepositoryProvider.get(), appComponent.orderRepositoryProvider.get(), ActivityComponentImpl.createSessionFactory(parentComponent));
            }
         };
      }

      /**
       * Case 19. The currency details presenter takes seven arguments; the navigator comes first.
       */
      @SuppressWarnings("unchecked")
      private T injectSwitchingProviderCase19() {
         return (T) new CurrencyDetailsPresenter.Factory() {
            @Override
            public final CurrencyDetailsPresenter create(Intent intent, ActivityNavigator navigator) {
               // Uses both the account provider and the account repository, which are different
               // providers.
               return new CurrencyDetailsPresenter(navigator, intent, appComponent.accountProvider.get(), appComponent.accountRepositoryProvider.get(), appComponent.userRepositoryProvider.get(), appComponent.stakingRepositoryProvider.get(), appComponent.objectMapperProvider.get());
            }
         };
      }

      /**
       * Case 20. Its presenter gets the navigator, Intent and selected index storage.
       */
      @SuppressWarnings("unchecked")
      private T injectSwitchingProviderCase20() {
         return (T) new DestinationInstructionPresenter.Factory() {
            @Override
            public final DestinationInstructionPresenter create(Intent intent, AppNavigator navigator) {
               return new DestinationInstructionPresenter(navigator, intent, appComponent.selectedIndexStorageProvider.get());
            }
         };
      }

      /**
       * Case 21. It is identical in shape to case 20, but builds RoutingOptionsPresenter.
       */
      @SuppressWarnings("unchecked")
      private T injectSwitchingProviderCase21() {
         return (T) new RoutingOptionsPresenter.PresenterFactory() {
            @Override
            public final RoutingOptionsPresenter create(Intent intent, AppNavigator navigator) {
               return new RoutingOptionsPresenter(navigator, intent, appComponent.selectedIndexStorageProvider.get());
            }
         };
      }

      /**
       * Case 22. It takes an ActivityNavigator and builds a view model with the same
       * three-argument pattern as cases 20 and 21.
       */
      @SuppressWarnings("unchecked")
      private T injectSwitchingProviderCase22() {
         return (T) new TwapInstructionViewModel.Factory() {
            @Override
            public final TwapInstructionViewModel create(Intent intent, ActivityNavigator navigator) {
               return new TwapInstructionViewModel(navigator, intent, appComponent.selectedIndexStorageProvider.get());
            }
         };
      }

      /**
       * Case 24. The view model gets the account, the bank manager and the user manager.
       */
      @SuppressWarnings("unchecked")
      private T injectSwitchingProviderCase24() {
         return (T) new CurrencySelectionViewModel.Factory() {
            @Override
            public final CurrencySelectionViewModel create(Intent intent, AppNavigator navigator) {
               return new CurrencySelectionViewModel(navigator, intent, appComponent.accountProvider.get(), appComponent.bankManagerProvider.get(), appComponent.userRepositoryProvider.get());
            }
         };
      }

      /**
       * Case 25. It takes the same arguments in the same order as case 24.
       */
      @SuppressWarnings("unchecked")
      private T injectSwitchingProviderCase25() {
         return (T) new CurrencySelectionPresenter.Factory() {
            @Override
            public final CurrencySelectionPresenter create(Intent intent, AppNavigator navigator) {
               return new CurrencySelectionPresenter(navigator, intent, appComponent.accountProvider.get(), appComponent.bankManagerProvider.get(), appComponent.userRepositoryProvider.get());
            }
         };
      }

      /**
       * Case 26. Its arguments follow the pattern of case 19, but with the bank manager in place
       * of the staking repository.
       */
      @SuppressWarnings("unchecked")
      private T injectSwitchingProviderCase26() {
         return (T) new UsdCurrencyDetailsPresenter.PresenterFactory() {
            @Override
            public final UsdCurrencyDetailsPresenter create(Intent intent, AppNavigator navigator) {
               return new UsdCurrencyDetailsPresenter(navigator, intent, appComponent.accountProvider.get(), appComponent.accountRepositoryProvider.get(), appComponent.userRepositoryProvider.get(), appComponent.bankManagerProvider.get(), appComponent.objectMapperProvider.get());
            }
         };
      }

      /**
       * Case 27. The deposit send presenter receives the QR code manager.
       */
      @SuppressWarnings("unchecked")
      private T injectSwitchingProviderCase27() {
         return (T) new DepositSendPresenter.Factory() {
            @Override
            public final DepositSendPresenter create(Intent intent, ActivityNavigator navigator) {
               return new DepositSendPresenter(navigator, intent, appComponent.accountProvider.get(), appComponent.qrCodeManagerProvider.get());
            }
         };
      }

      /**
       * Case 28. The Intent comes before the navigator.
       */
      @SuppressWarnings("unchecked")
      private T injectSwitchingProviderCase28() {
         return (T) new UsdAchDepositConfirmPresenter.Factory() {
            @Override
            public final UsdAchDepositConfirmPresenter create(Intent intent, AppNavigator navigator) {
               return new UsdAchDepositConfirmPresenter(intent, navigator, appComponent.userRepositoryProvider.get(), appComponent.bankManagerProvider.get());
            }
         };
      }

      /**
       * Case 29. The factory takes only the navigator, and the presenter only adds the bank
       * manager.
       */
      @SuppressWarnings("unchecked")
      private T injectSwitchingProviderCase29() {
         return (T) new DepositPreviewPresenter.DepositPreviewFactory() {
            @Override
            public final DepositPreviewPresenter create(ActivityNavigator navigator) {
               return new DepositPreviewPresenter(navigator, appComponent.bankManagerProvider.get());
            }
         };
      }

      /**
       * Case 30. The landing presenter takes seven arguments.
       */
      @SuppressWarnings("unchecked")
      private T injectSwitchingProviderCase30() {
         return (T) new LandingPresenter.Factory() {
            @Override
            public final LandingPresenter create(Intent intent, ActivityNavigator navigator) {
               return new LandingPresenter(navigator, intent, appComponent.userRepositoryProvider.get(), appComponent.identityManagerProvider.get(), appComponent.storeProvider.get(), appComponent.settingPreferencesProvider.get(), appComponent.forceUpdateSourceProvider.get());
            }
         };
      }

      /**
       * Case 31. Its create gets a Bundle and an AppNavigator; the presenter takes seven
       * arguments.
       */
      @SuppressWarnings("unchecked")
      private T injectSwitchingProviderCase31() {
         return (T) new MainTradePresenter.Factory() {
            @Override
            public final MainTradePresenter create(Bundle bundle, AppNavigator navigator) {
               return new MainTradePresenter(navigator, appComponent.accountProvider.get(), appComponent.userRepositoryProvider.get(), appComponent.storeProvider.get(), appComponent.bankManagerProvider.get(), appComponent.databaseProvider.get(), appComponent.eventBusProvider.get());
            }
         };
      }

      /**
       * Case 32. The wallet presenter puts the event bus right after the navigator.
       */
      @SuppressWarnings("unchecked")
      private T injectSwitchingProviderCase32() {
         return (T) new WalletPresenter.Factory() {
            @Override
            public final WalletPresenter create(Bundle bundle, AppNavigator navigator) {
               return new WalletPresenter(navigator, appComponent.eventBusProvider.get(), appComponent.storeProvider.get(), appComponent.userRepositoryProvider.get(), appComponent.accountProvider.get());
            }
         };
      }

      /**
       * Case 33. This presenter takes eleven arguments, more than any other factory here,
       * including the device manager and the intercom manager.
       */
      @SuppressWarnings("unchecked")
      private T injectSwitchingProviderCase33() {
         return (T) new MainMenuPresenter.PresenterFactory() {
            @Override
            public final MainMenuPresenter create(Bundle bundle, ActivityNavigator navigator) {
               return new MainMenuPresenter(navigator, appComponent.contextProvider.get(), appComponent.accountRepositoryProvider.get(), appComponent.userRepositoryProvider.get(), appComponent.bankManagerProvider.get(), appComponent.deviceManagerProvider.get(), appComponent.identityManagerProvider.get(), appComponent.eventBusProvider.get(), appComponent.intercomManagerProvider.get(), appComponent.databaseProvider.get(), appComponent.settingPreferencesProvider.get());
            }
         };
      }

      /**
       * Case 34. The staking presenter gets the staking repository, the account and the user
       * manager.
       */
      @SuppressWarnings("unchecked")
      private T injectSwitchingProviderCase34() {
         return (T) new StakingPresenter.Factory() {
            @Override
            public final StakingPresenter create(Bundle bundle, AppNavigator navigator) {
               return new StakingPresenter(navigator, appComponent.stakingRepositoryProvider.get(), appComponent.accountProvider.get(), appComponent.userRepositoryProvider.get());
            }
         };
      }

      /**
       * Case 35. The Intent comes first, and the presenter also takes the exposure provider.
       */
      @SuppressWarnings("unchecked")
      private T injectSwitchingProviderCase35() {
         return (T) new MainPresenter.Factory() {
            @Override
            public final MainPresenter create(Intent intent, ActivityNavigator navigator) {
               return new MainPresenter(intent, navigator, appComponent.userRepositoryProvider.get(), appComponent.identityManagerProvider.get(), appComponent.storeProvider.get(), appComponent.exposureProviderProvider.get(), appComponent.settingPreferencesProvider.get());
            }
         };
      }

      /**
       * Case 36. Its create takes only an AppNavigator.
       */
      @SuppressWarnings("unchecked")
      private T injectSwitchingProviderCase36() {
         return (T) new InvitePresenter.Factory() {
            @Override
            public final InvitePresenter create(AppNavigator navigator) {
               return new InvitePresenter(navigator, appComponent.userRepositoryProvider.get(), appComponent.collaboratorsRepositoryProvider.get());
            }
         };
      }

      /**
       * Case 37. It takes the same three arguments as case 36.
       */
      @SuppressWarnings("unchecked")
      private T injectSwitchingProviderCase37() {
         return (T) new ManageTeammatesPresenter.Factory() {
            @Override
            public final ManageTeammatesPresenter create(AppNavigator navigator) {
               return new ManageTeammatesPresenter(navigator, appComponent.userRepositoryProvider.get(), appComponent.collaboratorsRepositoryProvider.get());
            }
         };
      }

      /**
       * Case 38. The positions presenter gets the exposure provider and the account.
       */
      @SuppressWarnings("unchecked")
      private T injectSwitchingProviderCase38() {
         return (T) new PositionsPresenter.PositionsPresenterFactory() {
            @Override
            public final PositionsPresenter create(AppNavigator navigator) {
               return new PositionsPresenter(navigator, appComponent.exposureProviderProvider.get(), appComponent.accountProvider.get());
            }
         };
      }

      /**
       * Case 39. The application context is passed as the last argument.
       */
      @SuppressWarnings("unchecked")
      private T injectSwitchingProviderCase39() {
         return (T) new AccountSwitchPresenter.PresenterFactory() {
            @Override
            public final AccountSwitchPresenter create(AppNavigator navigator) {
               return new AccountSwitchPresenter(navigator, appComponent.accountRepositoryProvider.get(), appComponent.userRepositoryProvider.get(), appComponent.contextProvider.get());
            }
         };
      }

      /**
       * Case 40. It uses pushMessageStoreProvider, which no other case reads.
       */
      @SuppressWarnings("unchecked")
      private T injectSwitchingProviderCase40() {
         return (T) new NotificationPresenter.Factory() {
            @Override
            public final NotificationPresenter create(AppNavigator navigator) {
               return new NotificationPresenter(navigator, appComponent.pushMessageStoreProvider.get());
            }
         };
      }

      /**
       * Case 41. The presenter gets the user manager, the store and the database provider's value.
       */
      @SuppressWarnings("unchecked")
      private T injectSwitchingProviderCase41() {
         return (T) new CreateAccountPresenter.Factory() {
            @Override
            public final CreateAccountPresenter create(ActivityNavigator navigator) {
               return new CreateAccountPresenter(navigator, appComponent.userRepositoryProvider.get(), appComponent.storeProvider.get(), appComponent.databaseProvider.get());
            }
         };
      }

      /**
       * Case 42. The presenter is built from the navigator and the database provider's value only.
       */
      @SuppressWarnings("unchecked")
      private T injectSwitchingProviderCase42() {
         return (T) new GetStartedPresenter.Factory() {
            @Override
            public final GetStartedPresenter create(ActivityNavigator navigator) {
               return new GetStartedPresenter(navigator, appComponent.databaseProvider.get());
            }
         };
      }

      /**
       * Case 43. The caller's listener is passed on, and imageUriProviderProvider is used only
       * here.
       */
      @SuppressWarnings("unchecked")
      private T injectSwitchingProviderCase43() {
         return (T) new VerifyAccountPresenter.Factory() {
            @Override
            public final VerifyAccountPresenter create(Intent intent, ActivityNavigator navigator, PermissionRequestHandler listener) {
               return new VerifyAccountPresenter(intent, navigator, listener, appComponent.eventBusProvider.get(), appComponent.identityManagerProvider.get(), appComponent.storeProvider.get(), appComponent.databaseProvider.get(), appComponent.imageUriProviderProvider.get());
            }
         };
      }

      /**
       * Case 44. The navigator comes before the Intent.
       */
      @SuppressWarnings("unchecked")
      private T injectSwitchingProviderCase44() {
         return (T) new VerifyEmailPresenter.Factory() {
            @Override
            public final VerifyEmailPresenter create(Intent intent, ActivityNavigator navigator) {
               return new VerifyEmailPresenter(navigator, intent, appComponent.userRepositoryProvider.get(), appComponent.databaseProvider.get());
            }
         };
      }

      /**
       * Case 45. The store comes last, after the database provider's value.
       */
      @SuppressWarnings("unchecked")
      private T injectSwitchingProviderCase45() {
         return (T) new VerifyPhonePresenter.Factory() {
            @Override
            public final VerifyPhonePresenter create(Intent intent, AppNavigator navigator) {
               return new VerifyPhonePresenter(navigator, intent, appComponent.userRepositoryProvider.get(), appComponent.identityManagerProvider.get(), appComponent.databaseProvider.get(), appComponent.storeProvider.get());
            }
         };
      }

      /**
       * Case 46. The context is passed as the final argument.
       */
      @SuppressWarnings("unchecked")
      private T injectSwitchingProviderCase46() {
         return (T) new ChangePasswordPresenter.Factory() {
            @Override
            public final ChangePasswordPresenter create(AppNavigator navigator) {
               return new ChangePasswordPresenter(navigator, appComponent.userRepositoryProvider.get(), appComponent.storeProvider.get(), appComponent.databaseProvider.get(), appComponent.contextProvider.get());
            }
         };
      }

      /**
       * Case 47. Each create builds a BiometricManager from parentComponent.activity, not from the
       * application context.
       */
      @SuppressWarnings("unchecked")
      private T injectSwitchingProviderCase47() {
         return (T) new SecuritySettingPresenter.Factory() {
            @Override
            public final SecuritySettingPresenter create(Intent intent, AppNavigator navigator) {
               // Fetched into locals first and then passed in a different order, so the
               // constructor call decides the final argument order.
               Context context = appComponent.contextProvider.get();
               UserManager userRepository = appComponent.userRepositoryProvider.get();
               UserPreferences store = appComponent.storeProvider.get();
               AuthPreferences authService = appComponent.settingPreferencesProvider.get();
               BiometricManager biometricHelper = ActivityModule.INSTANCE.provideBiometricHelper(parentComponent.activity);
               // The helper is checked before the presenter is built.
               ProvisionChecks.checkProvided(biometricHelper);
               return new SecuritySettingPresenter(navigator, intent, context, userRepository, store, authService, biometricHelper);
            }
         };
      }

      /**
       * Case 48. Like case 47, it builds a BiometricManager from the activity on each call.
       */
      @SuppressWarnings("unchecked")
      private T injectSwitchingProviderCase48() {
         return (T) new VerifyPinCodeIdentityPresenter.PresenterFactory() {
            @Override
            public final VerifyPinCodeIdentityPresenter create(AppNavigator navigator) {
               EventBus events = appComponent.eventBusProvider.get();
               AuthPreferences authService = appComponent.settingPreferencesProvider.get();
               UserPreferences store = appComponent.storeProvider.get();
               UserManager userRepository = appComponent.userRepositoryProvider.get();
               BiometricManager biometricHelper = ActivityModule.INSTANCE.provideBiometricHelper(parentComponent.activity);
               // The helper is checked before the context is fetched.
               ProvisionChecks.checkProvided(biometricHelper);
               Context context = appComponent.contextProvider.get();
               // Seven arguments, with the biometric helper second to last.
               return new VerifyPinCodeIdentityPresenter(navigator, events, authService, store, userRepository, biometricHelper, context);
            }
         };
      }

      /**
       * Case 49. It creates the settings TwoFactorPresenter with the QR code manager.
       */
      @SuppressWarnings("unchecked")
      private T injectSwitchingProviderCase49() {
         return (T) new com.evrofen.android.app.feature.setting.twofa.TwoFactorPresenter.PresenterFactory() {
            @Override
            public final com.evrofen.android.app.feature.setting.twofa.TwoFactorPresenter create(Intent intent, AppNavigator navigator) {
               return new com.evrofen.android.app.feature.setting.twofa.TwoFactorPresenter(navigator, intent, appComponent.qrCodeManagerProvider.get());
            }
         };
      }

      /**
       * Case 51. The caller's Extra is passed on as the second argument.
       */
      @SuppressWarnings("unchecked")
      private T injectSwitchingProviderCase51() {
         return (T) new EnterCodePresenter.EnterCodePresenterFactory() {
            @Override
            public final EnterCodePresenter create(AppNavigator navigator, EnterCodeActivity.Extra extra) {
               return new EnterCodePresenter(navigator, extra, appComponent.eventBusProvider.get(), appComponent.userRepositoryProvider.get());
            }
         };
      }

      /**
       * Case 52. The presenter receives the Intent first, then the navigator.
       */
      @SuppressWarnings("unchecked")
      private T injectSwitchingProviderCase52() {
         return (T) new NewPasswordPresenter.PresenterFactory() {
            @Override
            public final NewPasswordPresenter create(Bundle bundle, Intent intent, AppNavigator navigator) {
               return new NewPasswordPresenter(intent, navigator, appComponent.userRepositoryProvider.get(), appComponent.databaseProvider.get());
            }
         };
      }

      /**
       * Case 53. The context comes right after the navigator.
       */
      @SuppressWarnings("unchecked")
      private T injectSwitchingProviderCase53() {
         return (T) new ResendLinkPresenter.Factory() {
            @Override
            public final ResendLinkPresenter create(Bundle bundle, Intent intent, ActivityNavigator navigator) {
               return new ResendLinkPresenter(intent, navigator, appComponent.contextProvider.get(), appComponent.userRepositoryProvider.get(), appComponent.storeProvider.get(), appComponent.databaseProvider.get());
            }
         };
      }

      /**
       * Case 54. The presenter gets the user manager and the database provider's value.
       */
      @SuppressWarnings("unchecked")
      private T injectSwitchingProviderCase54() {
         return (T) new ResetPasswordPresenter.Factory() {
            @Override
            public final ResetPasswordPresenter create(Bundle bundle, ActivityNavigator navigator) {
               return new ResetPasswordPresenter(navigator, appComponent.userRepositoryProvider.get(), appComponent.databaseProvider.get());
            }
         };
      }

      /**
       * Case 55. Each create calls parentComponent.createAuthHelper for a new flow.
       */
      @SuppressWarnings("unchecked")
      private T injectSwitchingProviderCase55() {
         return (T) new SignInPresenter.Factory() {
            @Override
            public final SignInPresenter create(Bundle bundle, ActivityNavigator navigator) {
               // The auth flow goes fifth and the setting preferences sixth, after the database
               // provider's value.
               return new SignInPresenter(navigator, appComponent.eventBusProvider.get(), appComponent.userRepositoryProvider.get(), appComponent.databaseProvider.get(), parentComponent.createAuthHelper(), appComponent.settingPreferencesProvider.get());
            }
         };
      }

      /**
       * Case 56. The staking currency presenter gets the staking repository and the user manager.
       */
      @SuppressWarnings("unchecked")
      private T injectSwitchingProviderCase56() {
         return (T) new StakingCurrencyPresenter.Factory() {
            @Override
            public final StakingCurrencyPresenter create(Intent intent, ActivityNavigator navigator) {
               return new StakingCurrencyPresenter(navigator, intent, appComponent.stakingRepositoryProvider.get(), appComponent.userRepositoryProvider.get());
            }
         };
      }

      /**
       * Case 57. The Extra is passed on after the navigator.
       */
      @SuppressWarnings("unchecked")
      private T injectSwitchingProviderCase57() {
         return (T) new StakingDetailPresenter.PresenterFactory() {
            @Override
            public final StakingDetailPresenter create(AppNavigator navigator, StakingDetailActivity.Extra extra) {
               return new StakingDetailPresenter(navigator, extra, appComponent.stakingRepositoryProvider.get(), appComponent.accountProvider.get(), appComponent.userRepositoryProvider.get());
            }
         };
      }

      /**
       * Case 58. It uses the same three app-wide objects as case 57, but in a different order.
       */
      @SuppressWarnings("unchecked")
      private T injectSwitchingProviderCase58() {
         return (T) new StakePresenter.Factory() {
            @Override
            public final StakePresenter create(AppNavigator navigator, StakeActivity.Extra extra) {
               return new StakePresenter(navigator, extra, appComponent.stakingRepositoryProvider.get(), appComponent.userRepositoryProvider.get(), appComponent.accountProvider.get());
            }
         };
      }

      /**
       * Case 59. This presenter takes eight arguments, ending with the margin repository.
       */
      @SuppressWarnings("unchecked")
      private T injectSwitchingProviderCase59() {
         return (T) new TradeOrderPresenter.Factory() {
            @Override
            public final TradeOrderPresenter create(Intent intent, AppNavigator navigator) {
               return new TradeOrderPresenter(navigator, intent, appComponent.accountProvider.get(), appComponent.userRepositoryProvider.get(), appComponent.exposureProviderProvider.get(), appComponent.quoteRepositoryProvider.get(), appComponent.contextProvider.get(), appComponent.marginRepositoryProvider.get());
            }
         };
      }

      /**
       * Case 60. The preview presenter gets only the order repository.
       */
      @SuppressWarnings("unchecked")
      private T injectSwitchingProviderCase60() {
         return (T) new TradePreviewPresenter.PresenterFactory() {
            @Override
            public final TradePreviewPresenter create(Intent intent, ActivityNavigator navigator) {
               return new TradePreviewPresenter(navigator, intent, appComponent.orderRepositoryProvider.get());
            }
         };
      }

      /**
       * Case 61. Five arguments, ending with the object mapper.
       */
      @SuppressWarnings("unchecked")
      private T injectSwitchingProviderCase61() {
         return (T) new TransactionPresenter.TransactionPresenterFactory() {
            @Override
            public final TransactionPresenter create(Bundle bundle, AppNavigator navigator) {
               return new TransactionPresenter(navigator, appComponent.eventBusProvider.get(), appComponent.accountRepositoryProvider.get(), appComponent.userRepositoryProvider.get(), appComponent.objectMapperProvider.get());
            }
         };
      }

      /**
       * Case 63. The presenter gets only the account besides the navigator and Intent.
       */
      @SuppressWarnings("unchecked")
      private T injectSwitchingProviderCase63() {
         return (T) new WithdrawAmountPresenter.Factory() {
            @Override
            public final WithdrawAmountPresenter create(Intent intent, ActivityNavigator navigator) {
               return new WithdrawAmountPresenter(navigator, intent, appComponent.accountProvider.get());
            }
         };
      }

      /**
       * Case 64. It uses the withdraw fee source, as do cases 67, 69 and 70.
       */
      @SuppressWarnings("unchecked")
      private T injectSwitchingProviderCase64() {
         return (T) new WithdrawPreviewSendPresenter.Factory() {
            @Override
            public final WithdrawPreviewSendPresenter create(Intent intent, AppNavigator navigator) {
               return new WithdrawPreviewSendPresenter(navigator, intent, appComponent.accountProvider.get(), appComponent.userRepositoryProvider.get(), appComponent.withdrawFeeRepositoryProvider.get(), appComponent.storeProvider.get());
            }
         };
      }

      /**
       * Case 66. It has the same shape as case 63.
       */
      @SuppressWarnings("unchecked")
      private T injectSwitchingProviderCase66() {
         return (T) new WithdrawSuccessPresenter.Factory() {
            @Override
            public final WithdrawSuccessPresenter create(Intent intent, ActivityNavigator navigator) {
               return new WithdrawSuccessPresenter(navigator, intent, appComponent.accountProvider.get());
            }
         };
      }

      /**
       * Case 67. The presenter gets the user manager, the withdraw fee source and the store.
       */
      @SuppressWarnings("unchecked")
      private T injectSwitchingProviderCase67() {
         return (T) new WithdrawEmailVerificationPresenter.Factory() {
            @Override
            public final WithdrawEmailVerificationPresenter create(Intent intent, ActivityNavigator navigator) {
               return new WithdrawEmailVerificationPresenter(navigator, intent, appComponent.userRepositoryProvider.get(), appComponent.withdrawFeeRepositoryProvider.get(), appComponent.storeProvider.get());
            }
         };
      }

      /**
       * Case 68. The view model gets only the user manager.
       */
      @SuppressWarnings("unchecked")
      private T injectSwitchingProviderCase68() {
         return (T) new TwoStepVerificationViewModel.Factory() {
            @Override
            public final TwoStepVerificationViewModel create(Intent intent, ActivityNavigator navigator) {
               return new TwoStepVerificationViewModel(navigator, intent, appComponent.userRepositoryProvider.get());
            }
         };
      }

      /**
       * Case 69. The four app-wide objects are fetched into locals first.
       */
      @SuppressWarnings("unchecked")
      private T injectSwitchingProviderCase69() {
         return (T) new WithdrawConfirmPresenter.Factory() {
            @Override
            public final WithdrawConfirmPresenter create(Intent intent, ActivityNavigator navigator) {
               UserManager userRepository = appComponent.userRepositoryProvider.get();
               BankManager linkedAccounts = appComponent.bankManagerProvider.get();
               WithdrawFeeSource withdrawFees = appComponent.withdrawFeeRepositoryProvider.get();
               Context context = appComponent.contextProvider.get();
               // Argument order here is context, Intent, navigator, bank manager, user manager,
               // withdraw fees, which is not the order the locals were fetched in.
               return new WithdrawConfirmPresenter(context, intent, navigator, linkedAccounts, userRepository, withdrawFees);
            }
         };
      }

      /**
       * Case 70, the last case. It is built like case 69.
       */
      @SuppressWarnings("unchecked")
      private T injectSwitchingProviderCase70() {
         return (T) new UsdWithdrawReviewPresenter.UsdWithdrawReviewPresenterFactory() {
            @Override
            public final UsdWithdrawReviewPresenter create(Intent intent, ActivityNavigator navigator) {
               Object companion = UsdWithdrawReviewPresenter.Companion;
               UserManager userRepository = appComponent.userRepositoryProvider.get();
               BankManager linkedAccounts = appComponent.bankManagerProvider.get();
               WithdrawFeeSource withdrawFees = appComponent.withdrawFeeRepositoryProvider.get();
               Context context = appComponent.contextProvider.get();
               // Same argument order as the confirm presenter in case 69: context, Intent,
               // navigator, then the three app-wide objects.
               return new UsdWithdrawReviewPresenter(context, intent, navigator, linkedAccounts, userRepository, withdrawFees);
            }
         };
      }
   }
}
