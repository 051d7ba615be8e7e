package com.evrofen.android.client

import com.evrofen.android.client.request.MobileDeviceRegisterRequest
import com.evrofen.android.client.request.MobileSendPushRequest
import com.evrofen.android.client.response.MobileConfigResponse

import unnamed.Body
import unnamed.CompletableFactory
import unnamed.Completable
import unnamed.GET
import unnamed.POST
import unnamed.Response

/**
 * These calls have no Either wrapper, so there is no ErrorResponse branch. Config yields the body
 * directly; send yields the raw Response.
 */
interface MobileClient {
    @GET("/v1/mobile/config")
    fun config(): CompletableFactory<MobileConfigResponse>

    @POST("/v1/mobile/register-device")
    fun register(@Body request: MobileDeviceRegisterRequest): Completable

    @POST("/v1/mobile/push-notification")
    fun send(@Body request: MobileSendPushRequest): CompletableFactory<Response<Any>>
}
