package unnamed

import io.reactivex.functions.Function

class MappingFunction4(
    val kind: Int,
    val mapper: Function1<Any?, Any?>
) : Function<Any, Any?> {

    // Every kind applies the mapper the same way.
    override fun apply(t: Any): Any? {
        // kind is ignored, and the mapper's result, null included, is returned as is.
        return mapper.invoke(t)
    }
}
