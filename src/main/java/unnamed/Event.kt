/*
 * Defines the closed set of events that are posted on EventBus. Every case is a singleton object,
 * so subscribers can match with when and need no else branch or field comparison.
 */
package unnamed

/**
 * What the app's [EventBus] carries: the app's start and lifecycle, and the state of its
 * connection.
 */
sealed class Event {
    object Started : Event()

    object AppResumed : Event()

    object AppStopped : Event()

    object Connected : Event()

    object Reconnecting : Event()

    object Disconnected : Event()

    /**
     * Data shown on screen has changed on the server and should be loaded again.
     */
    object Refresh : Event()

    /**
     * A user has signed in (with password, code or biometrics).
     */
    object SignedInEvent : Event()

    /**
     * The user's identity has been verified (no requirements left).
     */
    object IdentityVerified : Event()
}
