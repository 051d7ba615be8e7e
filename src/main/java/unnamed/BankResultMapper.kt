package unnamed

import com.evrofen.android.client.response.BankAccountResponse
import com.evrofen.android.client.response.LinkedBank
import com.evrofen.android.networking.retrofit.ErrorResponse

object BankResultMapper : (EH<ErrorResponse, BankAccountResponse>) -> EH<ErrorResponse, LinkedBank> {

    override fun invoke(it: EH<ErrorResponse, BankAccountResponse>): EH<ErrorResponse, LinkedBank> =
        when (it) {
            is EH.c -> EH.c(it.b.bank())
            is EH.b -> it
        }.run {
            // A success whose bank is null becomes a failure with an empty ErrorResponse, so a
            // success always carries a bank.
            when (this) {
                is EH.c -> this.b
                    ?.let { bank -> EH.c(bank) }
                    ?: EH.b(ErrorResponse())
                is EH.b -> this
            }
        }
}
