package unnamed

import com.evrofen.android.app.feature.main.MainUpdate
import kotlin.jvm.internal.Lambda

/**
 * Replaces any market update with a welcome view update built with `false`.
 */
object InitialStateMapper : Lambda<Any>(1), Function1<MainUpdate.MarketUpdate, Any> {
    override fun invoke(p1: MainUpdate.MarketUpdate): Any {
        // The incoming update is ignored; every input maps to the same welcome update.
        return MainUpdate.MarketUpdate.MarketShowWelcomeView(false)
    }
}
