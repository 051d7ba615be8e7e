/*
 * Pending request of type 2 with no result value. It completes with null when the response bundle
 * has ack set to true, and fails otherwise.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.cloudmessaging.zzq;

public final class OneWayRequest extends PendingRequest<Void> {
   public OneWayRequest(int requestId, Bundle data) {
      super(requestId, 2, data);
   }

   @Override
   public final boolean isOneWay() {
      return true;
   }

   @Override
   public final void handleResponse(Bundle response) {
      // A missing ack key counts as false, so the request fails.
      if (response.getBoolean("ack", false)) {
         complete(null);
      } else {
         fail(new zzq("Invalid response to one way request", null));
      }
   }
}
