/*
 * Models one order read from JSON through Jackson's JsonProperty keys and passed between Android
 * components as a Parcelable. The Parcel constructor and writeToParcel must read and write the
 * same fields in the same order. Enums travel as their constant names, and BigDecimal and DateTime
 * values are written as Serializable. closed() and instant() sort an order by its status and
 * algorithm id.
 */
package com.evrofen.android.client.response

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty
import com.evrofen.android.client.model.OrderStatus
import com.evrofen.android.client.model.TradeAlgorithm
import com.evrofen.android.client.model.TransactionAction
import java.math.BigDecimal
import org.joda.time.DateTime

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor. The dateUpdated
 * default is evaluated on each construction, so an Order built without it carries its own creation
 * time.
 */
data class Order(
    @JsonProperty("id") val id: Long = 0,
    @JsonProperty("algorithm_id") val algorithmId: Int = 150,
    @JsonProperty("type") val type: String = "Instant",
    @JsonProperty("quantity") val quantity: BigDecimal = BigDecimal.ZERO,
    @JsonProperty("price") val price: BigDecimal = BigDecimal.ZERO,
    @JsonProperty("amount") val amount: BigDecimal = BigDecimal.ZERO,
    @JsonProperty("filled_amount") val filledAmount: BigDecimal = BigDecimal.ZERO,
    @JsonProperty("net_proceeds") val netProceeds: BigDecimal = BigDecimal.ZERO,
    @JsonProperty("action") val action: TransactionAction = TransactionAction.BUY,
    @JsonProperty("pair") val pair: String = "btcusd",
    @JsonProperty("vwap") val vwap: BigDecimal = BigDecimal.ZERO,
    @JsonProperty("filled") val filled: BigDecimal = BigDecimal.ZERO,
    @JsonProperty("status") val status: OrderStatus = OrderStatus.DONE,
    @JsonProperty("routing_option") val routingOption: String = "BestPrice",
    @JsonProperty("routing_type") val routingType: String = "None",
    @JsonProperty("expires") val expires: String? = null,
    @JsonProperty("dateupdated") val dateUpdated: DateTime = DateTime.now()
) : Parcelable {

    /**
     * DONE, CANCELED and FAILED count as closed, and any other status counts as still open.
     */
    fun closed(): Boolean {
        return status == OrderStatus.DONE || status == OrderStatus.CANCELED || status == OrderStatus.FAILED
    }

    /**
     * Compares the raw algorithmId against the ids of two algorithms, so an order under either
     * INSTANT or SIMPLE counts as instant.
     */
    fun instant(): Boolean {
        return algorithmId == TradeAlgorithm.INSTANT.id || algorithmId == TradeAlgorithm.SIMPLE.id
    }

    /**
     * The reads mirror writeToParcel one for one, and any change in order shifts every later
     * field. The !! throws if a non-null string comes back null, and expires is the only string
     * allowed to be null. valueOf throws if the stored name matches no constant.
     */
    constructor(source: Parcel) : this(
        source.readLong(),
        source.readInt(),
        source.readString()!!,
        source.readSerializable() as BigDecimal,
        source.readSerializable() as BigDecimal,
        source.readSerializable() as BigDecimal,
        source.readSerializable() as BigDecimal,
        source.readSerializable() as BigDecimal,
        TransactionAction.valueOf(source.readString()!!),
        source.readString()!!,
        source.readSerializable() as BigDecimal,
        source.readSerializable() as BigDecimal,
        OrderStatus.valueOf(source.readString()!!),
        source.readString()!!,
        source.readString()!!,
        source.readString(),
        source.readSerializable() as DateTime
    )

    /**
     * Returns 0 because the order holds no file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeInt(algorithmId)
        dest.writeString(type)
        dest.writeSerializable(quantity)
        dest.writeSerializable(price)
        dest.writeSerializable(amount)
        dest.writeSerializable(filledAmount)
        dest.writeSerializable(netProceeds)
        // The enum is written by name and restored with valueOf.
        dest.writeString(action.name)
        dest.writeString(pair)
        dest.writeSerializable(vwap)
        dest.writeSerializable(filled)
        dest.writeString(status.name)
        dest.writeString(routingOption)
        dest.writeString(routingType)
        // expires may be null, and readString returns that null on the way back.
        dest.writeString(expires)
        dest.writeSerializable(dateUpdated)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, where the Android framework looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Order> = object : Parcelable.Creator<Order> {
            override fun createFromParcel(source: Parcel): Order = Order(source)
            override fun newArray(size: Int): Array<Order?> = arrayOfNulls(size)
        }
    }
}
