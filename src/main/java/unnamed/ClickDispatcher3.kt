package unnamed

import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.plaid.internal.vc
import com.evrofen.android.app.feature.main.home.AccountMetric
import com.evrofen.android.app.feature.main.home.EquityView
import io.intercom.android.sdk.helpcenter.search.IntercomArticleSearchActivity

/**
 * kind decides how target is cast; a mismatched target throws ClassCastException.
 */
class ClickDispatcher3(val target: Any, val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        // Any kind other than 0, 1 or 2 takes the last branch.
        when (kind) {
            0 -> vc.a(target as vc, view)
            1 -> {
                val snackbar = target as Snackbar
                snackbar.b(3)
            }
            2 -> (target as EquityView).showInfoDialog(AccountMetric.Equity())
            else -> IntercomArticleSearchActivity.l3(target as IntercomArticleSearchActivity, view)
        }
    }
}
