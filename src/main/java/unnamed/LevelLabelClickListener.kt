/*
 * Each tap builds a new EquityLevel metric and opens a MaterialDialog. Its title is the metric's
 * name, its message is the description, and it has an OK button with no action of its own.
 */
package unnamed

import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.evrofen.android.app.feature.main.home.AccountMetric

/**
 * Tap on the equity-level label: shows what the equity level means.
 */
class LevelLabelClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val metric = AccountMetric.EquityLevel()
        MaterialDialog(view.context).show {
            title(text = metric.name)
            message(text = metric.description)
            positiveButton(text = "OK")
        }
    }
}
