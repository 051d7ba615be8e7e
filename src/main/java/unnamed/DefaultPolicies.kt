/*
 * Holds two shared default lambdas: structural equality and an identity mapping.
 */
package unnamed

object DefaultPolicies {
    val equalityComparator: (Any?, Any?) -> Boolean = { a, b -> a == b }
    val identityMapper: (Any?) -> Any? = { it }
}
