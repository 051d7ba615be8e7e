/*
 * Adapts one (Any?) -> Any? function to both er and Wy0. kind only selects which static field test
 * reads first.
 */
package unnamed

import com.evrofen.android.app.feature.trade.order.TradeOrderPresenter

class Function1Delegate(val kind: Int, val function: (Any?) -> Any?) : er<Any?>, Wy0<Any?> {

    override fun accept(input: Any?) {
        // Every kind, including negative values and values above 8, just calls function.
        when (kind) {
            0 -> {
                function(input)
            }
            1 -> {
                function(input)
            }
            2 -> {
                function(input)
            }
            3 -> {
                function(input)
            }
            4 -> {
                function(input)
            }
            5 -> {
                function(input)
            }
            6 -> {
                function(input)
            }
            7 -> {
                function(input)
            }
            8 -> {
                function(input)
            }
            else -> {
                function(input)
            }
        }
    }
    
    /**
     * The function must return a Boolean here, because any other result fails the cast. Kind 0
     * reads no field, and every kind other than 0 or 1 reads FilterConfig.mode.
     */
    override fun test(input: Any?) = when (kind) {
        0 -> {
            function(input)
        }
        1 -> {
            // reading the field makes sure the owning class is initialized
            TradeOrderPresenter.amount
            function(input)
        }
        else -> {
            // reading the field makes sure the owning class is initialized
            FilterConfig.mode
            function(input)
        }
    } as Boolean
}
