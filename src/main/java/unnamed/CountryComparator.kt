/*
 * Sorts by numericCode first; countries that share a dialing code are then ordered by code.
 */
package unnamed

/**
 * Orders the countries of the dialing-code spinners by dialing code, then by region code.
 */
class CountryComparator : Comparator<Country> {
    override fun compare(first: Country, second: Country): Int =
        compareValuesBy(first, second, { it.numericCode }, { it.code })
}
