/*
 * Each constant is its own slot: storing one option's index never touches another's.
 */
package unnamed

/**
 * The order options whose last picked list index [SelectedIndexStorage] keeps.
 */
enum class SettingKey {
    ORDER_DESTINATION,
    ROUTING_OPTION,
    TRADE_EXECUTION_POLICY
}
