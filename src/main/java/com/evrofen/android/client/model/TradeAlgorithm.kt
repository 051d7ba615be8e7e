/*
 * Lists trade algorithms, each carrying a fixed integer id given by its constant.
 */
package com.evrofen.android.client.model

enum class TradeAlgorithm( val id: Int ) {
	MARKET(100),
	SIMPLE(150),
	INSTANT(160),
	SMART_ROUTING(200),
	LIMIT(201),
	GORILLA(301),
	TORTOISE(302),
	HARE(303),
	STOP(304),
	POLAR_BEAR(305),
	SNIPER(306),
	TWAP(307),
	TRAILING_STOP(308),
	IOC(309)
}
