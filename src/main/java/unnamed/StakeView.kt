/*
 * numPadInput carries the pad's whole text, percentInput one Double per chip and stakes one Unit
 * per slide, while StakeState comes in through Renderer.
 */
package unnamed

import com.evrofen.android.app.feature.staking.stake.StakeState
import io.reactivex.Observable

/**
 * The stake screen: the number pad's text, the percent chips and the slide-to-stake button.
 */
interface StakeView : Renderer<StakeState> {

    val numPadInput: Observable<String>

    val percentInput: Observable<Double>

    val stakes: Observable<Unit>
}
