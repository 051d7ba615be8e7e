/*
 * Every operation returns a Single carrying an Either: Left holds the server's ErrorResponse, and
 * Right holds the list or the switch result.
 */
package unnamed

import com.evrofen.android.client.model.UserAccount
import com.evrofen.android.client.response.SwitchAccountResponse
import com.evrofen.android.client.response.Transaction
import com.evrofen.android.networking.retrofit.ErrorResponse
import io.reactivex.Single

/**
 * The signed-in user's accounts: the ones the user may switch to, the switch itself, and the
 * account's transaction history page by page.
 */
interface AccountManager {
    fun listAccounts(): Single<Either<ErrorResponse, List<UserAccount>>>

    fun switchTo(account: UserAccount): Single<Either<ErrorResponse, SwitchAccountResponse>>

    /**
     * The caller supplies offset to choose the page; this contract fixes no page size.
     */
    fun transactions(offset: Int): Single<Either<ErrorResponse, List<Transaction>>>
}
