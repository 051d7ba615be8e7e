/*
 * A one-method contract that builds adapter rows from one data value.
 */
package unnamed

/**
 * Turns an adapter's data into its rows (AdapterItem), one view type per layout id.
 */
interface ListConverter<T> {
    fun convert(data: T): List<Any>
}
