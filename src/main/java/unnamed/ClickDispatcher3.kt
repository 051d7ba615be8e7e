package unnamed

import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.evrofen.android.app.feature.main.home.AccountMetric
import com.evrofen.android.app.feature.main.home.EquityView

/**
 * kind decides how target is cast; a mismatched target throws ClassCastException.
 */
class ClickDispatcher3(val target: Any, val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        // Kinds 1 (a snackbar) and 2 (the equity view) are the ones the app passes; any other kind
        // does nothing.
        when (kind) {
            1 -> {
                val snackbar = target as Snackbar
                snackbar.dismiss()
            }
            2 -> (target as EquityView).showInfoDialog(AccountMetric.Equity())
        }
    }
}
