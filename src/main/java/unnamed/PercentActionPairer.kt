/*
 * Function object that pairs a percentage with its action callback, percentage first.
 */
package unnamed

object PercentActionPairer : (Double, ActionCallback) -> Pair<Double, ActionCallback> {
    override fun invoke(percent: Double, action: ActionCallback): Pair<Double, ActionCallback> {
        return percent to action
    }
}
