package unnamed;

import com.evrofen.android.client.response.OrderResponse;
import com.jakewharton.rxrelay2.Relay;

public interface OrderStreams {
    /**
     * Exposes addresses as an Option, and success and order results wrapped in ViewIndex.
     */
    Relay<Option<String>> observeAddresses();

    Relay<ViewIndex<Boolean>> observeSuccess();

    Relay<ViewIndex<OrderResponse>> observeOrder();
}
