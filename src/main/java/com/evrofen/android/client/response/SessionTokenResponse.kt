/*
 * Wraps a TokenResponse found under the data key of the body.
 */
package com.evrofen.android.client.response

data class SessionTokenResponse(val data: TokenResponse)
