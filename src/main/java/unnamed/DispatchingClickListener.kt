package unnamed

import android.view.View
import com.plaid.internal.x
import com.evrofen.android.app.feature.main.home.AccountMetric
import com.evrofen.android.app.feature.main.home.EquityView

class DispatchingClickListener(
    val host: Any,
    val action: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Action 0 requires host to be an x; any other action casts host to EquityView, and a
        // mismatch throws.
        when (action) {
            0 -> x.a(host as x, v)
            else -> (host as EquityView).showInfoDialog(AccountMetric.ExposureLimit())
        }
    }
}
