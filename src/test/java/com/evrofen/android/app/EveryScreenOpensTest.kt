package com.evrofen.android.app

import android.app.Activity
import android.content.pm.PackageManager
import com.evrofen.android.AppScreens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Every screen of the manifest opens under Robolectric with its real injection (its presenter made
 * by the factory the activity component provides). The screens that need an extra are opened with
 * the extras the app passes by the jobs' tests.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class EveryScreenOpensTest {
    private val app = AppScreens()

    @After
    fun tearDown() = app.close()

    @Test
    fun everyScreenWithoutExtrasOpensSignedIn() {
        app.signIn()
        val context = RuntimeEnvironment.getApplication()
        val screens = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_ACTIVITIES).activities!!
            .map { it.name }.filter { it.startsWith("com.evrofen.android.app.feature.") }
        assertEquals(74, screens.size)
        val failed = screens.filter { it.removePrefix("com.evrofen.android.app.feature.") !in NEED_EXTRAS }.mapNotNull { name ->
            @Suppress("UNCHECKED_CAST")
            runCatching { app.open(Class.forName(name) as Class<Activity>).finish() }.exceptionOrNull()?.let { "$name: $it" }
        }
        assertEquals(emptyList<String>(), failed)
    }

    private companion object {
        val NEED_EXTRAS = setOf(
            "account.AccountClosureActivity", "bank.loading.LoadingBankActivity", "bank.select.SelectBankActivity",
            "bank.verifydeposit.VerifyBankDepositActivity", "currency.chart.CurrencyChartActivity",
            "currency.details.CurrencyDetailsActivity", "currency.orderoptions.destination.DestinationInstructionActivity",
            "currency.orderoptions.routing.RoutingOptionsActivity", "currency.selection.currency.CurrencySelectionActivity",
            "currency.usd.UsdCurrencyDetailsActivity", "deposit.crypto.confirm.DepositConfirmActivity",
            "deposit.crypto.send.DepositSendActivity", "main.MainActivity", "onboarding.verifyemail.VerifyEmailActivity",
            "onboarding.verifyphone.VerifyPhoneActivity", "setting.twofa.SettingTwoFactorAuthenticationActivity",
            "signin.entercode.EnterCodeActivity", "signin.resendlink.ResendLinkActivity", "staking.detail.StakingDetailActivity",
            "staking.stake.StakeActivity", "trade.complete.TradeCompleteActivity", "trade.order.TradeOrderActivity",
            "trade.preview.TradePreviewActivity", "withdraw.crypto.amount.WithdrawAmountActivity",
            "withdraw.crypto.previewsend.WithdrawPreviewSendActivity", "withdraw.crypto.recipient.WithdrawRecipientActivity",
            "withdraw.crypto.success.WithdrawSuccessActivity", "withdraw.usd.confirm.UsdWithdrawConfirmActivity",
            "withdraw.usd.done.UsdWithdrawDoneActivity", "withdraw.usd.review.UsdWithdrawReviewActivity",
        )
    }
}
