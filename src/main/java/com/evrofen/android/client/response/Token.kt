/*
 * Pairs a token string with its expire value, defaulting to empty and 0.
 */
package com.evrofen.android.client.response

data class Token (

    val token: String = "",

    val expire: Long = 0
)
