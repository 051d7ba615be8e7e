/*
 * Carries a transfer's amount, fee and optional memo between Android components as a Parcelable,
 * with amount and fee defaulting to BigDecimal.ZERO and memo to null. writeToParcel and the nested
 * creator must handle the fields in the same order, amount then fee then memo, or values land in
 * the wrong fields.
 */
package com.evrofen.android.app.model

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class TransferSummary(val amount: BigDecimal = BigDecimal.ZERO,
                           val fee: BigDecimal = BigDecimal.ZERO,
                           val memo: String? = null
) : Parcelable  {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Serializing keeps the BigDecimal's scale, so 1.50 is read back as 1.50, not 1.5.
        out.writeSerializable(amount)
        out.writeSerializable(fee)
        out.writeString(memo)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransferSummary> = TransferSummaryCreator()
    }

    class TransferSummaryCreator : Parcelable.Creator<TransferSummary> {

        override fun createFromParcel(parcel: Parcel): TransferSummary {
            val amount: BigDecimal = parcel.readSerializable() as BigDecimal
            val fee: BigDecimal = parcel.readSerializable() as BigDecimal
            val memo: String? = parcel.readString()
            return TransferSummary(amount, fee, memo)
        }

        override fun newArray(size: Int): Array<TransferSummary?> {
            return arrayOfNulls(size)
        }

    }
}
