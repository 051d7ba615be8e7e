/*
 * Total minus elapsed, e.g. 300 - 120 = 180; negative past the total.
 */
package unnamed

class RemainingTimeFunction(private val totalAfkDurationSec: Long) : (Long) -> Long {
    override fun invoke(elapsedTimeSec: Long): Long {
        return totalAfkDurationSec - elapsedTimeSec
    }
}
