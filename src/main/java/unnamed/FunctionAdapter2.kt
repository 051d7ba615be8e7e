/*
 * Wraps one single-argument function so it can serve as both test and accept for Wy0 and er. The
 * tag picks a branch, but every branch calls the same function once with the incoming value. test
 * turns the result into a Boolean, and accept ignores the result. Some branches first read a
 * static field from another class and do nothing with the value.
 */
package unnamed

import com.evrofen.android.app.feature.deposit.usd.wire.UsdWireDepositActivity
import com.evrofen.android.app.feature.main.account.manage.manage.ManageTeammatesActivity
import com.evrofen.android.app.feature.trade.order.TradeOrderPresenter
import com.evrofen.android.app.feature.twofa.TwoFactorPresenter
import com.evrofen.android.app.widget.ReactiveEditText

public class FunctionAdapter2(
    public val tag: Int,
    public val function: Function1<Any?, Any?>
) : Wy0, er {
    /**
     * The function's result is cast to Boolean in both branches, so a null or non-Boolean result
     * makes the cast throw instead of returning false.
     */
    public override fun test(value: Any?): Boolean {
        return when (this.tag) {
            0 -> this.function.invoke(value) as Boolean
            else -> {
                ReactiveEditText.DEFAULT_FLAGS
                this.function.invoke(value) as Boolean
            }
        }
    }

    /**
     * Tags 0 through 15 and every other tag behave the same here: the function runs once and its
     * return value is dropped.
     */
    public override fun accept(value: Any?) {
        when (this.tag) {
            0 -> {
                this.function.invoke(value)
            }
            1 -> {
                this.function.invoke(value)
            }
            2 -> {
                this.function.invoke(value)
            }
            3 -> {
                UsdWireDepositActivity.bindingProperties
                this.function.invoke(value)
            }
            4 -> {
                this.function.invoke(value)
            }
            5 -> {
                ManageTeammatesActivity.properties
                this.function.invoke(value)
            }
            6 -> {
                this.function.invoke(value)
            }
            7 -> {
                this.function.invoke(value)
            }
            8 -> {
                this.function.invoke(value)
            }
            9 -> {
                this.function.invoke(value)
            }
            10 -> {
                this.function.invoke(value)
            }
            11 -> {
                this.function.invoke(value)
            }
            12 -> {
                this.function.invoke(value)
            }
            13 -> {
                this.function.invoke(value)
            }
            14 -> {
                TradeOrderPresenter.DEFAULT_VALUE
                this.function.invoke(value)
            }
            15 -> {
                TradeOrderPresenter.DEFAULT_VALUE
                this.function.invoke(value)
            }
            else -> {
                TwoFactorPresenter.zero
                this.function.invoke(value)
            }
        }
    }
}
