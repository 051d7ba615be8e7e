package unnamed

import com.github.mikephil.charting.charts.CombinedChart

/**
 * Runs the stored action when [kind] is 0, otherwise clears the highlight of the stored chart
 */
class TaskRunnable(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            // kind decides the cast, so a target of the wrong type throws ClassCastException.
            0 -> (target as Function0<*>).invoke()
            else -> (target as CombinedChart).highlightValue(null)
        }
    }
}
