package unnamed;

import com.evrofen.android.client.response.OrderResponse;
import com.jakewharton.rxrelay2.Relay;

public interface OrderStreams {
    /**
     * Exposes input errors as an Option, and place-order-enabled flags and placed orders wrapped in ViewIndex.
     */
    Relay<Option<String>> inputErrors();

    Relay<ViewIndex<Boolean>> placeOrderEnabled();

    Relay<ViewIndex<OrderResponse>> orderPlaces();
}
