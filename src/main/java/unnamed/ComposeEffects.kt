package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import kotlin.coroutines.EmptyCoroutineContext

/** Shared [EffectScope] instance. */
val unusedHolder = EffectScope()

/**
 * Remembers a [KeyedEffect] for [effect]; it is created again whenever
 * [key] changes.
 */
@Composable
inline fun onKeyChangedEffect(
    key: Any?,
    noinline effect: EffectScope.() -> Any?,
) {
    remember(key) { KeyedEffect(effect) }
}

/**
 * The launched effects remember a [RestartableJob] running [block] in the
 * composer's coroutine context; it is created again whenever a key changes.
 */
@Composable
inline fun launchedEffectThreeKeys(
    key1: Any?,
    key2: Any?,
    key3: Any?,
    noinline block: suspend ScopeOwner.() -> Unit,
) {
    // Read on every composition but used only when the keys change, so the job keeps the context
    // from its first creation.
    val coroutineContext = currentComposer.applyCoroutineContext
    remember(key1, key2, key3) { RestartableJob(coroutineContext, block) }
}

@Composable
inline fun launchedEffectTwoKeys(
    key1: Any?,
    key2: Any?,
    noinline block: suspend ScopeOwner.() -> Unit,
) {
    val coroutineContext = currentComposer.applyCoroutineContext
    remember(key1, key2) { RestartableJob(coroutineContext, block) }
}

@Composable
inline fun launchedEffectOneKey(
    key: Any?,
    noinline block: suspend ScopeOwner.() -> Unit,
) {
    val coroutineContext = currentComposer.applyCoroutineContext
    remember(key) { RestartableJob(coroutineContext, block) }
}

@Composable
inline fun launchedEffectVarargKeys(
    vararg keys: Any?,
    noinline block: suspend ScopeOwner.() -> Unit,
) {
    val coroutineContext = currentComposer.applyCoroutineContext
    // Keys are compared one by one; with no keys, the job is created once.
    remember(*keys) { RestartableJob(coroutineContext, block) }
}

@Composable
inline fun sideEffect(
    noinline effect: () -> Unit,
) {
    SideEffect(effect)
}

/**
 * Creates a scope for the composition. If [coroutineContext] already holds a
 * [ResultCallback], the scope is built on an already failed one; otherwise it
 * is a child of the composer's coroutine context plus [coroutineContext].
 */
@PublishedApi
internal fun rememberScopeFromContext(coroutineContext: EmptyCoroutineContext, composer: Composer): ScopeOwner {
    // A supplied context that carries its own parent job is rejected.
    val job = coroutineContext[ResultCallback.Key]
    val scope =
        if (job != null) {
            val detached = ResultCallbackImpl(null)
            // The error goes into the scope's job instead of being thrown during composition.
            detached.completeWith(CompletedWithError(IllegalArgumentException("CoroutineContext supplied to rememberCoroutineScope may not include a parent job"), false))
            CoroutineRunner.newScope(detached)
        } else {
            val parent = composer.applyCoroutineContext
            // A new job whose parent is the composer's job, so this scope can be cancelled without
            // touching the composer's job.
            CoroutineRunner.newScope(parent + ResultCallbackImpl(parent[ResultCallback.Key]) + coroutineContext)
        }
    return scope
}
