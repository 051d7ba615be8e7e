/*
 * Sends a reset token and the new password as the JSON body of a password reset.
 */
package com.evrofen.android.client.request

import com.fasterxml.jackson.annotation.JsonProperty

data class UserResetPasswordRequest(@JsonProperty("token") val token: String,
                                    @JsonProperty("password") val password: String)
