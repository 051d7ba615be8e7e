/*
 * Describes each trade algorithm offered for an order: which TradeAlgorithm it is, a string
 * resource id for its description, and three flags named speed, market and stop. The companion's
 * types list is the fixed catalogue of twelve entries. Instances move between components through
 * the Parcel methods, which write the algorithm's enum name, the resource id and the three flags
 * as ints, with the creator reading them back in that exact order.
 */
package com.evrofen.android.app.model.order

import android.os.Parcel
import android.os.Parcelable
import com.evrofen.android.R
import com.evrofen.android.client.model.TradeAlgorithm as Algorithm

/**
 * description is an Android string resource id, not text, so it has to be resolved through a
 * Context before it can be shown.
 */
data class OrderType(val algorithm: Algorithm, val description: Int,
                     val speed: Boolean, val market: Boolean, val stop: Boolean
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Stored by enum name, so renaming a TradeAlgorithm constant makes parcels written under
        // the old name unreadable.
        out.writeString(algorithm.name)
        out.writeInt(description)
        // Each flag becomes 1 or 0; for the LIMIT entry the three ints written are 1, 1, 0.
        out.writeInt(if (speed) 1 else 0)
        out.writeInt(if (market) 1 else 0)
        out.writeInt(if (stop) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderType> = OrderTypeCreator()

        /**
         * Of the twelve entries, stop is true only for STOP and TRAILING_STOP; market is true for
         * MARKET, LIMIT, STOP, TRAILING_STOP, SMART_ROUTING and IOC; speed is true for LIMIT, IOC,
         * POLAR_BEAR and SNIPER. Changing a flag here changes it for every OrderType taken from
         * this list.
         */
        @JvmField
        val types: List<OrderType> =
            listOf<OrderType>(
                OrderType(
                     algorithm = Algorithm.INSTANT,
                     description = R.string.algorithm_simple_description,
                     speed = false, market = false, stop = false
                ),
                OrderType(
                     algorithm = Algorithm.MARKET,
                     description = R.string.algorithm_market_description,
                     speed = false, market = true, stop = false
                ),
                OrderType(
                    algorithm = Algorithm.LIMIT,
                    description = R.string.algorithm_limit_description,
                    speed = true, market = true, stop = false
                ),
                OrderType(
                    algorithm = Algorithm.STOP,
                    description = R.string.algorithm_stop_description,
                    speed = false, market = true, stop = true
                ),
                OrderType(
                    algorithm = Algorithm.TRAILING_STOP,
                    description = R.string.algorithm_trailing_stop_description,
                    speed = false, market = true, stop = true
                ),
                OrderType(
                    algorithm = Algorithm.SMART_ROUTING,
                    description = R.string.algorithm_smart_routing_description,
                    speed = false, market = true, stop = false
                ),
                OrderType(
                    algorithm = Algorithm.IOC,
                    description = R.string.algorithm_ioc_description,
                    speed = true, market = true, stop = false
                ),
                OrderType(
                    algorithm = Algorithm.POLAR_BEAR,
                    description = R.string.algorithm_polar_bear_description,
                    speed = true, market = false, stop = false
                ),
                OrderType(
                    algorithm = Algorithm.SNIPER,
                    description = R.string.algorithm_sniper_description,
                    speed = true, market = false, stop = false
                ),
                OrderType(
                    algorithm = Algorithm.HARE,
                    description = R.string.algorithm_hare_description,
                    speed = false, market = false, stop = false
                ),
                OrderType(
                    algorithm = Algorithm.GORILLA,
                    description = R.string.algorithm_gorilla_description,
                    speed = false, market = false, stop = false
                ),
                OrderType(
                    algorithm = Algorithm.TWAP,
                    description = R.string.algorithm_twap_description,
                    speed = false, market = false, stop = false
                )
            )
    }

    class OrderTypeCreator : Parcelable.Creator<OrderType> {

        override fun createFromParcel(parcel: Parcel): OrderType {
            // Throws IllegalArgumentException for an algorithm name that is not a TradeAlgorithm
            // constant.
            val algoValue = Algorithm.valueOf(parcel.readString()!!)
            val descriptionValue = parcel.readInt()
            // Any nonzero int reads as true, matching the 1 or 0 written by writeToParcel.
            val speedValue = parcel.readInt() != 0
            val marketValue = parcel.readInt() != 0
            val stopValue = parcel.readInt() != 0

            return OrderType(algoValue, descriptionValue, speedValue, marketValue, stopValue)
        }

        override fun newArray(size: Int): Array<OrderType?> {
            return arrayOfNulls(size)
        }

    }
}
