/*
 * Retrofit interface for the Customer.io API, covering customer attribute updates, event tracking,
 * device registration and removal, delivery events and push metrics. Every call is a suspend
 * function returning Response<Unit>, so callers read the HTTP status and get no parsed body. Paths
 * are relative to the base URL of the Retrofit instance that builds this service.
 */
package unnamed

import io.customer.sdk.data.request.DeliveryEvent
import io.customer.sdk.data.request.DeviceRequest
import io.customer.sdk.data.request.Event
import io.customer.sdk.data.request.Metric
import kotlin.jvm.JvmSuppressWildcards
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface CustomerIoService {

    /**
     * The body is a free-form attribute map; JvmSuppressWildcards keeps the Java type as
     * Map<String, Object>, with no wildcard, so Retrofit sees the exact parameter type.
     */
    @PUT("api/v1/customers/{identifier}")
    @JvmSuppressWildcards
    suspend fun updateCustomer(
        @Path("identifier") identifier: String,
        @Body request: Map<String, @JvmSuppressWildcards Any>
    ): Response<Unit>

    @POST("api/v1/customers/{identifier}/events")
    @JvmSuppressWildcards
    suspend fun trackEvent(
        @Path("identifier") identifier: String,
        @Body request: Event
    ): Response<Unit>

    @PUT("api/v1/customers/{identifier}/devices")
    @JvmSuppressWildcards
    suspend fun addDevice(
        @Path("identifier") identifier: String,
        @Body request: DeviceRequest
    ): Response<Unit>

    /**
     * The customer identifier and the device token are both placed in the URL path.
     */
    @DELETE("api/v1/customers/{identifier}/devices/{token}")
    @JvmSuppressWildcards
    suspend fun deleteDevice(
        @Path("identifier") identifier: String,
        @Path("token") token: String
    ): Response<Unit>

    /**
     * The delivery and metric calls carry no customer identifier in the path.
     */
    @POST("api/v1/cio_deliveries/events")
    @JvmSuppressWildcards
    suspend fun trackDeliveryEvent(
        @Body request: DeliveryEvent
    ): Response<Unit>

    @POST("push/events")
    @JvmSuppressWildcards
    suspend fun trackMetric(
        @Body request: Metric
    ): Response<Unit>
}
