package com.evrofen.android.client

import unnamed.CompletableFactory
import unnamed.GET
import unnamed.Response

interface AssetClient {
    /**
     * Returns the raw Response, so callers get the status code and there is no ErrorResponse
     * branch.
     */
    @GET("/v1/assets/sfox-logo-2.svg")
    fun logo(): CompletableFactory<Response<Map<String, Any>>>
}
