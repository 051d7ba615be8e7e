/*
 * Scopes provided values to a composable body, opening the providers before the content and
 * closing them after it, and wraps default factories in lazy holders.
 */
package unnamed

import androidx.compose.runtime.Composable

@Composable
fun CompositionLocalProvider(vararg values: ProvidedValue<*>, content: @Composable () -> Unit) {
    currentComposer.startProviders(values)
    content()
    currentComposer.endProviders()
}

fun <T> createPolicyState(defaultFactory: () -> T): Lazy2<T> {
    return Lazy2(StructuralEquality, defaultFactory)
}

fun <T> createDefaultState(defaultFactory: () -> T): DefaultState<T> {
    return DefaultState(defaultFactory)
}
