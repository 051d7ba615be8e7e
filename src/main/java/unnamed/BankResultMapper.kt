/*
 * Turns a bank account result into a linked-bank result: a Left error passes through unchanged, a
 * Right is mapped with bank(), and a null bank becomes Left(ErrorResponse()).
 */
package unnamed

import com.evrofen.android.client.response.BankAccountResponse
import com.evrofen.android.client.response.LinkedBank
import com.evrofen.android.networking.retrofit.ErrorResponse

object BankResultMapper : (Either<ErrorResponse, BankAccountResponse>) -> Either<ErrorResponse, LinkedBank> {

    override fun invoke(it: Either<ErrorResponse, BankAccountResponse>): Either<ErrorResponse, LinkedBank> =
        when (it) {
            is Either.Right -> Either.Right(it.rightValue.bank())
            is Either.Left -> it
        }.run {
            // This second pass is needed because the value that bank() produces may be null.
            when (this) {
                is Either.Right -> this.rightValue
                    ?.let { bank -> Either.Right(bank) }
                    ?: Either.Left(ErrorResponse())
                is Either.Left -> this
            }
        }
}
