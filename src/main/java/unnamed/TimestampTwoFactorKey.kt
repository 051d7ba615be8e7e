/*
 * Pairs a two-factor key with a Long timestamp, and equality compares both.
 */
package unnamed

import com.evrofen.android.client.response.TwoFactorKey

data class TimestampTwoFactorKey(
    val key: TwoFactorKey,
    val timestamp: Long
)
