/*
 * Holds one settle position mapped from snake_case JSON keys, and derives a daily interest rate
 * and an opening price from those fields.
 */
package com.evrofen.android.client.response

import com.fasterxml.jackson.annotation.JsonProperty

import java.math.BigDecimal

import org.joda.time.DateTime

data class PostTradeSettlePosition(
		val id: Long,
		val status: String,
		@JsonProperty("date_added")
		val dateAdded: DateTime,
		@JsonProperty("date_loan_closed")
		val dateLoanClosed: DateTime?,
		@JsonProperty("loan_currency_symbol")
		val loanCurrencySymbol: String,
		@JsonProperty("current_loan_qty")
		val currentLoanQty: BigDecimal,
		@JsonProperty("collateral_currency")
		val collateralCurrency: String,
		@JsonProperty("original_loan_qty")
		val originalLoanQty: BigDecimal,
		val pair: String?,
		@JsonProperty("interest_rate")
		val interestRate: Double,
		@JsonProperty("interest_qty")
		val interestQty: BigDecimal,
		@JsonProperty("margin_type")
		val marginType: String,
		@JsonProperty("order_id_open")
		val orderIdOpen: Long,
		@JsonProperty("order_id_close")
		val orderIdClose: String?,
		val proceeds: Double,
		val vwap: BigDecimal?
) {
	/** interestRate is yearly; return the daily rate */
	@get:JvmName("get24hInterestRate")
	val _24hInterestRate: Double
		get() = interestRate / 365

	/**
	 * Returns 1 when the loan currency is USD in any letter case; otherwise it returns vwap, or
	 * zero when vwap is null. For example, a loan in another currency with vwap 30000 gives 30000.
	 */
	val openPrice: BigDecimal
		get() = if(loanCurrencySymbol.equals("USD", ignoreCase = true))
			BigDecimal.ONE
		else
			vwap ?: BigDecimal.ZERO
}
