/*
 * Behaviour depends on $methodId: id 0 applies the captured function and casts the result to
 * StateRelay, and every other id calls Resources_ja.b with the captured Resources_ja and a
 * TimeUnitValue argument.
 */
package unnamed

import java.util.function.Function
import org.ocpsoft.prettytime.i18n.Resources_ja

class MappingFunction6(val `$capturedLocal`: Any?, val `$methodId`: Int) : Function<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(p1: Any?): Any? = when (`$methodId`) {
        0 -> (`$capturedLocal` as Function1<Any?, Any?>).invoke(p1) as StateRelay<*>?
        else -> Resources_ja.b(`$capturedLocal` as Resources_ja, p1 as TimeUnitValue)
    }
}
