/*
 * Wraps a Verification under JSON key user; with no argument, a Verification built with its
 * no-argument constructor is used.
 */
package com.evrofen.android.client.request

import com.fasterxml.jackson.annotation.JsonProperty

data class UserRegisterRequest(
        @JsonProperty("user") val user: Verification = Verification())
