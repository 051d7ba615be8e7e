/*
 * Transaction status values bound to lowercase JSON strings; toString returns the same lowercase
 * form, so DONE prints as done.
 */
package com.evrofen.android.client.model

import com.fasterxml.jackson.annotation.JsonProperty

enum class TransactionStatus {

  @JsonProperty("all")
  ALL,

  @JsonProperty("open")
  OPEN,

  @JsonProperty("closed")
  CLOSED,

  @JsonProperty("done")
  DONE;

  override fun toString(): String {
    return this.name.lowercase()
  }
}
