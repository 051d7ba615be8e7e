/*
 * AccountManager built on two clients. Each call moves its work to RxSchedulers.io and keeps the
 * clients' Either results, changing only the success value where needed. listAccounts unwraps the
 * account list, switchTo writes the returned tokens into preferences as a side effect, and
 * transactions turns a page number into a record offset.
 */
package unnamed

import com.evrofen.android.client.AccountClient
import com.evrofen.android.client.UserClient
import com.evrofen.android.client.model.UserAccount
import javax.inject.Inject

/**
 * Accounts through AccountClient and UserClient. A switch stores the new account's tokens, so the
 * restarted app signs in to that account.
 */
class DefaultAccountManager @Inject constructor(
    private val accountClient: AccountClient,
    private val userClient: UserClient,
    private val userPreferences: UserPreferences,
    private val authPreferences: AuthPreferences
) : AccountManager {

    /**
     * Only a Right is rewritten; a Left comes back as the same error.
     */
    override fun listAccounts() = userClient.accounts()
        .subscribeOn(RxSchedulers.io)
        .map { result ->
            when (result) {
                is Either.Right -> Either.Right(result.rightValue.userAccounts)
                is Either.Left -> result
            }
        }

    override fun switchTo(account: UserAccount) = accountClient.switchAccount(account.uaid)
        .subscribeOn(RxSchedulers.io)
        .doOnSuccess { result ->
            result.rightOrNull?.let {
                // Tokens are written only on a Right. On a Left or an upstream error, the stored
                // tokens stay as they were.
                userPreferences.accessToken = it.accessToken
                authPreferences.refreshToken = it.refreshToken.token
            }
        }

    /**
     * The offset counts pages of PAGE_SIZE transactions: page 1 starts at the 101st.
     */
    override fun transactions(offset: Int) = accountClient
        .transactions(offset = offset * PAGE_SIZE, limit = PAGE_SIZE)
        .subscribeOn(RxSchedulers.io)

    private companion object {
        /** TransactionLimitCheck asks for the next page only after a full page of this size. */
        const val PAGE_SIZE = 100
    }
}
