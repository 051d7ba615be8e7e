package unnamed;

import com.evrofen.android.client.response.OrderResponse;
import io.reactivex.subjects.Subject;

public interface OrderStreams {
    /**
     * Exposes addresses as an Option, and success and order results wrapped in ViewIndex.
     */
    Subject<Option<String>> observeAddresses();

    Subject<ViewIndex<Boolean>> observeSuccess();

    Subject<ViewIndex<OrderResponse>> observeOrder();
}
