/*
 * The identity screen's presenter reads every field and button through this contract as
 * Observables and sends VerifyAccountAction values back through Renderer. Text fields emit
 * Strings.
 */
package unnamed

import android.net.Uri
import com.evrofen.android.app.feature.onboarding.verifyaccount.VerifyAccountAction
import io.reactivex.Observable

/**
 * View contract of the identity (KYC) screen, as its layout offers it: the address and tax fields,
 * the passport and proof-of-residence photo buttons and results, and continue.
 */
interface VerifyAccountView : Renderer<VerifyAccountAction> {
    fun accountPurposeTextChanges(): Observable<String>
    fun countryTextChanges(): Observable<String>
    fun addressTextChanges(): Observable<String>
    fun cityTextChanges(): Observable<String>
    fun stateTextChanges(): Observable<String>
    fun provinceTextChanges(): Observable<String>
    fun zipCodeTextChanges(): Observable<String>
    fun ssnTextChanges(): Observable<String>
    fun passportTextChanges(): Observable<String>
    /**
     * A tap to open the camera. The captured result arrives separately through
     * passportCameraCaptures.
     */
    fun passportCameraClicks(): Observable<Unit>
    fun passportCameraCaptures(): Observable<Unit>
    fun passportSelectPhotoClicks(): Observable<Unit>
    /**
     * A gallery pick carries the chosen photo's Uri, while a camera capture emits Unit without
     * one.
     */
    fun passportPhotoSelects(): Observable<Uri>
    /**
     * A tap on the passport image already shown.
     */
    fun passportImageClicks(): Observable<Unit>
    /**
     * The proof-of-residence buttons mirror the passport set: a camera click, a capture, a gallery
     * click, a selected Uri and an image tap.
     */
    fun proofCameraClicks(): Observable<Unit>
    fun proofCameraCaptures(): Observable<Unit>
    fun proofSelectPhotoClicks(): Observable<Unit>
    fun proofPhotoSelects(): Observable<Uri>
    fun proofImageClicks(): Observable<Unit>
    fun continueClicks(): Observable<Unit>
}
