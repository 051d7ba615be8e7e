/*
 * Two kinds of message identity, a profile identifier or a push token; each toString puts its own
 * prefix before the raw value.
 */
package unnamed

sealed class MessageIdentity {
    data class IdentifiedProfile(val identifier: String) : MessageIdentity() {
        override fun toString(): String {
            return "identified_profile_$identifier"
        }
    }

    data class RegisteredPushToken(val token: String) : MessageIdentity() {
        override fun toString(): String {
            return "registered_push_token_$token"
        }
    }
}
