/*
 * Decodes tagged input where each element's tag is its dot-joined path from the root.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.TaggedDecoder

abstract class QualifiedTagDecoder : TaggedDecoder<String>() {
    final override fun SerialDescriptor.getTag(index: Int): String =
            qualifiedElementName(this, index)

    open fun joinNames(parentName: String, childName: String): String {
        return if (parentName.isNotEmpty()) "$parentName.$childName" else childName
    }

    open fun elementName(desc: SerialDescriptor, index: Int): String {
        return desc.getElementName(index)
    }

    /**
     * With current tag "address" and element "city", this returns "address.city". With no current
     * tag or an empty one, it returns just "city".
     */
    fun qualifiedElementName(desc: SerialDescriptor, index: Int): String {
        val name = elementName(desc, index)
        val parent = currentTagOrNull
        return joinNames(parent ?: "", name)
    }
}
