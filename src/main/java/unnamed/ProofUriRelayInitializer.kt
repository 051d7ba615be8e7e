/*
 * Each call builds a new BehaviorRelay seeded with Option.None, so new subscribers always get a
 * current value at once.
 */
package unnamed

import android.net.Uri
import com.jakewharton.rxrelay2.BehaviorRelay

/**
 * The relay of the chosen photo; it starts empty (no photo yet).
 */
object ProofUriRelayInitializer : () -> BehaviorRelay<Option<Uri>> {
    override fun invoke(): BehaviorRelay<Option<Uri>> = BehaviorRelay.createDefault(Option.None)
}
