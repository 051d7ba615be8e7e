/*
 * Names the three ways a price can move: up, down or neutral.
 */
package com.evrofen.android.client.response

enum class PriceDirection {
	UP,
	DOWN,
	NEUTRAL
}
