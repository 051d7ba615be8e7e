/*
 * Wraps a SerialDescriptor and delegates every member to it except serialName, equals, hashCode
 * and toString, which add the bound class.
 */
package unnamed

import kotlin.reflect.KClass
import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * A descriptor bound to the class it describes (PolymorphicSerializer binds its open polymorphic
 * descriptor to the base class): it answers as the original descriptor, with the class added to
 * its serial name, and two are equal when original and class are.
 */
internal class ContextDescriptor(
    private val original: SerialDescriptor,
    @JvmField val kClass: KClass<*>
) : SerialDescriptor by original {

    /**
     * Computed once at construction: an original named Pet bound to Dog::class gives Pet<Dog>.
     */
    override val serialName: String = "${original.serialName}<${kClass.simpleName}>"

    override fun equals(other: Any?): Boolean {
        val another = other as? ContextDescriptor ?: return false
        return original == another.original && another.kClass == kClass
    }

    override fun hashCode(): Int {
        // Starts from the hash of kClass and folds in serialName with the usual multiplier of 31.
        var result = kClass.hashCode()
        result = 31 * result + serialName.hashCode()
        return result
    }

    override fun toString(): String = "ContextDescriptor(kClass: $kClass, original: $original)"
}
