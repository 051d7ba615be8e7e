/*
 * Identifies each order form; withData tags a value with its form, which lets the sheet's shared
 * relays tell the forms apart.
 */
package unnamed

/**
 * code runs from 0 to 11 in declaration order, and only IOC is immediate.
 */
enum class OrderFormType(val code: Int, val immediate: Boolean) {

    INSTANT(0, false),
    MARKET(1, false),
    LIMIT(2, false),
    STOP(3, false),
    TRAILING_STOP(4, false),
    SMART_ROUTING(5, false),
    IOC(6, true),
    POLAR_BEAR(7, false),
    SNIPER(8, false),
    HARE(9, false),
    GORILLA(10, false),
    TWAP(11, false);

    fun toDisplayName(): String {
        // Immediate types keep their raw name, so IOC stays IOC, while TRAILING_STOP becomes
        // Trailing Stop.
        return if (immediate) name else name.split("_").joinToString(" ", transform = WordCapitalizer)
    }

    infix fun <T : Any> withData(data: T): ViewIndex<T> {
        return ViewIndex(this, data)
    }
}
