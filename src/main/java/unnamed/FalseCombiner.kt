/*
 * Maps any user and balance pair to false, regardless of their values.
 */
package unnamed

import io.reactivex.functions.BiFunction
import com.evrofen.android.client.response.Balance
import com.evrofen.android.client.response.User

class FalseCombiner : BiFunction<User, Balance, Boolean> {
  override fun apply(user: User, balance: Balance): Boolean = false
}
