/*
 * Three plain constants with no data or behaviour of their own.
 */
package com.evrofen.android.client.model

enum class DestinationOption {
    SMART,
    DARKPOOL,
    OX
}
