/*
 * An RxJava mapping function that decides from the mobile config whether the app must update
 * before it can be used.
 */
package unnamed

import com.evrofen.android.client.model.Platform
import com.evrofen.android.client.response.MobileConfigResponse
import io.reactivex.functions.Function

/**
 * True when the server's minimum Android version is above the running app's version. Versions
 * compare by their dot-separated numbers (a missing part counts as 0); the app's version is read
 * up to the " - <code>" that DeviceManager appends. No minimum means no forced update.
 */
class ForceUpdateCheck(private val useCase: ForceUpdateUseCase) : Function<MobileConfigResponse, Boolean> {

    override fun apply(config: MobileConfigResponse): Boolean {
        val minVersion = config.minVersion[Platform.ANDROID] ?: return false
        // For example "2.4 - 140" becomes "2.4"; a version with no " - " is kept whole.
        val appVersion = useCase.deviceManager.version.substringBefore(" - ")
        // For example, with minimum "2.10" and app "2.9", the parts [2, 9] and [2, 10] differ at 9
        // < 10, the result is negative, and the update is forced.
        return compare(appVersion, minVersion) < 0
    }

    private fun compare(left: String, right: String): Int {
        val a = parts(left)
        val b = parts(right)
        // The loop runs to the longer list, so "2.1" against "2.1.0" compares 0 with 0 at the end
        // and counts as equal.
        for (i in 0 until maxOf(a.size, b.size)) {
            val diff = a.getOrElse(i) { 0 }.compareTo(b.getOrElse(i) { 0 })
            if (diff != 0) return diff
        }
        return 0
    }

    /**
     * Each part keeps only its leading digits, so "3rc1" reads as 3, while "beta" or an empty part
     * reads as 0.
     */
    private fun parts(version: String) = version.trim().split('.').map { part ->
        part.takeWhile { it.isDigit() }.toIntOrNull() ?: 0
    }
}
