/*
 * Handles mobile setup: reading the app config, registering the device for push, and sending a
 * push notification. None of these calls wrap errors in Either.
 */
package com.evrofen.android.client

import com.evrofen.android.client.request.MobileDeviceRegisterRequest
import com.evrofen.android.client.request.MobileSendPushRequest
import com.evrofen.android.client.response.MobileConfigResponse

import retrofit2.http.Body
import io.reactivex.Single
import io.reactivex.Completable
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.Response

interface MobileClient {
    /**
     * A non-2xx status reaches the subscriber as an error, not as a value.
     */
    @GET("/v1/mobile/config")
    fun config(): Single<MobileConfigResponse>

    @POST("/v1/mobile/register-device")
    fun register(@Body request: MobileDeviceRegisterRequest): Completable

    @POST("/v1/mobile/push-notification")
    fun send(@Body request: MobileSendPushRequest): Single<Response<Any>>
}
