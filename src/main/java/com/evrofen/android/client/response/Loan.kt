/*
 * Holds one loan record decoded from JSON, with snake_case keys mapped to camelCase properties
 * through @JsonProperty. Quantities and rates use BigDecimal, so decimal amounts are kept exactly.
 */
package com.evrofen.android.client.response

import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal
import org.joda.time.DateTime

/**
 * dateLoanClosed is typed Any?, so whatever JSON value arrives, including null, is stored
 * unconverted. proceeds is the other nullable field and is read as a Double.
 */
data class Loan(
        val id: Long,
        val status: String,
        @JsonProperty("date_added")
        val dateAdded: DateTime,
        @JsonProperty("date_loan_closed")
        val dateLoanClosed: Any?,
        @JsonProperty("loan_currency")
        val loanCurrency: String,
        @JsonProperty("collateral_currency")
        val collateralCurrency: String,
        val pair: String,
        @JsonProperty("original_collateral_qty")
        val originalCollateralQty: BigDecimal,
        @JsonProperty("current_collateral_qty")
        val currentCollateralQty: BigDecimal,
        @JsonProperty("original_loan_qty")
        val originalLoanQty: BigDecimal,
        @JsonProperty("current_loan_qty")
        val currentLoanQty: BigDecimal,
        @JsonProperty("interest_qty")
        val interestQty: BigDecimal,
        @JsonProperty("interest_rate")
        val interestRate: BigDecimal,
        @JsonProperty("margin_type")
        val marginType: String,
        @JsonProperty("order_id")
        val orderId: Long,
        val proceeds: Double?
)
