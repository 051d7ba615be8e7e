/*
 * Carries the current password, the new one and its confirmation as a JSON body for changing a
 * user's password.
 */
package com.evrofen.android.client.request

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * totp is optional and stays null unless given.
 */
data class UserChangePasswordRequest(@JsonProperty("password") val password: String,
                                     @JsonProperty("new_password") val newPassword: String,
                                     @JsonProperty("confirm_password") val confirmPassword: String,
                                     @JsonProperty("totp") val totp: String? = null)
