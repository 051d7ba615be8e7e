package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evrofen.android.app.feature.main.account.manage.ManageUserActivity
import com.evrofen.android.app.feature.main.account.manage.manage.ManageTeammatesActivity

/**
 * kind picks both the cast of target and the action: 0 opens teammates, 1 stakes from a holder;
 * any other kind does nothing.
 */
class ClickDispatcher4(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> (target as ManageUserActivity).notifier.openActivityClass(ManageTeammatesActivity::class)
            1 -> {
                val holder = target as StakingCurrencyViewHolder
                // Clicks on a holder without an adapter position are dropped, as are items that
                // are not StakingCurrencyItem.
                holder.adapterPosition
                    .takeIf { position -> position != RecyclerView.NO_POSITION }
                    ?.let { holder.adapter.getItem(it).item as? StakingCurrencyItem }
                    ?.let { holder.adapter.stakingCurrencies.onNext(it) }
            }
        }
    }
}
