/*
 * Verify call states bound to PascalCase JSON strings, e.g. NOT_ATTEMPTED maps to NotAttempted.
 */
package com.evrofen.android.client.model

import com.fasterxml.jackson.annotation.JsonProperty

enum class VerifyCallStatus {
  @JsonProperty("NotAttempted")
  NOT_ATTEMPTED,

  @JsonProperty("Rejected")
  REJECTED,

  @JsonProperty("Requested")
  REQUESTED,

  @JsonProperty("Approved")
  APPROVED
}
