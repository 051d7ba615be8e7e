/*
 * Holds a feed authentication message carrying a type string and an API key.
 */
package com.evrofen.android.client.request

import com.fasterxml.jackson.annotation.JsonProperty

data class FeedAuthenticateRequest(@JsonProperty("type") val type: String = "",
                                        @JsonProperty("apiKey") val apiKey: String = "")
