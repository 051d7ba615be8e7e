/*
 * Sign-in view contract: it renders SignInState and exposes text input and button clicks as
 * Observables for subscribers.
 */
package unnamed;

import com.evrofen.android.app.feature.signin.signin.SignInState;

import io.reactivex.Observable;

import kotlin.Unit;

public interface SignInScreen extends Renderer<SignInState> {
    Observable<String> emailInput();
    Observable<CharSequence> passwordHint();
    Observable<CharSequence> passwordInput();

    Observable<Unit> continueClicks();
    Observable<Unit> forgotPasswordClicks();
    Observable<Unit> signInClicks();
    Observable<Unit> backClicks();
}
