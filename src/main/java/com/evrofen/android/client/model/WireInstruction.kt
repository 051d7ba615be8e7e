/*
 * Bank wire instructions read from JSON, with each snake_case key mapped to a camelCase property.
 * Every field is a plain non-null String, and unlike UserAccount this class is not Parcelable.
 */
package com.evrofen.android.client.model

import com.fasterxml.jackson.annotation.JsonProperty

data class WireInstruction(
  @JsonProperty("bank_name")
  val bankName: String,
  @JsonProperty("bank_address")
  val bankAddress: String,
  @JsonProperty("beneficiary_name")
  val beneficiaryName: String,
  @JsonProperty("beneficiary_address")
  val beneficiaryAddress: String,
  @JsonProperty("bank_routing_number")
  val bankRoutingNumber: String,
  @JsonProperty("bank_routing_swift")
  val bankRoutingSwift: String,
  @JsonProperty("bank_account_number")
  val bankAccountNumber: String,
  @JsonProperty("sfox_ref_id")
  val sfoxRefId: String,
)
