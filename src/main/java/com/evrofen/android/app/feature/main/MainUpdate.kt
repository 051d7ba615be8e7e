/*
 * Defines every update message the main screen can receive, sorted into five sealed groups:
 * account, market, home, staking and portfolio. A consumer can match on a group first and then on
 * its members with an exhaustive `when` that needs no else branch. Messages with data are classes
 * with only `val` properties, and the messages without data are singleton objects, so the object
 * itself is the signal. Most classes override toString with a short label that leaves out the
 * group, so labels such as "Default(...)" or "Show(tab=...)" appear in more than one group and
 * don't show which group sent them.
 */
package com.evrofen.android.app.feature.main

import com.evrofen.android.R
import com.evrofen.android.client.model.StakingTransaction
import com.evrofen.android.client.model.UserAccount
import com.evrofen.android.client.response.Balance
import com.evrofen.android.client.response.LinkedBank
import com.evrofen.android.client.response.Ticker
import java.math.BigDecimal
import unnamed.ActiveStakingItem
import unnamed.MarketItem
import unnamed.StakingTab
import unnamed.WalletItem

sealed class MainUpdate {

    sealed class AccountUpdate: MainUpdate() {
        /**
         * Built with no argument, it carries a null error. The label is shortened to "Default",
         * the same label used by the market, home, staking and portfolio defaults.
         */
        data class AccountDefault(val error: String? = null): MainUpdate.AccountUpdate() {
            override fun toString(): String = "Default(error=$error)"
        }
        data class AccountShowClosure(val show: Boolean):MainUpdate.AccountUpdate() {
            override fun toString(): String = "ShowAccountClosure(show=$show)"
        }
        data class AccountShowVerification(val show: Boolean):MainUpdate.AccountUpdate() {
            override fun toString(): String = "ShowVerification(show=$show)"
        }
        data class AccountSetVersion(val version: String):MainUpdate.AccountUpdate() {
            override fun toString(): String = "SetVersion(version=$version)"
        }
        data class AccountSetUser(
                val name: String,
                val userName: String,
                val primaryAccount: Boolean,
                val linkedAccount: List<UserAccount>,
                val admin:Boolean,
                val postTradeSettlementEnable: Boolean
        ): MainUpdate.AccountUpdate() {
            /**
             * The linked accounts are printed through the list's own toString, so each UserAccount
             * shows as its own toString renders it.
             */
            override fun toString(): String =
                    "SetUser(name=$name, userName=$userName, primaryAccount=$primaryAccount, linkedAccount=$linkedAccount, admin=$admin, postTradeSettlementEnable=$postTradeSettlementEnable)"
        }

        data class AccountSetBank(val bank : LinkedBank): MainUpdate.AccountUpdate() {
            override fun toString(): String = "SetBank(bank=$bank)"
        }
        /**
         * A plain class rather than an object, with equality written out by hand over `message`
         * alone. Because `message` is fixed, any two instances are equal and share a hash code, so
         * `AccountMessage() == AccountMessage()` is true.
         */
        class AccountMessage: MainUpdate.AccountUpdate() {
            /**
             * An Android string resource id, not text: it has to be resolved through resources
             * before display, and toString prints the bare integer.
             */
            val message: Int = R.string.activity_main_account_sign_out_message

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is AccountMessage) return false
                return message == other.message
            }

            override fun hashCode(): Int = message.hashCode()

            override fun toString(): String = "Message(message=$message)"
        }
    }

    sealed class MarketUpdate: MainUpdate() {
        data class MarketSetItems(val items: List<MarketItem> = listOf()): MainUpdate.MarketUpdate() {
            override fun toString(): String = "SetMarketItems(items=$items)"
        }
        /**
         * Unlike the data classes, this object has no overridden toString, so it prints with the
         * default object form rather than a short label.
         */
        object MarketClearSearch: MainUpdate.MarketUpdate()
        data class MarketUpdateTicker(val ticker: Ticker): MainUpdate.MarketUpdate() {
            override fun toString(): String = "UpdateTicker(ticker=$ticker)"
        }
        data class MarketCurrencyFilter(val currencies : List<String>): MainUpdate.MarketUpdate() {
            override fun toString(): String = "CurrencyFilter(currencies=$currencies)"
        }
        data class MarketDefaultCurrencyFilter(val currency: String): MainUpdate.MarketUpdate() {
            override fun toString(): String = "DefaultCurrencyFilter(currency=$currency)"
        }
        /**
         * `loading` defaults to true, so `MarketDefault()` means loading with no message, and the
         * loading state ends only when false is passed.
         */
        data class MarketDefault(val message: String? = null, val loading: Boolean = true) : MainUpdate.MarketUpdate() {
            override fun toString(): String = "Default(message=$message, loading=$loading)"
        }

        data class MarketShowWelcomeView(val show: Boolean = true) : MainUpdate.MarketUpdate() {
            override fun toString(): String = "ShowWelcomeView(show=$show)"
        }

        /**
         * `percentChange` has no default, so the primary constructor can't be called with no
         * arguments; the secondary constructor fills that gap. `MarketUpdatePortfolioBalance()`
         * yields balance 0 and percentChange 0.0.
         */
        data class MarketUpdatePortfolioBalance(val balance : BigDecimal = BigDecimal.ZERO, val percentChange: Double) : MainUpdate.MarketUpdate() {
            constructor(): this(BigDecimal.ZERO, 0.0)

            override fun toString(): String = "UpdatePortfolioBalance(balance=$balance, percentChange=$percentChange)"
        }

        data class MarketShowSearchAssetRemoveIcon(val show: Boolean = false) : MainUpdate.MarketUpdate() {
            override fun toString(): String = "ShowSearchAssetRemoveIcon(show=$show)"
        }

        /**
         * The welcome toast with its action, shown once after the account is opened.
         */
        object MarketWelcomeToast : MainUpdate.MarketUpdate()
    }

    sealed class HomeUpdate: MainUpdate() {
        /**
         * Holds an error and a message as separate fields; both default to null, so
         * `HomeDefault()` carries neither.
         */
        data class HomeDefault(val error: String? = null, val message: String? = null) : MainUpdate.HomeUpdate() {
            override fun toString(): String = "Default(error=$error, message=$message)"
        }
        object HomeClearError: MainUpdate.HomeUpdate()
        /**
         * Carries one flag; `AccountSetUser` and `PortfolioUser` carry the same setting in their
         * own fields.
         */
        data class HomePostTradeSettlement(val enabled: Boolean): MainUpdate.HomeUpdate() {
            override fun toString(): String = "PostTradeSettlement(enabled=$enabled)"
        }

        data class HomeShowTab(val tab: MainTab): MainUpdate.HomeUpdate() {
            override fun toString(): String = "Show(tab=$tab)"
        }
        object HomeShowBankLinking: MainUpdate.HomeUpdate()
        object HomeShowAccountSettings: MainUpdate.HomeUpdate()

        data class HomeShowUnsupportedRegionDialog(val show: Boolean = true): MainUpdate.HomeUpdate() {
            override fun toString(): String = "ShowUnsupportedRegionDialog(show=$show)"
        }
        object HomeShowSignOut : MainUpdate.HomeUpdate()

        /**
         * The send/receive sheet (withdraw, deposit, buy, sell, stake); HomeClearError hides it.
         */
        object HomeShowBottomSheet : MainUpdate.HomeUpdate()
        object HomeBiometricPrompt : MainUpdate.HomeUpdate()
        object HomeUnverifiedAccount : MainUpdate.HomeUpdate()

        /**
         * Every field has a default, so `HomeEquity()` is the all-zero state: exposure, available
         * exposure, equity and limit are `BigDecimal.ZERO`, and the liquidation level is 0F.
         */
        data class HomeEquity(
                val exposure: BigDecimal = BigDecimal.ZERO,
                val availableExposure: BigDecimal = BigDecimal.ZERO,
                val equity: BigDecimal = BigDecimal.ZERO,
                val exposureLimit: BigDecimal = BigDecimal.ZERO,
                val liquidationLevel: Float = 0F
        ): MainUpdate.HomeUpdate() {
            override fun toString(): String =
                    "Equity(exposure=$exposure, availableExposure=$availableExposure, equity=$equity, exposureLimit=$exposureLimit, liquidationLevel=$liquidationLevel)"
        }
    }

    sealed class StakingUpdate: MainUpdate() {
        /**
         * Unlike the home default, this one also carries `loading`, which defaults to true, so
         * `StakingDefault()` means loading with no error or message.
         */
        data class StakingDefault(val error: String? = null, val message: String? = null, val loading: Boolean = true) : MainUpdate.StakingUpdate() {
            override fun toString(): String = "Default(error=$error, message=$message, loading=$loading)"
        }

        /**
         * Active and historical staking use different element types: `ActiveStakingItem` here and
         * the client model `StakingTransaction` in history.
         */
        data class StakingSetActive(val transactions : List<ActiveStakingItem> = listOf()): MainUpdate.StakingUpdate() {
            override fun toString(): String = "SetActiveStaking(transactions=$transactions)"
        }
        data class StakingSetHistory(val transactions: List<StakingTransaction> = listOf()): MainUpdate.StakingUpdate() {
            override fun toString(): String = "SetHistoryStaking(transactions=$transactions)"
        }

        /**
         * The balance is a String, already in display form, unlike the `BigDecimal` balances
         * elsewhere in this hierarchy, so no numeric formatting is applied here.
         */
        data class StakingSetBalance(val balance: String): MainUpdate.StakingUpdate() {
            override fun toString(): String = "SetBalance(balance=$balance)"
        }

        /**
         * Prints as "Show(tab=...)", the same label as `HomeShowTab`; only the type of the tab
         * tells the two apart in a log.
         */
        data class StakingShowTab(val tab : StakingTab) : MainUpdate.StakingUpdate() {
            override fun toString(): String = "Show(tab=$tab)"
        }

    }

    sealed class PortfolioUpdate: MainUpdate() {
        data class PortfolioDefault(val error: String? = null, val loading: Boolean = true) : MainUpdate.PortfolioUpdate() {
            override fun toString(): String = "Default(error=$error, loading=$loading)"
        }
        data class PortfolioSetBalances(val items: List<WalletItem> = listOf()): MainUpdate.PortfolioUpdate() {
            override fun toString(): String = "SetBalances(items=$items)"
        }
        /**
         * Carries a single client `Balance`, while `PortfolioSetBalances` replaces the whole list
         * of wallet items.
         */
        data class PortfolioUpdateBalance(val balance: Balance): MainUpdate.PortfolioUpdate() {
            override fun toString(): String = "UpdateBalance(balance=$balance)"
        }
        object PortfolioClearError: MainUpdate.PortfolioUpdate()
        object PortfolioUnverifiedAccount : MainUpdate.PortfolioUpdate()
        /**
         * `marginTradeEnable` appears only here; the account group's `AccountSetUser` carries the
         * post-trade flag but no margin flag.
         */
        data class PortfolioUser(val postTradeSettlementEnable: Boolean, val marginTradeEnable: Boolean): MainUpdate.PortfolioUpdate() {
            override fun toString(): String =
                    "User(postTradeSettlementEnable=$postTradeSettlementEnable, marginTradeEnable=$marginTradeEnable)"
        }
        data class PortfolioUpdateTicker(val ticker: Ticker): MainUpdate.PortfolioUpdate() {
            override fun toString(): String = "UpdateTicker(ticker=$ticker)"
        }

        data class PortfolioUpdateBalancePercent(val balance: BigDecimal = BigDecimal.ZERO, val percentChange: Double) : MainUpdate.PortfolioUpdate() {
            /**
             * The named argument lets `balance` take its `BigDecimal.ZERO` default, so the
             * no-argument form gives 0 and 0.0, the same as the market group's equivalent.
             */
            constructor(): this(percentChange = 0.0)

            /**
             * The label matches `MarketUpdatePortfolioBalance` exactly, so the two print
             * identically in logs even though they belong to different groups.
             */
            override fun toString(): String = "UpdatePortfolioBalance(balance=$balance, percentChange=$percentChange)"
        }

    }
}
