/*
 * Swapping first and second in compareTo gives descending order, and equal volumes compare as 0.
 */
package unnamed

/**
 * The markets with the most USD volume first.
 */
class MarketItemComparator : Comparator<MarketItem> {
    override fun compare(first: MarketItem, second: MarketItem): Int = second.volumeInUsd.compareTo(first.volumeInUsd)
}
