/*
 * Pairs a RoutingOption with a description and a default flag as a Parcelable, and lists the two
 * fixed routing choices in the companion. Unlike DestinationInstruction and OrderType, the option
 * itself is written as a nested Parcelable rather than by enum name, so the creator has to supply
 * a class loader to read it back.
 */
package com.evrofen.android.app.model.order

import android.os.Parcel
import android.os.Parcelable
import com.evrofen.android.client.model.RoutingOption

data class RoutingInstruction(val optimizer: RoutingOption, val description: String,
                              val default: Boolean) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // writeParcelable records the object's class name before its data so readParcelable can
        // find the matching creator.
        out.writeParcelable(optimizer, flags)
        out.writeString(description)
        out.writeInt(if (default) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RoutingInstruction> = RoutingInstructionCreator()

        /**
         * Two choices: PRICE is the one with default set to true, and SPEED has it false.
         */
        @JvmField
        val options: List<RoutingInstruction> =
            listOf<RoutingInstruction>(
                RoutingInstruction(
                    optimizer = RoutingOption.SPEED,
                    description = "Route your order to the venues that fill it fastest across " +
                            "our aggregated network of liquidity providers",
                    default = false
                ),
                RoutingInstruction(
                     optimizer = RoutingOption.PRICE,
                     description = "Route your order across our aggregated network of global " +
                             "liquidity providers to the best available prices",
                     default = true
                )
            )
    }

    class RoutingInstructionCreator : Parcelable.Creator<RoutingInstruction> {

        override fun createFromParcel(parcel: Parcel): RoutingInstruction {
            // The class loader of RoutingInstruction is used to resolve the RoutingOption class,
            // and the !! throws if the parcel held null.
            val optimizerValue: RoutingOption = parcel.readParcelable<RoutingOption>(
                RoutingInstruction::class.java.classLoader)!!
            val descriptionValue: String = parcel.readString()!!
            val defaultValue: Boolean = parcel.readInt() != 0

            return RoutingInstruction(optimizerValue, descriptionValue, defaultValue)
        }

        override fun newArray(size: Int): Array<RoutingInstruction?> {
            return arrayOfNulls(size)
        }

    }

}
