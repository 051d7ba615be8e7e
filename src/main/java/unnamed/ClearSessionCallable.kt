/*
 * Clears the owner's userPreferencesManager when called and always returns true; any exception
 * from clear goes to the caller.
 */
package unnamed

import java.util.concurrent.Callable

/**
 * Forgets the signed-in user and the access token; the settings kept across sessions stay.
 */
class ClearSessionCallable(private val owner: AccountRepository) : Callable<Boolean> {
    override fun call(): Boolean {
        owner.userPreferencesManager.clear()
        return true
    }
}
