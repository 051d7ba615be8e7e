/*
 * Each invocation creates a new, empty BehaviorRelay: subscribers get nothing until a list is
 * accepted, and from then on they get the latest list.
 */
package unnamed

import com.evrofen.android.client.response.IdentityRequirement
import com.jakewharton.rxrelay2.BehaviorRelay

/**
 * The relay of what the stored identity still requires; it holds nothing until the identity is
 * loaded.
 */
object RequirementsRelayInitializer : () -> BehaviorRelay<List<IdentityRequirement>> {
    override fun invoke(): BehaviorRelay<List<IdentityRequirement>> = BehaviorRelay.create()
}
