package unnamed

import android.view.View
import com.evrofen.android.app.feature.main.home.EquityView
import com.evrofen.android.app.widget.TileCheckbox
import com.evrofen.android.app.feature.main.home.AccountMetric

/**
 * Picks the click action by kind, and the target must match it.
 */
class ClickHandler(val target: Any?, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            2 -> {
                val cb = target as (() -> Unit)?
                cb?.invoke()
            }
            // Opens the info dialog for the Exposure metric on the equity view.
            4 -> (target as EquityView).showInfoDialog(AccountMetric.Exposure())
            else -> {
                // Every kind other than 2 and 4 requires the target to be a TileCheckbox.
                val checkbox = target as TileCheckbox
                checkbox.clickSubject.onNext(Unit)
            }
        }
    }
}
