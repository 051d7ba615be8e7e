/*
 * concat3 joins three strings in a StringBuilder presized to capacity. createProperty wraps a
 * PropertyReference1Impl with Reflection.property1 to get a KProperty1.
 */
package unnamed

import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KProperty1

public fun concat3(capacity: Int, first: String, second: String, third: String): String {
    return StringBuilder(capacity).append(first).append(second).append(third).toString()
}

public fun createProperty(owner: java.lang.Class<*>, name: String, signature: String, flags: Int): KProperty1<*, *> {
    return Reflection.property1(PropertyReference1Impl(owner, name, signature, flags))
}
