/*
 * A function object over an errors option and a user; only whether user.balances is empty decides
 * its result, and an empty list gives true.
 */
package unnamed

import com.evrofen.android.client.response.User

/**
 * True when the user holds no balance yet, so placing an order must wait for a deposit.
 */
internal object UserSettingsSelector : (Option<String>, User) -> Boolean {
    override fun invoke(errors: Option<String>, user: User): Boolean = user.balances.isEmpty()
}
