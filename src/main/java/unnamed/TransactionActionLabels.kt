/*
 * Maps each transaction action to its string resource id. The when has no else branch, so a new
 * action needs its own branch here before this compiles.
 */
package unnamed

import com.evrofen.android.R
import com.evrofen.android.client.model.TransactionAction

fun TransactionAction.actionLabelRes() = when (this) {
    TransactionAction.BUY -> R.string.trade_action_buy
    TransactionAction.SELL -> R.string.trade_action_sell
    TransactionAction.WITHDRAW -> R.string.trade_action_withdraw
    TransactionAction.DEPOSIT -> R.string.trade_action_deposit
    TransactionAction.CREDIT -> R.string.trade_action_credit
    TransactionAction.CHARGE -> R.string.trade_action_charge
    TransactionAction.TRANSFER -> R.string.trade_action_transfer
}
