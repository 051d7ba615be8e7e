/*
 * Wraps a value of any type in a nested Content holder, for one filter row.
 */
package unnamed

/**
 * One row of a filter list; content holds the row's value.
 */
data class FilterItem<T>(val content: Content<T>) {

    data class Content<T>(val value: T)
}
