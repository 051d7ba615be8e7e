package unnamed

import android.view.View
import com.evrofen.android.app.feature.main.home.AccountMetric
import com.evrofen.android.app.feature.main.home.EquityView

class DispatchingClickListener(
    val host: Any,
    val action: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Every action casts host to EquityView (the app passes 1), and a
        // mismatch throws.
        when (action) {
            else -> (host as EquityView).showInfoDialog(AccountMetric.ExposureLimit())
        }
    }
}
