/*
 * The state that a quote view publishes through its state behavior.
 */
package unnamed

/**
 * Whether the shown quote can still be accepted, or has run out and must be generated again.
 */
enum class QuoteAvailability {
    AVAILABLE,
    EXPIRED
}
