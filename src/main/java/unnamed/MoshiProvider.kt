/*
 * Returns the mapper registered in the graph's overrides under JsonMapper's simple class name. If
 * that entry is missing or is not a JsonMapper, it builds a new one with date and decimal adapters
 * and an adapter factory.
 */
package unnamed

import io.customer.sdk.data.moshi.adapter.BigDecimalAdapter
import io.customer.sdk.data.moshi.adapter.UnixDateAdapter

internal class MoshiProvider(private val holder: DependencyGraph) : () -> JsonMapper {

    override fun invoke(): JsonMapper {
        val moshiModel = holder.overrides["${JsonMapper::class.java.simpleName}"].let { it as? JsonMapper }
        return moshiModel ?: JsonMapper(JsonMapper.Builder().apply {
            add(UnixDateAdapter())
            add(BigDecimalAdapter())
            factories.add(lastOffset++, AdapterFactory())
        })
    }
}
