/*
 * Verification document kinds bound to hyphenated JSON strings whose names differ from the
 * constants, e.g. PASSPORT maps to id-passport.
 */
package com.evrofen.android.client.model

import com.fasterxml.jackson.annotation.JsonProperty

enum class VerificationDocType {
  @JsonProperty("individual-address")
  INDIVIDUAL_ADDRESS,

  @JsonProperty("business-address")
  BUSINESS_ADDRESS,

  @JsonProperty("tin")
  TIN,

  @JsonProperty("id-passport")
  PASSPORT,

  @JsonProperty("id-ssn")
  SSN,

  @JsonProperty("id")
  ID,

  @JsonProperty("docs")
  MISC
}
