/*
 * Holds only an email address, under JSON key email, for sending a password reset.
 */
package com.evrofen.android.client.request

import com.fasterxml.jackson.annotation.JsonProperty

data class UserSendResetPasswordRequest(@JsonProperty("email") val email: String)
