package unnamed

import android.net.Uri
import com.evrofen.android.app.feature.onboarding.verifyaccount.VerifyAccountPresenter
import kotlin.Unit
import kotlin.jvm.functions.Function1

class VerifyAccountUriEmitter(private val screen: VerifyAccountPresenter) : Function1<Unit, Unit> {
  override operator fun invoke(unit: Unit) {
    // The cast throws when proofUri holds anything other than a Uri or null.
    screen.getProofUriRelay().accept(Option.fromNullable(screen.proofUri.value as Uri?))
  }
}
