/*
 * Unrelated helpers for float packing, background modifiers, polymorphic serialization and
 * lifecycle scopes. Only the lifecycle scope keeps shared state: it is cached in the lifecycle's
 * atomic reference, and only the caller whose new scope is stored launches the registration job.
 * Callers that lose the race return the stored scope.
 */
package unnamed

import androidx.lifecycle.LifecycleCoroutineScopeImpl
import kotlin.coroutines.CoroutineContext
import kotlinx.serialization.encoding.Encoder

object ModifierHelpers {
    fun packFloats(val1: Float, val2: Float): Long {
        // val1's bits fill the high 32 bits and val2's the low 32. Masking stops a negative float
        // from sign-extending over the high half: -1f has bits 0xBF800000, which would otherwise
        // become 0xFFFFFFFFBF800000.
        return (val1.toBits().toLong() shl 32) or (val2.toBits().toLong() and 0xffffffffL)
    }

    fun Modifier2.background(
        color: Long,
        shape: ModifierFactory
    ): Modifier2 {
        return then(BackgroundModifier(ColorValue(color), null, 0.0f, shape, 6))
    }

    fun backgroundWithShape(jj: Modifier2, color: Long): Modifier2 {
        // Same as background, with RectangleShapes as the shape.
        return jj.background(color, RectangleShapes)
    }

    fun <T : Any> AbstractSerializer<T>.encodePolymorphic(encoder: Encoder, value: T): EncodeStrategy<T> {
        val strategy = serialize(encoder, value)
        // A null strategy means no serializer matched the runtime class. The failure names the
        // subclass by its simple name, or by its string form when simpleName is null, as for
        // anonymous classes.
        if (strategy == null) {
            val subClass = value::class
            val baseClass = baseClass()
            failUnregisteredSubtype(subClass.simpleName ?: "$subClass", baseClass)
        }
        return strategy
    }

    public fun LifecycleHost.lifecycleScope(): LifecycleCoroutineScopeImpl {
        val lifecycle = lifecycle
        var result: LifecycleCoroutineScopeImpl
        var haveSuccessResult = false
        // The loop ends either by returning an existing scope or after this call's own scope has
        // been stored.
        do {
            // Check if we have coroutine scope associated with this lifecycle
            val impl = lifecycle.a_4.get() as LifecycleCoroutineScopeImpl?

            // Return this scope if it was created before
            if (impl != null) {
                return impl
            }

            val context: CoroutineContext = createSupervisorJob() + MainDispatcherHolder.dispatcher.immediate()
            result = LifecycleCoroutineScopeImpl(lifecycle, context)
            val scopeRef = lifecycle.a_4
            // Retry the swap until it succeeds or another scope has been stored
            while (true) {
                // compareAndSet succeeds only while the slot is empty. If another thread filled it
                // first, the outer loop runs again and returns that scope; a failed swap with the
                // slot still empty retries.
                if (scopeRef.compareAndSet(null, result)) {
                    haveSuccessResult = true
                    break
                }
                if (scopeRef.get() != null) {
                    haveSuccessResult = false
                    break
                }
            }
        } while (!haveSuccessResult)
        // Only the caller whose scope was stored reaches this line, so each stored scope gets
        // exactly one registration launch, on the immediate main dispatcher.
        launchJob(result, MainDispatcherHolder.dispatcher.immediate(), 0, RegisterScopeBlock(result, null), 2)
        return result
    }
}
