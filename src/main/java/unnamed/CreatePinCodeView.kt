/*
 * Screen contract for creating a PIN: it renders CreatePinCodeState and exposes the entered codes
 * as a String stream.
 */
package unnamed

import com.evrofen.android.app.feature.setting.security.pincode.create.CreatePinCodeState
import io.reactivex.Observable

/**
 * The create-PIN screen: each completed code entry.
 */
interface CreatePinCodeView : Renderer<CreatePinCodeState> {
    val passcodeEvents: Observable<String>
}
