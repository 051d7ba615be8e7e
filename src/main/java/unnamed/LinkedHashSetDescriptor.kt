/*
 * Collection descriptor whose h() names its type kotlin.collections.LinkedHashSet.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor

class LinkedHashSetDescriptor(elementDesc: SerialDescriptor) :
    CollectionDescriptor(elementDesc) {
    override fun h(): String = "kotlin.collections.LinkedHashSet"
}
