/*
 * Maps onboarding location and curve-type codes to tracking names, and serves as an Rx function
 * that turns any error into false.
 */
package unnamed

import io.reactivex.functions.Function
import java.util.Locale

object OnboardingTracking : Function<Throwable, Boolean> {
    @JvmStatic
    fun locationEntry(location: Int) = "location_id" to locationName(location).toLowerCase(Locale.ROOT)
    @JvmStatic
    fun locationName(location: Int) = when (location) {
        Location.HOMEPAGE -> "ONB_HOMEPAGE"
        Location.OVERVIEW -> "ONB_HOMEPAGE_OVERVIEW"
        Location.PORTFOLIO -> "OBN_PORTFOLIO"
        Location.MIDDLE_BUTTON -> "ONB_MIDDLE_BUTTON"
        Location.HISTORY -> "ONB_HISTORY"
        Location.ACCOUNT -> "ONB_ACCOUNT"
        else -> throw NullPointerException()
    }
    @JvmStatic
    fun curveTypeName(curveType: Int) = when (curveType) {
        1 -> "EXPONENTIAL"
        2 -> "LINEAR"
        else -> "null"
    }

    // Any error maps to false
    override fun apply(error: Throwable): Boolean = false

    object Location {
        const val HOMEPAGE = 1
        const val OVERVIEW = 2
        const val PORTFOLIO = 3
        const val MIDDLE_BUTTON = 4
        const val HISTORY = 5
        const val ACCOUNT = 6
    }
}
