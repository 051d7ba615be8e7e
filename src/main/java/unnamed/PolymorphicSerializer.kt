/*
 * Serializer for an open polymorphic hierarchy rooted at baseClass. Encoding and decoding come
 * from AbstractPolymorphicSerializer; this class supplies the descriptor. The descriptor is built
 * on first access and wrapped in a ContextDescriptor together with baseClass.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.Lazy
import kotlin.LazyThreadSafetyMode
import kotlin.reflect.KClass
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.internal.AbstractPolymorphicSerializer

class PolymorphicSerializer<T : Any>(
    override val baseClass: KClass<T>
) : AbstractPolymorphicSerializer<T>() {

    /**
     * Always empty; it is copied into the descriptor's annotations.
     */
    val annotations: List<Annotation> = emptyList()

    // Open polymorphic descriptor bound to the base class as its context
    private val descriptorLazy: Lazy<SerialDescriptor> = lazy(LazyThreadSafetyMode.PUBLICATION) {
        ContextDescriptor(
            buildSerialDescriptor("kotlinx.serialization.Polymorphic", PolymorphicKind.OPEN) {
                // Element 0 is the type's serial name and element 1 the value, as encode and
                // decode index them.
                element("type", String.serializer().descriptor)
                // Contextual kind with a name built from the base class, such as
                // "kotlinx.serialization.Polymorphic<Animal>" for Animal.
                element("value", buildSerialDescriptor("kotlinx.serialization.Polymorphic<${baseClass.simpleName}>", SerialKind.CONTEXTUAL))
                annotations = this@PolymorphicSerializer.annotations
            },
            baseClass
        )
    }
    override val descriptor: SerialDescriptor by descriptorLazy

    override fun toString(): String = "kotlinx.serialization.PolymorphicSerializer(baseClass: $baseClass)"
}
