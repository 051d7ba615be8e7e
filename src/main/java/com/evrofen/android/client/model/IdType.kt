package com.evrofen.android.client.model

/**
 * The kind of identity document sent with an individual identity.
 */
enum class IdType
