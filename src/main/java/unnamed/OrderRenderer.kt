package unnamed

import com.evrofen.android.app.feature.currency.order.OrderFormAction

/**
 * One order form of the order sheet as its presenter and the sheet see it: it is handed every
 * OrderFormAction state of the sheet (each form picks the ones meant for it) and renders within
 * its view's scope.
 */
interface OrderRenderer : Renderer<OrderFormAction>
