/*
 * On each click, emits the combined position it was built with through the adapter's
 * positionRelay.
 */
package unnamed

import android.view.View

class AdapterClickListener(
    val adapter: CurrencyPositionAdapter,
    val combinedPosition: CurrencyPosition.CombinedPosition,
) : View.OnClickListener {
    override fun onClick(v: View) {
        adapter.positionRelay.onNext(combinedPosition)
    }
}
