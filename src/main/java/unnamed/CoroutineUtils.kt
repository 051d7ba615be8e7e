/*
 * Groups helpers for kotlinx.serialization descriptors with helpers that start and run coroutines.
 * The serialization helpers collect element names, build descriptor arrays and raise the
 * serializer-not-found error. withContextOf moves a suspended caller into a merged context: it
 * runs the block in place when the dispatcher is unchanged and through a dispatched task
 * otherwise. startCoroutine and startCoroutineOn build a context from a scope and start a launched
 * or deferred task, lazily when mode is 2. runBlockingOn blocks the calling thread, draining a run
 * loop and parking until the task leaves its pending state.
 */
package unnamed

import java.util.concurrent.locks.LockSupport
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor

public object CoroutineUtils {
    /**
     * One shared empty array, so that empty inputs do not allocate a new one each time.
     */
    public val EMPTY_DESCRIPTORS:Array<SerialDescriptor> = emptyArray()

    public fun getElementNames(descriptor: SerialDescriptor): Set<String> {
        // Descriptors that cache their names return that set directly; otherwise a HashSet sized
        // to elementsCount is filled, and duplicate names collapse into one entry.
        if (descriptor is CachedNamesDescriptor) {
            return descriptor.serialNames()
        }
        val names = HashSet<String>(descriptor.elementsCount)
        for (i in 0 until descriptor.elementsCount) {
            names.add(descriptor.getElementName(i))
        }
        return names
    }

    /**
     * Returns a valid array for serial descriptors, which is either [source] as an array or [EMPTY_DESCRIPTORS].
     */
    public fun toSerialDescriptorArray(source: List<SerialDescriptor>?): Array<SerialDescriptor> {
        val serializerWrapperDescriptors = if(source.isNullOrEmpty()) EMPTY_DESCRIPTORS else source.toTypedArray()
        return serializerWrapperDescriptors
    }

    /**
     * Succeeds only when the classifier is a KClass; any other classifier, such as a type
     * parameter, makes error() throw IllegalStateException.
     */
    public fun KType.getKClass(): KClass<*> {
        val classifier = classifier
        if (classifier is KClass<*>) {
            return classifier
        }
        error("Only KClass supported as classifier, got $classifier")
    }

    public suspend fun <T> withContextOf(
        context: CoroutineContext,
        block: suspend TaskScope.() -> T
    ): T {
        return suspendCoroutineUninterceptedOrReturn { uCont ->
            val oldContext = uCont.context
            // If folding the context with CopyableElementCheck yields false, the two contexts are
            // joined with plain plus; otherwise mergeCopyable combines them.
            val newContext = if (!context.fold(false, CopyableElementCheck.instance)) {
                oldContext + context
            } else {
                CoroutineContexts.mergeCopyable(oldContext, context, false)
            }
            // The check runs on the merged context before any of the three start paths.
            CoroutineChecks.ensureActive(newContext)
            // Same context: run in place without dispatching
            if (newContext === oldContext) {
                val coroutine = ScopedTask(uCont, newContext)
                return@suspendCoroutineUninterceptedOrReturn UndispatchedStart.startUndispatched(coroutine, coroutine, block)
            }
            // Same dispatcher: run in place with the new thread context installed
            if (newContext[ContinuationInterceptor] == oldContext[ContinuationInterceptor]) {
                val coroutine = ThreadContextTask(uCont, newContext)
                // The value returned by update is handed back to restore in finally, so the
                // caller's thread state is put back whether startUndispatched returns or throws.
                val oldValue = ThreadContexts.update(newContext, null)
                try {
                    return@suspendCoroutineUninterceptedOrReturn UndispatchedStart.startUndispatched(coroutine, coroutine, block)
                } finally {
                    ThreadContexts.restore(newContext, oldValue)
                }
            }
            // Different dispatcher: the block is created unintercepted, wrapped by the new
            // interceptor and resumed cancellably. A throw during that start goes to failWith on
            // the task instead of to the caller.
            val coroutine = DispatchedTask(uCont, newContext)
            try {
                val continuation = block.createCoroutineUnintercepted(coroutine, coroutine).intercepted()
                ResumeUtils.resumeCancellable(continuation, Result.success(Unit), null)
            } catch (e: Throwable) {
                CoroutineChecks.failWith(coroutine, e)
            }
            // This becomes the result of suspendCoroutineUninterceptedOrReturn, which completes
            // the call at once unless it is the suspension marker, in which case the caller
            // suspends.
            coroutine.getResult()
        }
    }

    /**
     * The message uses simpleName, which is null for anonymous classes and then prints as null.
     */
    public fun throwSerializerNotFound(type: KClass<*>): Nothing {
        throw SerializationException(
            "Serializer for class '${type.simpleName}' is not found.\n" +
                    "Mark the class as @Serializable or provide the serializer explicitly."
        )
    }

    public fun startCoroutine(
        es: TaskScope,
        context: CoroutineContext = EmptyCoroutineContext,
        mode: Int = 1,
        block: suspend TaskScope.() -> Any
    ):LaunchedTask<Any?> {
        val newContext = CoroutineContexts.newContext(es, context)
        // Mode 2 creates the lazy task, which keeps the block; every other mode creates an eager
        // task. In both cases start receives the same mode.
        val coroutine = if (mode == 2) LazyLaunchedTask(newContext, block) else LaunchedTask(newContext, true)
        coroutine.start(mode, coroutine, block)
        return coroutine
    }

    public fun startCoroutineOn(
        es: TaskScope,
        context: CoroutineContext = EmptyCoroutineContext,
        mode: Int = 1,
        block: suspend TaskScope.() -> Any
    ):DeferredTask {
        val newContext = CoroutineContexts.newContext(es, context)
        // Same mode choice as startCoroutine, but a deferred task is returned.
        val coroutine = if (mode == 2) LazyDeferredTask(newContext, block) else DeferredTask(newContext, true)
        coroutine.start(mode, coroutine, block)
        return coroutine
    }

    @Throws(InterruptedException::class)
    public fun <T> runBlocking(block: suspend TaskScope.() -> T): T {
        // With an empty context there is no interceptor, so runBlockingOn uses this thread's run
        // loop, creating it if needed.
        return runBlockingOn(EmptyCoroutineContext,  block)
    }

    @Throws(InterruptedException::class)
    public fun <T> runBlockingOn(context: CoroutineContext, block: suspend TaskScope.() -> T): T {
        val currentThread = Thread.currentThread()
        val interceptor = context[ContinuationInterceptor]
        val eventLoop: RunLoop?
        val newContext: CoroutineContext
        // Without an interceptor, the thread-local loop is added to the context so the task runs
        // on this thread. With one, the supplied interceptor is kept and only the thread's
        // existing loop, possibly null, is drained here.
        if (interceptor == null) {
            val createdLoop = ThreadLocalLoops.currentOrCreate()
            eventLoop = createdLoop
            newContext = CoroutineContexts.newContext(RootScope, context + createdLoop)
        } else {
            if (interceptor is RunLoop) {
                val contextLoop: RunLoop = interceptor
            }
            eventLoop = ThreadLocalLoops.localLoop.get()
            newContext = CoroutineContexts.newContext(RootScope, context)
        }
        val coroutine = BlockingTask<T>(newContext, currentThread, eventLoop)
        // Started with mode 1, before the loop's use count is raised.
        coroutine.start(1, coroutine, block)
        val loop = coroutine.eventLoop
        // The increment is paired with the decrement in finally, so the count is balanced even
        // when the loop exits by throwing.
        loop?.incrementUseCount(false)
        // Process events on this thread and park until the coroutine completes
        try {
            while (true) {
                // Thread.interrupted clears the flag; the task is cancelled with the new
                // exception, which is then thrown to the caller.
                if (Thread.interrupted()) {
                    val e = InterruptedException()
                    coroutine.cancelWith(e)
                    throw e
                }
                // processNextEvent returns how long to park; with no loop the thread parks with no
                // time limit until it is unparked.
                val parkNanos = loop?.processNextEvent() ?: Long.MAX_VALUE
                // State is checked after processing events and before parking, and again after
                // every wake-up, including spurious returns from parkNanos.
                if (coroutine.currentState() !is PendingState) break
                LockSupport.parkNanos(coroutine, parkNanos)
            }
        } finally {
            loop?.decrementUseCount(false)
        }
        // A CompletedWithError state rethrows its cause; any other final state is cast to T
        // without a check.
        val state = StateUtils.unboxState(coroutine.currentState())
        (state as? CompletedWithError)?.let { throw it.cause }
        @Suppress("UNCHECKED_CAST")
        return state as T
    }

}
