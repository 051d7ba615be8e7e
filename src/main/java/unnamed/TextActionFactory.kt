/*
 * Default factory that builds an AmountAndRole from a text and an order side.
 */
package unnamed

val DEFAULT_TEXT_FACTORY = { text: String, action: OrderSide ->
 AmountAndRole(text, action)
}
