/*
 * Declares nothing beyond implementing UserRewardStepStore.
 */
package unnamed

class DefaultUserRewardStepStore : UserRewardStepStore
