/*
 * Fetches one fixed asset and keeps the whole Retrofit Response, including its status.
 */
package com.evrofen.android.client

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.Response

interface AssetClient {
    @GET("/v1/assets/sfox-logo-2.svg")
    fun logo(): Single<Response<Map<String, Any>>>
}
