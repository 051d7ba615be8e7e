/*
 * Abstract base for the generated activity component: it implements every screen's injector
 * interface plus Hilt's entry points for view models, views and fragments, so a single component
 * object can be cast to whichever of these a caller needs. Most inject methods stay abstract for
 * the concrete subclass. For StakeActivity, WithdrawEmailVerificationActivity and the view and
 * fragment builders, final methods here forward to abstract methods with different names. Adding a
 * screen means adding its injector interface to this list; otherwise the screen's cast fails.
 */
package unnamed;

import com.evrofen.android.app.feature.staking.stake.StakeActivity;
import com.evrofen.android.app.feature.withdraw.emailverification.WithdrawEmailVerificationActivity;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The component of one activity, as the screens see it: it injects every screen (each screen casts
 * it to its own injector), hands the screens' view models their factory, and makes the components
 * of the views and fragments the screen hosts. Hilt's EntryPoints finds these entry points on it.
 */
public abstract class ActivityComponentBase implements
        GeneratedComponent,
        AbstractActivityComponent,
        AccountClosureActivityComponent,
        AccountClosureNoticeActivityComponent,
        AccountClosureThanksActivityComponent,
        AssetFilterActivityComponent,
        ChangePasswordActivityInjector,
        CreateAccountActivityInjector,
        CreatePinCodeActivityInjector,
        CurrencyChartActivityComponent,
        CurrencyDetailsActivityComponent,
        CurrencySelectionActivityInjector,
        DebugEnvironmentActivityInjector,
        DepositConfirmActivityInjector,
        DepositSendActivityInjector,
        DestinationInstructionActivityComponent,
        EnableTwoFactorActivityInjector,
        EnterCodeActivityInjector,
        GetStartedActivityInjector,
        InviteTeammatesActivityInjector,
        LandingActivityInjector,
        LinkBankActivityComponent,
        LoadingBankActivityComponent,
        MainActivityInjector,
        ManageTeammatesActivityInjector,
        NewPasswordActivityInjector,
        NotificationListActivityInjector,
        OrderTypeActivityInjector,
        PairSelectionActivityInjector,
        PhotoViewActivityInjector,
        PositionActivityInjector,
        QrCodeScannerActivityInjector,
        ResendLinkActivityInjector,
        ResetPasswordActivityInjector,
        RoutingOptionsActivityComponent,
        SelectBankActivityComponent,
        SettingNotificationActivityInjector,
        SettingSecurityActivityInjector,
        SettingTwoFactorAuthenticationActivityInjector,
        SignInActivityInjector,
        StakingCurrencyActivityInjector,
        StakingDetailActivityInjector,
        SwitchAccountActivityInjector,
        TradeCompleteActivityInjector,
        TradeOrderActivityInjector,
        TradePreviewActivityInjector,
        TransactionActivityInjector,
        TwapInstructionActivityComponent,
        TwoFactorAuthenticationActivityInjector,
        UsdAchDepositConfirmActivityInjector,
        UsdAchDepositDoneActivityInjector,
        UsdAchDepositPreviewInjector,
        UsdCurrencyDetailsActivityInjector,
        UsdDepositSelectionActivityInjector,
        UsdWireDepositActivityInjector,
        UsdWithdrawConfirmActivityInjector,
        UsdWithdrawDoneActivityInjector,
        UsdWithdrawReviewActivityInjector,
        UsdWithdrawSelectionActivity_GeneratedInjector,
        VerifyAccountActivityInjector,
        VerifyBankActivityComponent,
        VerifyBankConfirmActivityComponent,
        VerifyBankDepositActivityComponent,
        VerifyEmailActivityInjector,
        VerifyPasswordActivityInjector,
        VerifyPhoneActivityInjector,
        VerifyPinCodeActivityInjector,
        VerifyPinCodeIdentityActivityInjector,
        WithdrawAmountActivityInjector,
        WithdrawPreviewSendActivityInjector,
        WithdrawRecipientActivityInjector,
        WithdrawSuccessActivityInjector,
        WithdrawTwoStepVerificationActivityInjector,
        StakeActivityInjector,
        WithdrawEmailVerificationActivityInjector,
        ViewModelFactories.ViewModelFactoryEntryPoint,
        ViewComponentManager.ViewComponentBuilderEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint {

    // Left to the concrete component, which performs the member injection for a StakeActivity.
    public abstract void injectStakeActivity(StakeActivity instance);

    public abstract void injectWithdrawEmailVerificationActivity(WithdrawEmailVerificationActivity instance);

    // Final, so the interface's inject for StakeActivity always goes through injectStakeActivity
    // and a subclass cannot bypass it.
    @Override
    public final void inject(StakeActivity activity) {
        injectStakeActivity(activity);
    }

    // The same forwarding for the withdraw e-mail verification screen, into
    // injectWithdrawEmailVerificationActivity.
    @Override
    public final void inject(WithdrawEmailVerificationActivity activity) {
        injectWithdrawEmailVerificationActivity(activity);
    }

    // Abstract factory method that the concrete component implements; viewComponentBuilder calls
    // it on every request.
    public abstract ViewComponentBuilder newViewComponentBuilder();

    // Counterpart for fragments, used by fragmentComponentBuilder below.
    public abstract FragmentComponentBuilder newFragmentComponentBuilder();

    // Satisfies Hilt's view entry point by delegating, so every request returns whatever
    // newViewComponentBuilder gives at that moment.
    @Override
    public final ViewComponentBuilder viewComponentBuilder() {
        return newViewComponentBuilder();
    }

    // The same delegation for the fragment entry point.
    @Override
    public final FragmentComponentBuilder fragmentComponentBuilder() {
        return newFragmentComponentBuilder();
    }
}
