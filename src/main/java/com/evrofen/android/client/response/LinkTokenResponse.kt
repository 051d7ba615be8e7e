/*
 * Reads the required "link_token" JSON field into the camel-case property linkToken.
 */
package com.evrofen.android.client.response

import com.fasterxml.jackson.annotation.JsonProperty

data class LinkTokenResponse(@JsonProperty("link_token") val linkToken: String)
