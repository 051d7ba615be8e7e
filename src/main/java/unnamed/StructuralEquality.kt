/*
 * Equality policy that treats two values as equal when == holds, even if they are distinct
 * objects.
 */
package unnamed

object StructuralEquality : US0<Any?> {
    override fun a() {}
    override fun b(a: Any?, b: Any?): Boolean = a == b

    override fun toString(): String = "StructuralEqualityPolicy"
}
