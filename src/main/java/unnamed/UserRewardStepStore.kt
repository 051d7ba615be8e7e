package unnamed

/**
 * The reward-step store the DI binds; nothing in the app reads one yet.
 */
interface UserRewardStepStore
