/*
 * Click listener that dispatches on its kind code: 0 updates an order view's side from its amount,
 * 1 finishes a stake activity, and any other value passes the target and clicked view to
 * ArticleFragment.e.
 */
package unnamed

import android.view.View
import com.evrofen.android.app.feature.currency.order.OrderView
import com.evrofen.android.app.feature.staking.stake.StakeActivity
import io.intercom.android.sdk.helpcenter.articles.ArticleFragment

/**
 * target must be the type its kind expects, or the cast throws ClassCastException.
 */
class ViewClickDispatcher(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val orderView = target as OrderView
                val properties = OrderView.defaultFlags
                orderView.updateSideFromAmount()
            }
            1 -> {
                val stakeActivity = target as StakeActivity
                val properties = StakeActivity.delegatedProperties
                stakeActivity.finish()
            }
            else -> ArticleFragment.e(target as ArticleFragment, v)
        }
    }
}
