/*
 * Adapts a Kotlin one-argument function to the RxJava Function interface, passing each input to
 * transform and returning its result unchanged for any kind value.
 */
package unnamed

import io.reactivex.functions.Function

// One adapter class shared by several wrapped functions; kind tells which one it stands for.
class ApplyMapper(
    private val kind: Int, private val transform: Function1<Any?, Any?>
) : Function<Any?, Any?> {
    override fun apply(param: Any): Any? {
        when (kind) {
            0 -> return transform(param)
            1 -> return transform(param)
            2 -> return transform(param)
            3 -> return transform(param)
            4 -> return transform(param)
            5 -> return transform(param)
            6 -> return transform(param)
            7 -> return transform(param)
            8 -> return transform(param)
            // Kind 9 first reads ValueSourceRepository.excludedCurrencies and discards the value,
            // then delegates like every other kind.
            9 -> {
                ValueSourceRepository.excludedCurrencies
                return transform(param)
            }
            else -> return transform(param)
        }
    }
}
