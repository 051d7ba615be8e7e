/*
 * Pairs a DestinationOption with a user-facing description and a default flag, and makes the pair
 * Parcelable. The companion's options list supplies the fixed choices; writeToParcel stores the
 * enum by name, then the text, then the flag as an int, and the creator reads them back in the
 * same order.
 */
package com.evrofen.android.app.model.order

import android.os.Parcel
import android.os.Parcelable
import com.evrofen.android.client.model.DestinationOption

data class DestinationInstruction(val destination: DestinationOption, val description: String,
                                  val default: Boolean) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(destination.name)
        out.writeString(description)
        // Booleans travel as ints: true becomes 1 and false 0, and reading treats any nonzero
        // value as true.
        out.writeInt(if (default) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DestinationInstruction> = DestinationInstructionCreator()

        /**
         * Three fixed choices, of which only the SMART entry sets default to true.
         */
        @JvmField
        val options: List<DestinationInstruction> =
            listOf<DestinationInstruction>(
                DestinationInstruction(destination = DestinationOption.SMART,
                    description = "Route your order across our aggregated network of global " +
                            "liquidity providers to the best available prices",
                    default = true
                ),
                DestinationInstruction( destination = DestinationOption.DARKPOOL,
                    description = "Place your order anonymously and invisible to the market " +
                            "in our Dark Pool",
                    default = false
                ),
                DestinationInstruction( destination = DestinationOption.OX,
                    description = "Trade only with other Northwind clients by placing your order " +
                            "to OX, our internal order book",
                    default = false
                )
            )
    }

    class DestinationInstructionCreator : Parcelable.Creator<DestinationInstruction> {

        override fun createFromParcel(parcel: Parcel): DestinationInstruction {
            // Throws IllegalArgumentException if the stored name is not a DestinationOption
            // constant, and NullPointerException if the string read is null.
            val destinationValue = DestinationOption.valueOf(parcel.readString()!!)
            val descriptionValue = parcel.readString()!!
            val defaultValue = parcel.readInt() != 0

            return DestinationInstruction(destinationValue, descriptionValue, defaultValue)
        }

        override fun newArray(size: Int): Array<DestinationInstruction?> {
            return arrayOfNulls(size)
        }

    }
}
