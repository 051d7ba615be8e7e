/*
 * A composable modifier factory that remembers a coroutine scope and a nullable element state
 * across recompositions. It then returns a modifier composed on key with an ActionCollector built
 * from them. key and an ActionEffect over the element state also go to onKeyChangedEffect. The
 * replaceable groups must open and close in strictly nested order, because the composer finds
 * remembered slots by position.
 */
package unnamed

import kotlin.coroutines.EmptyCoroutineContext

internal class ComposedStateBlock(
    private val block: (PackedOffset) -> Unit,
    private val key: ActionFlow,
) : Function3<UiModifier, Composer, Int, UiModifier> {

    override fun invoke(modifier: UiModifier, composer: Composer, changed: Int): UiModifier {
        composer.startReplaceableGroup(-219206304)
        composer.startReplaceableGroup(-723524056)
        composer.startReplaceableGroup(-3687241)
        var scopeHolder = composer.rememberedValue()
        val empty = Composer.Empty
        // Composer.Empty marks a slot that was never written, so the scope is created only on
        // first composition and later passes reuse the stored observer.
        if (scopeHolder === empty) {
            val scope = createCompositionScope(EmptyCoroutineContext, composer)
            // The scope is stored wrapped in ScopeLifecycleObserver, which is why the read below
            // casts the slot back to that type.
            val observer = ScopeLifecycleObserver(scope)
            composer.updateRememberedValue(observer)
            scopeHolder = observer
        }
        composer.endReplaceableGroup()
        val outputScope = (scopeHolder as ScopeLifecycleObserver).scope
        composer.endReplaceableGroup()

        // Remembered state holding the current element, initially null.
        composer.startReplaceableGroup(-3687241)
        var element = composer.rememberedValue()
        if (element === empty) {
            element = createState(null)
            composer.updateRememberedValue(element)
        }
        composer.endReplaceableGroup()
        @Suppress("UNCHECKED_CAST")
        val elementState = element as MutableState<Any?>

        val actionState = rememberState(block, composer)
        onKeyChangedEffect(key, ActionEffect(elementState, key), composer)

        val result = UiModifier.composed(key, ActionCollector(outputScope, elementState, key, actionState, null))
        composer.endReplaceableGroup()
        return result
    }
}
