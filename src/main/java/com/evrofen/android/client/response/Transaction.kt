/*
 * Holds one transaction record decoded from JSON, using the snake_case keys in the @JsonProperty
 * annotations, and lets Android pass it between components as a Parcelable. writeToParcel and the
 * CREATOR's createFromParcel must read and write the same fields in the same order, because a
 * Parcel is read by position and has no field names. equals, hashCode and toString are written out
 * by hand and cover all 26 constructor properties, in declaration order.
 */
package com.evrofen.android.client.response

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty
import com.evrofen.android.client.model.TransactionAction
import java.math.BigDecimal
import org.joda.time.DateTime

/**
 * Non-null properties fall back to zero, an empty string or the current time when they are not
 * supplied, but action has no default and must always be given. day's default is taken when each
 * object is built, so two instances built with the defaults usually differ.
 */
data class Transaction(

    @JsonProperty("id")
    val id: Long = 0,

    @JsonProperty("order_id")
    val orderId: String? = null,

    @JsonProperty("client_order_id")
    val clientOrderId: String? = null,

    @JsonProperty("order_quantity")
    val orderQuantity: BigDecimal? = null,

    @JsonProperty("order_price")
    val orderPrice: BigDecimal? = null,

    @JsonProperty("price")
    val price: BigDecimal = BigDecimal.ZERO,

    @JsonProperty("day")
    val day: DateTime = DateTime.now(),

    @JsonProperty("pending")
    val pending: Int = 0,

    @JsonProperty("action")
    val action: TransactionAction,

    @JsonProperty("currency")
    val currency: String = "",

    @JsonProperty("target_currency")
    val targetCurrency: String = "",

    @JsonProperty("memo")
    val memo: String? = null,

    @JsonProperty("amount")
    val amount: BigDecimal = BigDecimal.ZERO,

    @JsonProperty("net_proceeds")
    val netProceeds: BigDecimal = BigDecimal.ZERO,

    @JsonProperty("fees")
    val fees: BigDecimal = BigDecimal.ZERO,

    @JsonProperty("status")
    val status: String = "",

    @JsonProperty("hold_expires")
    val holdExpires: String? = null,

    @JsonProperty("tx_hash")
    val txHash: String? = null,

    @JsonProperty("algo_name")
    val algoName: String? = null,

    @JsonProperty("algo_id")
    val algoId: Long? = null,

    @JsonProperty("exchange_rate")
    val exchangeRate: BigDecimal? = null,

    @JsonProperty("account_balance")
    val accountBalance: BigDecimal? = null,

    @JsonProperty("coin_address")
    val coinAddress: String? = null,

    @JsonProperty("wallet_display_id")
    val walletDisplayId: String? = null,

    @JsonProperty("added_by_user_email")
    val addedByUserEmail: String? = null,

    @JsonProperty("timestamp")
    val timestamp: Long = 0

): Parcelable {

    // Returns 0 because no property holds a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    // Each write here is matched by a read at the same position in createFromParcel, so adding,
    // removing or reordering a property means changing both in step. BigDecimal and DateTime
    // values go through Java serialization.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(orderId)
        out.writeString(clientOrderId)
        out.writeSerializable(orderQuantity)
        out.writeSerializable(orderPrice)
        out.writeSerializable(price)
        out.writeSerializable(day)
        out.writeInt(pending)
        // Stores the enum by its constant name, and the reader rebuilds it with valueOf. If a
        // constant is renamed, a parcel written under the old name throws IllegalArgumentException
        // when read.
        out.writeString(action.name)
        out.writeString(currency)
        out.writeString(targetCurrency)
        out.writeString(memo)
        out.writeSerializable(amount)
        out.writeSerializable(netProceeds)
        out.writeSerializable(fees)
        out.writeString(status)
        out.writeString(holdExpires)
        out.writeString(txHash)
        out.writeString(algoName)
        // presence flag precedes the nullable algoId
        if (algoId == null) {
            // A plain Long cannot hold null, so 0 marks an absent algoId and 1 marks a value that
            // follows. The reader checks this flag before it reads a long.
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(algoId)
        }
        // These two values are nullable, and the reader casts them to BigDecimal? so that a null
        // passes through.
        out.writeSerializable(exchangeRate)
        out.writeSerializable(accountBalance)
        out.writeString(coinAddress)
        out.writeString(walletDisplayId)
        out.writeString(addedByUserEmail)
        out.writeLong(timestamp)
    }

    // Compares BigDecimal values with equals, which takes scale into account. An amount of 1.0 and
    // one of 1.00 therefore make two transactions unequal. Joda DateTime equality also takes the
    // chronology into account, so the same instant in two time zones does not match.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Transaction) return false

        if (id != other.id) return false
        if (orderId != other.orderId) return false
        if (clientOrderId != other.clientOrderId) return false
        if (orderQuantity != other.orderQuantity) return false
        if (orderPrice != other.orderPrice) return false
        if (price != other.price) return false
        if (day != other.day) return false
        if (pending != other.pending) return false
        if (action != other.action) return false
        if (currency != other.currency) return false
        if (targetCurrency != other.targetCurrency) return false
        if (memo != other.memo) return false
        if (amount != other.amount) return false
        if (netProceeds != other.netProceeds) return false
        if (fees != other.fees) return false
        if (status != other.status) return false
        if (holdExpires != other.holdExpires) return false
        if (txHash != other.txHash) return false
        if (algoName != other.algoName) return false
        if (algoId != other.algoId) return false
        if (exchangeRate != other.exchangeRate) return false
        if (accountBalance != other.accountBalance) return false
        if (coinAddress != other.coinAddress) return false
        if (walletDisplayId != other.walletDisplayId) return false
        if (addedByUserEmail != other.addedByUserEmail) return false
        if (timestamp != other.timestamp) return false

        return true
    }

    // Uses the usual multiply-by-31 fold over the same properties that equals checks, so objects
    // that are equal always hash the same. A null property adds 0. For example, id 1 gives 1, and
    // a null orderId then gives 31*1+0 = 31.
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (orderId?.hashCode() ?: 0)
        result = 31 * result + (clientOrderId?.hashCode() ?: 0)
        result = 31 * result + (orderQuantity?.hashCode() ?: 0)
        result = 31 * result + (orderPrice?.hashCode() ?: 0)
        result = 31 * result + price.hashCode()
        result = 31 * result + day.hashCode()
        // pending is already an Int, so it is added as it is, without calling hashCode.
        result = 31 * result + pending
        result = 31 * result + action.hashCode()
        result = 31 * result + currency.hashCode()
        result = 31 * result + targetCurrency.hashCode()
        result = 31 * result + (memo?.hashCode() ?: 0)
        result = 31 * result + amount.hashCode()
        result = 31 * result + netProceeds.hashCode()
        result = 31 * result + fees.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + (holdExpires?.hashCode() ?: 0)
        result = 31 * result + (txHash?.hashCode() ?: 0)
        result = 31 * result + (algoName?.hashCode() ?: 0)
        result = 31 * result + (algoId?.hashCode() ?: 0)
        result = 31 * result + (exchangeRate?.hashCode() ?: 0)
        result = 31 * result + (accountBalance?.hashCode() ?: 0)
        result = 31 * result + (coinAddress?.hashCode() ?: 0)
        result = 31 * result + (walletDisplayId?.hashCode() ?: 0)
        result = 31 * result + (addedByUserEmail?.hashCode() ?: 0)
        result = 31 * result + timestamp.hashCode()
        return result
    }

    // Prints every property, including the nullable ones, which show as "null".
    override fun toString(): String {
        return "Transaction(id=$id, orderId=$orderId, clientOrderId=$clientOrderId, orderQuantity=$orderQuantity, " +
            "orderPrice=$orderPrice, price=$price, day=$day, pending=$pending, action=$action, currency=$currency, " +
            "targetCurrency=$targetCurrency, memo=$memo, amount=$amount, netProceeds=$netProceeds, fees=$fees, " +
            "status=$status, holdExpires=$holdExpires, txHash=$txHash, algoName=$algoName, algoId=$algoId, " +
            "exchangeRate=$exchangeRate, accountBalance=$accountBalance, coinAddress=$coinAddress, " +
            "walletDisplayId=$walletDisplayId, addedByUserEmail=$addedByUserEmail, timestamp=$timestamp)"
    }

    // Naming the companion CREATOR makes Kotlin emit a static CREATOR field, which is where
    // Android's Parcelable lookup finds the factory.
    companion object CREATOR : Parcelable.Creator<Transaction> {
        /**
         * The arguments are positional and follow the write order exactly. Non-null strings are
         * asserted with !!, and non-null serializables are cast without a question mark, so a
         * parcel from a writer out of step fails here with an exception rather than yielding a
         * partly filled object.
         */
        override fun createFromParcel(parcel: Parcel) = Transaction(
            parcel.readLong(),
            parcel.readString(),
            parcel.readString(),
            parcel.readSerializable() as BigDecimal?,
            parcel.readSerializable() as BigDecimal?,
            parcel.readSerializable() as BigDecimal,
            parcel.readSerializable() as DateTime,
            parcel.readInt(),
            TransactionAction.valueOf(parcel.readString()!!),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readSerializable() as BigDecimal,
            parcel.readSerializable() as BigDecimal,
            parcel.readSerializable() as BigDecimal,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readSerializable() as BigDecimal?,
            parcel.readSerializable() as BigDecimal?,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readLong()
        )

        /**
         * Returns an array of the requested size with every slot null, which the framework fills
         * when it unparcels arrays.
         */
        override fun newArray(size: Int): Array<Transaction?> {
            return arrayOfNulls(size)
        }
    }

}
