/*
 * Turns a service method call into its return value. invoke packs the stored request factory, call
 * factory and response converter, together with the raw arguments, into a ServiceRequest, and each
 * subclass's adaptCall builds the result from it. PlainCallAdapted returns whatever its call
 * adapter produces. The two suspend variants adapt the request into an ApiCall, take the caller's
 * continuation from the arguments and enqueue the call with a callback bound to a cancellable
 * handle. They return that handle's awaitResult.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted

abstract class CallAdapterServiceMethod<ResponseT, ReturnT>(
    requestFactory: RequestBuilderFactory,
    callFactory: WebCall.Factory,
    responseConverter: ResponseConverter<ResponseContent, ResponseT>
) : InvocableMethod<ReturnT>() {

    val callFactory = callFactory
    val responseConverter = responseConverter
    val requestFactory = requestFactory

    class SuspendCallAdapted<ResponseT>(
        requestFactory: RequestBuilderFactory,
        callFactory: WebCall.Factory,
        responseConverter: ResponseConverter<ResponseContent, ResponseT>,
        private val callAdapter: RequestCallAdapter<ResponseT, ApiCall<ResponseT>>
    ) : CallAdapterServiceMethod<ResponseT, Any?>(requestFactory, callFactory, responseConverter) {
        /**
         * args must be non-empty with a Continuation last. An empty array throws
         * ArrayIndexOutOfBoundsException before the try, and a value of the wrong type throws
         * ClassCastException, also outside the try.
         */
        override fun adaptCall(request: ServiceRequest<ResponseT>, args: Array<Any?>): Any? {
            val call = this.callAdapter.adapt(request)
            // The caller's continuation is passed as the last argument of a suspend method.
            val continuation = args[args.size - 1] as Continuation<Any?>
            try {
                val cancellable = CancellableContinuationHandle<Any?>(1, continuation.intercepted())
                // The cancellation handler is attached before enqueue, so it is already registered
                // once the call has been started.
                cancellable.onCancellation(CancelOnError(call))
                call.enqueue(CallbackAdapter2(cancellable))
                return cancellable.awaitResult()
            } catch (e: Exception) {
                // Exceptions raised inside the try go to suspendAndRethrow with the original
                // continuation, not the intercepted one that the handle wraps.
                return SuspendErrorHandler.suspendAndRethrow(e, continuation)
            }
        }
    }

    class SuspendBodyAdapted<ResponseT>(
        requestFactory: RequestBuilderFactory,
        callFactory: WebCall.Factory,
        responseConverter: ResponseConverter<ResponseContent, ResponseT>,
        private val callAdapter: RequestCallAdapter<ResponseT, ApiCall<ResponseT>>
    ) : CallAdapterServiceMethod<ResponseT, Any?>(requestFactory, callFactory, responseConverter) {

        private val isNullable = false

        override fun adaptCall(request: ServiceRequest<ResponseT>, args: Array<Any?>): Any? {
            val call = this.callAdapter.adapt(request)
            // The caller's continuation is passed as the last argument of a suspend method.
            val continuation = args[args.size - 1] as Continuation<Any?>
            try {
                // Because isNullable is declared false, the else branch runs, pairing
                // CallbackAdapterBody with CancelHandlerBody; the first branch uses the nullable
                // callback and its own cancel lambda instead.
                return if (isNullable) {
                    val cancellable = CancellableContinuationHandle<Any?>(1, continuation.intercepted())
                    cancellable.onCancellation(CancelJobOnErrorLambda(call))
                    call.enqueue(CallbackAdapterNullable(cancellable))
                    cancellable.awaitResult()
                } else {
                    val cancellable = CancellableContinuationHandle<Any?>(1, continuation.intercepted())
                    cancellable.onCancellation(CancelHandlerBody(call))
                    call.enqueue(CallbackAdapterBody(cancellable))
                    cancellable.awaitResult()
                }
            } catch (e: Exception) {
                return SuspendErrorHandler.suspendAndRethrow(e, continuation)
            }
        }
    }

    class PlainCallAdapted<ResponseT, ReturnT>(
        requestFactory: RequestBuilderFactory,
        callFactory: WebCall.Factory,
        responseConverter: ResponseConverter<ResponseContent, ResponseT>,
        private val callAdapter: RequestCallAdapter<ResponseT, ReturnT>
    ) : CallAdapterServiceMethod<ResponseT, ReturnT>(requestFactory, callFactory, responseConverter) {
        /**
         * No continuation is read here, so args may be empty.
         */
        override fun adaptCall(request: ServiceRequest<ResponseT>, args: Array<Any?>): Any? {
            return this.callAdapter.adapt(request)
        }
    }

    /**
     * args goes both into the ServiceRequest and directly to adaptCall, so the suspend subclasses
     * can read the continuation; the result is cast to ReturnT unchecked.
     */
    override fun invoke(args: Array<Any?>): ReturnT {
        return adaptCall(ServiceRequest(requestFactory, args, callFactory, responseConverter), args) as ReturnT
    }

    abstract fun adaptCall(request: ServiceRequest<ResponseT>, args: Array<Any?>): Any?
}
