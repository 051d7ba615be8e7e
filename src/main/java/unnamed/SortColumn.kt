/*
 * The table columns a header can sort by; SortHeaderClickListener falls back to ASSET when its
 * item is null.
 */
package unnamed

/**
 * The sortable columns of the wallet table.
 */
enum class SortColumn {
    ASSET,
    PRICE,
    BALANCE,
    AVAILABLE,
    TRADING,
    BORROW,
    COLLATERAL,
    STAKING
}
