/*
 * A cell is always one of exactly two cases, so a when over it needs no else branch.
 */
package unnamed

import com.evrofen.android.client.model.StakeableToken

/**
 * One cell of the staking history table: plain text, or the staked token with its icon.
 */
sealed class HistoryStakeCell {
    data class TextCell(val text: String) : HistoryStakeCell()
    data class IconCell(val currency: StakeableToken) : HistoryStakeCell()
}
