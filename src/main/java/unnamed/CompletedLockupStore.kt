package unnamed

/**
 * The store of finished lock-ups the DI makes; nothing in the app reads one yet.
 */
class CompletedLockupStore
