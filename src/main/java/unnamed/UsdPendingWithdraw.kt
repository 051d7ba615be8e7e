/*
 * Holds the address and summary of a pending USD withdrawal as a value. Two instances are equal
 * when both fields are equal, and the hash code is built from the same two fields.
 */
package unnamed

import com.evrofen.android.app.model.TransferAddress
import com.evrofen.android.app.model.TransferSummary

data class UsdPendingWithdraw(
    val address: TransferAddress,
    val summary: TransferSummary
) : PendingWithdraw {

    /**
     * Equality covers both properties.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UsdPendingWithdraw) return false

        if (address != other.address) return false
        if (summary != other.summary) return false

        return true
    }

    override fun hashCode(): Int {
        var result = address.hashCode()
        // Combining the hashes with 31 gives equal hashes to instances with the same address and
        // summary, which keeps hashCode consistent with equals.
        result = 31 * result + summary.hashCode()
        return result
    }
}
