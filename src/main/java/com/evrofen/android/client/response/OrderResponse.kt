/*
 * Holds one order record mapped from JSON fields by Jackson annotations, and carries it between
 * Android components as a Parcelable. writeToParcel writes the fields in a fixed order, and
 * CREATOR.createFromParcel reads them back in exactly that order, so the two must change together.
 * instant() classifies the order by its algorithm id. Every property has a default, so a missing
 * field gives zero, an empty string, a preset enum constant or the construction time.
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
 * dateUpdated defaults to DateTime.now(), so two instances built without it can differ in that
 * field and therefore in equals.
 */
data class OrderResponse(
        @JsonProperty("id")
        val id: Long = 0L,

        @JsonProperty("side_id")
        val sideId: Long = 0L,

        @JsonProperty("action")
        val action: TransactionAction = TransactionAction.BUY,

        @JsonProperty("algorithm_id")
        val algorithmId: Int? = null,

        @JsonProperty("type")
        val type: String = "",

        @JsonProperty("pair")
        val pair: String = "",

        @JsonProperty("quantity")
        val quantity: BigDecimal = BigDecimal.ZERO,

        @JsonProperty("price")
        val price: BigDecimal = BigDecimal.ZERO,

        @JsonProperty("amount")
        val amount: BigDecimal = BigDecimal.ZERO,

        @JsonProperty("net_market_amount")
        val netMarketAmount: BigDecimal = BigDecimal.ZERO,

        @JsonProperty("filled")
        val filled: BigDecimal = BigDecimal.ZERO,

        @JsonProperty("vwap")
        val vwap: BigDecimal = BigDecimal.ZERO,

        @JsonProperty("filled_amount")
        val filledAmount: BigDecimal = BigDecimal.ZERO,

        @JsonProperty("fees")
        val fees: BigDecimal = BigDecimal.ZERO,

        @JsonProperty("net_proceeds")
        val netProceeds: BigDecimal = BigDecimal.ZERO,

        @JsonProperty("status")
        val status: OrderStatus = OrderStatus.STARTED,

        @JsonProperty("status_code")
        val statusCode: Int = 0,

        @JsonProperty("routing_option")
        val routingOption: String? = null,

        @JsonProperty("routing_type")
        val routingType: String? = null,

        @JsonProperty("time_in_force")
        val timeInForce: String? = null,

        @JsonProperty("dateupdated")
        val dateUpdated: DateTime = DateTime.now(),

        @JsonProperty("client_order_id")
        val clientOrderId: String? = null,

        @JsonProperty("user_tx_id")
        val userTxId: String? = null,

        @JsonProperty("destination")
        val destination: String? = null
) : Parcelable {

    // True only when algorithmId equals the id of TradeAlgorithm.INSTANT or TradeAlgorithm.SIMPLE;
    // any other value gives false.
    fun instant(): Boolean =
            algorithmId == TradeAlgorithm.INSTANT.id || algorithmId == TradeAlgorithm.SIMPLE.id

    override fun toString(): String {
        return "OrderResponse(id=$id" +
                ", sideId=$sideId" +
                ", action=$action" +
                ", algorithmId=$algorithmId" +
                ", type=$type" +
                ", pair=$pair" +
                ", quantity=$quantity" +
                ", price=$price" +
                ", amount=$amount" +
                ", netMarketAmount=$netMarketAmount" +
                ", filled=$filled" +
                ", vwap=$vwap" +
                ", filledAmount=$filledAmount" +
                ", fees=$fees" +
                ", netProceeds=$netProceeds" +
                ", status=$status" +
                ", statusCode=$statusCode" +
                ", routingOption=$routingOption" +
                ", routingType=$routingType" +
                ", timeInForce=$timeInForce" +
                ", dateUpdated=$dateUpdated" +
                ", clientOrderId=$clientOrderId" +
                ", userTxId=$userTxId" +
                ", destination=$destination" +
                ")"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderResponse> = object : Parcelable.Creator<OrderResponse> {
            override fun createFromParcel(source: Parcel): OrderResponse {
                // Each read must match the type and position of the write in writeToParcel, or
                // later fields decode from the wrong bytes. The `!!` reads and enum valueOf calls
                // throw if the parcel holds null or a name the enum lacks.
                return OrderResponse(
                        id = source.readLong(),
                        sideId = source.readLong(),
                        action = TransactionAction.valueOf(source.readString()!!),
                        algorithmId = if (source.readInt() == 0) null else source.readInt(),
                        type = source.readString()!!,
                        pair = source.readString()!!,
                        quantity = source.readSerializable() as BigDecimal,
                        price = source.readSerializable() as BigDecimal,
                        amount = source.readSerializable() as BigDecimal,
                        netMarketAmount = source.readSerializable() as BigDecimal,
                        filled = source.readSerializable() as BigDecimal,
                        vwap = source.readSerializable() as BigDecimal,
                        filledAmount = source.readSerializable() as BigDecimal,
                        fees = source.readSerializable() as BigDecimal,
                        netProceeds = source.readSerializable() as BigDecimal,
                        status = OrderStatus.valueOf(source.readString()!!),
                        statusCode = source.readInt(),
                        routingOption = source.readString(),
                        routingType = source.readString(),
                        timeInForce = source.readString(),
                        dateUpdated = source.readSerializable() as DateTime,
                        clientOrderId = source.readString(),
                        userTxId = source.readString(),
                        destination = source.readString()
                )
            }

            // The framework fills the nullable array of the requested size itself.
            override fun newArray(size: Int): Array<OrderResponse?> = arrayOfNulls(size)
        }
    }

    // Zero because the written fields include no file descriptors.
    override fun describeContents() = 0

    // with(dest) makes the Parcel the receiver, so each write call below goes to dest.
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(id)
        writeLong(sideId)
        writeString(action.name)
        // presence flag, followed by the value only when present
        if (algorithmId == null) {
            writeInt(0)
        } else {
            // For algorithmId 7 the parcel gets the ints 1 then 7; createFromParcel reads the 1,
            // sees it is nonzero and reads 7. A null writes only 0, and no second int is read.
            writeInt(1)
            writeInt(algorithmId)
        }
        writeString(type)
        writeString(pair)
        // Each BigDecimal goes through Java serialization, which keeps its scale, so 1.50 comes
        // back as 1.50 rather than 1.5. readSerializable returns it untyped, hence the casts when
        // reading.
        writeSerializable(quantity)
        writeSerializable(price)
        writeSerializable(amount)
        writeSerializable(netMarketAmount)
        writeSerializable(filled)
        writeSerializable(vwap)
        writeSerializable(filledAmount)
        writeSerializable(fees)
        writeSerializable(netProceeds)
        // Enums are stored by name, so renaming a constant breaks valueOf on parcels written
        // before the rename.
        writeString(status.name)
        writeInt(statusCode)
        // Parcel.writeString accepts null and readString returns it, so these nullable fields keep
        // null across the parcel.
        writeString(routingOption)
        writeString(routingType)
        writeString(timeInForce)
        // The Joda DateTime is also stored through Java serialization and cast back to DateTime
        // when read.
        writeSerializable(dateUpdated)
        writeString(clientOrderId)
        writeString(userTxId)
        writeString(destination)
        // with returns its block's last expression, and this Unit makes that result match
        // writeToParcel's Unit return type.
        Unit
    }
}
