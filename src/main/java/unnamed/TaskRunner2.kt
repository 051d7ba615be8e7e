/*
 * Runs one of two actions chosen by enumConst. A value of 0 calls target as a no-argument
 * function; any other value casts target to OrderView and hides its snack bar view.
 */
package unnamed

import android.view.View
import com.evrofen.android.app.feature.currency.order.OrderView

class TaskRunner2(
    @JvmField val target: Any,
    @JvmField val enumConst: Int
) : Runnable {

    override fun run() {
        when (enumConst) {
            0 -> {
                val function = target as Function0<*>

                function.invoke()
            }
            else -> {
                // A target of any other type throws ClassCastException here.
                val order = target as OrderView

                order.binding.snackBarView.visibility = View.GONE
            }
        }
    }
}
