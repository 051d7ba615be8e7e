/*
 * Maps a User to a pair of its post-trade settlement flag and its margin flag.
 */
package unnamed

import com.evrofen.android.client.response.User

object SettlementPairMapper : (User) -> Pair<Boolean?, Boolean?> {
    override fun invoke(user: User): Pair<Boolean?, Boolean?> {
        return user.postTradeSettlementEnabled to user.marginEnabled
    }
}
