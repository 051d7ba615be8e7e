/*
 * Order matters, because StakingTabClickListener maps a child index to values()[index].
 */
package unnamed

/**
 * The two pages of the staking screen, in the order of its view flipper: active stakes, then the
 * staking history.
 */
enum class StakingTab {
    ACTIVE,
    HISTORY
}
