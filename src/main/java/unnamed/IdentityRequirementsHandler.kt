/*
 * Casts the value to Either, and when its right side is a non-null IndividualIdentityResponse,
 * emits an IdentityEvent carrying its requirements to the presenter's events.
 */
package unnamed

import com.evrofen.android.client.response.IndividualIdentityResponse

class IdentityRequirementsHandler(val presenter: IdentityPresenter) : Function1<Any, Unit> {
   override fun invoke(value: Any) {
      var result = value as Either<*, *>;
      var response = result.getRightOrNull() as IndividualIdentityResponse?;
      if (response != null) {
         this.presenter.events.emit(ScreenEvent.IdentityEvent(response.requirements));
      }

   }
}
