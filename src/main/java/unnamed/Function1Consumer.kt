/*
 * Adapts a Kotlin one-argument function to the ValueConsumer interface and forwards each accepted
 * value to it. caseIndex is fixed at construction and picks one branch of accept on every call.
 */
package unnamed

import com.evrofen.android.app.feature.currency.chart.CurrencyChartActivity
import com.evrofen.android.app.feature.currency.chart.view.PeriodSelectionView
import com.evrofen.android.app.feature.deposit.usd.wire.UsdWireDepositActivity
import com.evrofen.android.app.feature.twofa.TwoFactorPresenter
import com.evrofen.android.app.widget.NumberPadView

class Function1Consumer<T>(
    private val caseIndex: Int,
    private val handler: Function1<T, Unit>
) : ValueConsumer<T> {
    override fun accept(t: T) {
        // Every case, including else, calls handler exactly once with t. caseIndex only decides
        // which static field, if any, is read first, so the index never changes what the handler
        // receives.
        when(caseIndex) {
            0 -> {
                handler(t)
            }
            1 -> {
                val propertyReferences = CurrencyChartActivity.propertyReferences
                handler(t)
            }
            2 -> {
                val defaultPeriodIndex = PeriodSelectionView.DEFAULT_PERIOD_INDEX
                handler(t)
            }
            3 -> {
                handler(t)
            }
            4 -> {
                val bindingProperties = UsdWireDepositActivity.bindingProperties
                handler(t)
            }
            5 -> {
                handler(t)
            }
            6 -> {
                handler(t)
            }
            7 -> {
                handler(t)
            }
            8 -> {
                handler(t)
            }
            9 -> {
                val zero = TwoFactorPresenter.zero
                handler(t)
            }
            10 -> {
                handler(t)
            }
            11 -> {
                handler(t)
            }
            else -> {
                // Reached for any index outside 0 to 11, which includes negative values and 12 or
                // above.
                val zero = NumberPadView.ZERO
                handler(t)
            }
        }
    }

}
