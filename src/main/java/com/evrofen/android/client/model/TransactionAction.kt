/*
 * Names the kinds of account transaction, with each constant bound through Jackson to a
 * capitalised JSON string such as "Buy" or "Transfer" for reading and writing.
 */
package com.evrofen.android.client.model

import com.fasterxml.jackson.annotation.JsonProperty

enum class TransactionAction {
    @JsonProperty(value = "Buy")                        BUY,
    @JsonProperty(value = "Sell")                       SELL,
    @JsonProperty(value = "Withdraw")                   WITHDRAW,
    @JsonProperty(value = "Deposit")                    DEPOSIT,
    @JsonProperty(value = "Charge")                     CHARGE,
    @JsonProperty(value = "Credit")                     CREDIT,
    @JsonProperty(value = "Transfer")                   TRANSFER
}
