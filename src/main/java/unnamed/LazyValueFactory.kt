/*
 * Creates a new DefaultLocalValue on every invocation, serving as lazyValue's factory.
 */
package unnamed

import kotlin.jvm.internal.Lambda

object LazyValueFactory : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        return DefaultLocalValue()
    }
}
