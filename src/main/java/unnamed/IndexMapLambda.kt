/*
 * Maps an index through the selection manager's indexMapper, read at each call.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class IndexMapLambda(
    val manager: SelectionManager
) : Lambda<Any?>(1), Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return manager.indexMapper.map(index)
    }
}
