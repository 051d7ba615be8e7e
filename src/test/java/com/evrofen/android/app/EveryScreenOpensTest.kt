/*
 * After signing in, opens every feature activity the manifest declares, except those in
 * NEED_EXTRAS. Each screen is checked for buttons without text and fields without a hint. All
 * failures are collected into one list, so a single run reports every broken screen instead of
 * stopping at the first. The count check pins the manifest at 74 feature screens, so adding or
 * removing one fails the test until that number is changed.
 */
package com.evrofen.android.app

import android.app.Activity
import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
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
    /**
     * JUnit makes one instance per test method, so each test gets its own AppScreens and server.
     */
    private val app = AppScreens()

    @After
    fun tearDown() = app.close()

    @Test
    fun everyScreenWithoutExtrasOpensSignedIn() {
        app.signIn()
        val context = RuntimeEnvironment.getApplication()
        // GET_ACTIVITIES fills in the activity list; the !! fails if the manifest declares no
        // activities.
        val screens = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_ACTIVITIES).activities!!
            .map { it.name }.filter { it.startsWith("com.evrofen.android.app.feature.") }
        assertEquals(74, screens.size)
        // Names are compared with the prefix removed, so NEED_EXTRAS entries are written relative
        // to the feature package.
        val failed = screens.filter { it.removePrefix("com.evrofen.android.app.feature.") !in NEED_EXTRAS }.mapNotNull { name ->
            @Suppress("UNCHECKED_CAST")
            runCatching { app.open(Class.forName(name) as Class<Activity>).also(::assertUsable).finish() }.exceptionOrNull()?.let { "$name: $it" }
        }
        // Comparing against an empty list puts every failing screen in the assertion message.
        assertEquals(emptyList<String>(), failed)
    }

    /** Each shown button has a word, each shown text field a hint (its own or its input layout's). */
    private fun assertUsable(activity: Activity) {
        // isShown also checks the ancestors, so a hidden group skips its whole subtree.
        fun blank(view: View): List<String> = when {
            !view.isShown -> emptyList()
            view is EditText -> listOfNotNull(view.takeIf { it.hint.isNullOrBlank() }?.let { "field ${name(it)} has no hint" })
            // CompoundButton subclasses, such as checkboxes, switches and radio buttons, are not
            // checked for text.
            view is Button && view !is CompoundButton -> listOfNotNull(view.takeIf { it.text.isBlank() }?.let { "button ${name(it)} has no text" })
            view is ViewGroup -> (0 until view.childCount).flatMap { blank(view.getChildAt(it)) }
            else -> emptyList()
        }
        // Starts from the decor view, so the action bar and other window chrome are checked too.
        assertEquals(emptyList<String>(), blank(activity.window.decorView))
    }

    /**
     * Uses the resource entry name when the view has an id, otherwise its class name. That keeps
     * messages readable even for views made in code.
     */
    private fun name(view: View) = if (view.id == View.NO_ID) view.javaClass.simpleName else view.resources.getResourceEntryName(view.id)

    private companion object {
        // 30 names here, which leaves 44 of the 74 screens to open without extras. An entry that
        // matches no manifest name excludes nothing.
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
