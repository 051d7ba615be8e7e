/*
 * Reducer step for the create click: it returns the current Verification unchanged, so the
 * submission uses what earlier updaters wrote.
 */
package unnamed


import com.evrofen.android.client.request.Verification

/**
 * A create click carries no value: the latest form values are submitted as they are.
 */
class CreateClickUpdater : (Unit, Verification) -> Verification {
    override fun invoke(value: Unit, verification: Verification): Verification = verification

    companion object {
        /**
         * One shared instance, since the class holds no state.
         */
        @JvmField val instance = CreateClickUpdater()
    }
}
