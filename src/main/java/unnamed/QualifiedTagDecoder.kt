package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor

abstract class QualifiedTagDecoder : TagStackDecoder<String>() {
    final override fun elementTag(descriptor: SerialDescriptor, index: Int): String =
            qualifiedElementName(descriptor, index)

    open fun joinNames(parentName: String, childName: String): String {
        // An empty parent means top level with no leading dot: "" and "a" give "a"; "a" and "b"
        // give "a.b".
        return if (parentName.isNotEmpty()) "$parentName.$childName" else childName
    }

    open fun elementName(desc: SerialDescriptor, index: Int): String {
        return desc.getElementName(index)
    }

    fun qualifiedElementName(desc: SerialDescriptor, index: Int): String {
        val name = elementName(desc, index)
        // With an empty tag stack the element name stays unqualified.
        val parent = tagStack.lastOrNull()
        return joinNames(parent ?: "", name)
    }
}
