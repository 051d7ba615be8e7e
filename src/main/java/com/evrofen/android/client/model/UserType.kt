/*
 * User kinds, bound by Jackson to the lowercase strings individual and corporation.
 */
package com.evrofen.android.client.model

import com.fasterxml.jackson.annotation.JsonProperty

enum class UserType {
  @JsonProperty("individual")
  INDIVIDUAL,

  @JsonProperty("corporation")
  CORPORATION
}
