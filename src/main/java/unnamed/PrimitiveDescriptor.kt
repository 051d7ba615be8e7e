/*
 * Describes a primitive kotlinx.serialization type by its serial name and kind alone: it is
 * non-nullable and non-inline, has no annotations and reports zero elements. Every element
 * accessor throws IllegalStateException, because a primitive has no children to look up.
 */
package unnamed

import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor

class PrimitiveDescriptor(override val serialName: String, override val kind: PrimitiveKind) :
    SerialDescriptor {

    override val isNullable: Boolean get() = false

    /**
     * Callers must check elementsCount, which is always 0, before any element lookup, because
     * every name or index passed here throws, including index 0.
     */
    override fun getElementIndex(name: String): Int = throw IllegalStateException("Primitive descriptor does not have elements")

    override val elementsCount: Int get() = 0

    override fun getElementName(index: Int): String = throw IllegalStateException("Primitive descriptor does not have elements")

    override fun getElementAnnotations(index: Int): List<Annotation> = throw IllegalStateException("Primitive descriptor does not have elements")

    override fun getElementDescriptor(index: Int): SerialDescriptor = throw IllegalStateException("Primitive descriptor does not have elements")

    override val annotations: List<Annotation> get() = emptyList()

    override fun isElementOptional(index: Int): Boolean = throw IllegalStateException("Primitive descriptor does not have elements")

    override val isInline: Boolean get() = false

    override fun toString(): String = "PrimitiveDescriptor($serialName)"
}
