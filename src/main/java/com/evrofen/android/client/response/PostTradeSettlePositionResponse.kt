/*
 * Wraps the list of settle positions held under the data key.
 */
package com.evrofen.android.client.response

data class PostTradeSettlePositionResponse(
		val data: List<PostTradeSettlePosition>
)
