/*
 * Immutable push record in which each instance gets a fresh random UUID and the current-millis
 * timestamp unless these are passed in.
 */
package unnamed

import java.util.UUID

data class PushMessage(
    val id: UUID = UUID.randomUUID(),
    val title: String? = null,
    val body: String? = null,
    val imageUrl: String? = null,
    val timestamp: Long = System.currentTimeMillis(),
    val extra: Map<String, Any?> = emptyMap()
)
