package unnamed

import android.view.View
import com.evrofen.android.app.feature.main.home.AccountMetric
import com.evrofen.android.app.feature.main.home.EquityView
import com.plaid.internal.u1
import io.intercom.android.sdk.helpcenter.component.HelpCenterUiComponentsKt

/**
 * type picks the cast applied to target on click; the wrong class throws ClassCastException, and
 * any type other than 0 or 1 takes the last branch.
 */
class ClickDispatcher(val target: Any, val type: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> u1.a(target as u1, v)
            1 -> {
                val viewHolder = target as WireInstructionViewHolder
                // -1 means the holder has no adapter position, so the click is ignored.
                val position = viewHolder.adapterPosition.takeIf { it != -1 }
                if (position != null) {
                    val adapter = viewHolder.adapter
                    // Items that are not UiWireInstruction emit nothing.
                    val uiWireInstruction = adapter.getItem(position).value as? UiWireInstruction
                    if (uiWireInstruction != null) {
                        adapter.clickEvent.onNext(uiWireInstruction)
                    }
                }
            }
            4 -> (target as EquityView).showInfoDialog(AccountMetric.AvailableExposure())
            else -> HelpCenterUiComponentsKt.a(target as () -> Unit, v)
        }
    }
}
