package unnamed

/**
 * The staking lock-up store the DI binds; nothing in the app reads one yet.
 */
interface LockupStore
