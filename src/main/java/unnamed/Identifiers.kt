/*
 * Data class with a single string id, which alone drives equality and hashing.
 */
package unnamed

public data class Identifiers(public val id: String)
