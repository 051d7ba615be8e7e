/*
 * Holds a feed subscription message with a type string and a list of feeds.
 */
package com.evrofen.android.client.request

import com.fasterxml.jackson.annotation.JsonProperty

data class FeedSubscribeRequest(@JsonProperty("type") val type: String = "",
                                        @JsonProperty("feeds") val feeds: List<String>  = emptyList())
