/*
 * Records an opened metric for a push notification when the bundle carries both a delivery id and
 * a delivery token.
 */
package unnamed

import android.os.Bundle

internal class PushOpenTracker(@JvmField val trackRepository: TrackRepository) : PushOpenHandler {
    override fun trackPushOpened(bundle: Bundle): Boolean {
        val deliveryId = bundle.getString("CIO-Delivery-ID")
        val deliveryToken = bundle.getString("CIO-Delivery-Token")
        // If either key is missing, no metric is sent and the method returns false; true means the
        // metric was sent.
        if (deliveryId != null && deliveryToken != null) {
            trackRepository.trackMetric(
                MetricEvent.opened,
                deliveryId,
                deliveryToken
            )
            return true
        } else {
            return false
        }
    }
}
