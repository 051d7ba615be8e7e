/*
 * Holds a single type string, sent under JSON key type, for a verification request.
 */
package com.evrofen.android.client.request

import com.fasterxml.jackson.annotation.JsonProperty

data class UserVerifyRequest(@JsonProperty("type") val type: String)
