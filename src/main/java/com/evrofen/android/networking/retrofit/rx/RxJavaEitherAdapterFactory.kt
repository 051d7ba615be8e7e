/*
 * Retrofit call-adapter factory that turns methods returning a Single of Either into one request
 * per subscription, and reads error bodies with Retrofit's own converter for ErrorResponse. get
 * inspects the declared return type and either builds an EitherCallAdapter or defers to the
 * wrapped RxJava 2 factory.
 */
package com.evrofen.android.networking.retrofit.rx

import com.evrofen.android.networking.retrofit.ErrorResponse
import io.reactivex.Single
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import okhttp3.ResponseBody
import unnamed.Either

/**
 * Adapts `Single<Either<ErrorResponse, T>>`: a 2xx body becomes Right, any other answer Left with
 * the server's error body. A failed connection errors the Single. Other Rx return types are
 * adapted as RxJava 2 does.
 */
class RxJavaEitherAdapterFactory : CallAdapter.Factory() {

    private val rx = RxJava2CallAdapterFactory.create()

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) == Single::class.java && returnType is ParameterizedType) {
            // Upper bounds are taken so that wildcard type arguments resolve the same way as plain
            // ones.
            val either = getParameterUpperBound(0, returnType)
            if (getRawType(either) == Either::class.java && either is ParameterizedType) {
                val errors = retrofit.responseBodyConverter<ErrorResponse>(ErrorResponse::class.java, annotations)
                return EitherCallAdapter<Any>(getParameterUpperBound(1, either), errors)
            }
        }
        // The wrapped factory decides every other type, including returning null for types it does
        // not adapt.
        return rx.get(returnType, annotations, retrofit)
    }

    private class EitherCallAdapter<T>(
        private val bodyType: Type,
        private val errors: Converter<ResponseBody, ErrorResponse>
    ) : CallAdapter<T, Single<Either<ErrorResponse, T?>>> {

        override fun responseType(): Type = bodyType

        override fun adapt(call: Call<T>): Single<Either<ErrorResponse, T?>> = Single.fromCallable {
            // The call is cloned because a Retrofit Call runs only once, so each subscription
            // repeats the request; execute blocks the subscribing thread.
            val response = call.clone().execute()
            if (response.isSuccessful) {
                Either.Right(response.body())
            } else {
                // A missing or unreadable error body gives null here instead of failing; the HTTP
                // reason phrase then becomes the error text, and statusCode is set either way,
                // e.g. 404.
                val error = response.errorBody()?.let { runCatching { errors.convert(it) }.getOrNull() }
                Either.Left((error ?: ErrorResponse(response.message())).apply { statusCode = response.code() })
            }
        }
    }
}
