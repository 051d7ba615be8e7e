/*
 * A three-value enum a paging list uses to choose its next load.
 */
package unnamed

/**
 * Paging state of a list: load from the first page, load the next page, or stop (last page
 * reached).
 */
enum class LoadState {
    REFRESH,
    MORE,
    STOP
}
