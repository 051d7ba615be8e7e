package com.evrofen.android.client.response

import com.fasterxml.jackson.annotation.JsonProperty

///
/// data class for response to order cancel
///
data class OrderCancelResponse(@JsonProperty("status") val status: String
)
