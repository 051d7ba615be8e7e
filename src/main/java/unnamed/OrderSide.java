/*
 * Two constants, BUY and SELL, marking an order's side.
 */
package unnamed;

public enum OrderSide {
	BUY, SELL
	;

	OrderSide() {
	}
}
