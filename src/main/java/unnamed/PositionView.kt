package unnamed

import com.evrofen.android.app.feature.main.account.position.PositionState

/**
 * The positions screen as its presenter sees it.
 */
interface PositionView : Renderer<PositionState>
