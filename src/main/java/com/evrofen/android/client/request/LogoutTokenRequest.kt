/*
 * Holds only the token string that a logout request carries.
 */
package com.evrofen.android.client.request

data class LogoutTokenRequest(val token: String)
