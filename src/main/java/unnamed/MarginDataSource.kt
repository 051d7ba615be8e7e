/*
 * Every call is a Single that completes with an Either: a server error on the Left, or the parsed
 * value on the Right. Callers therefore handle a server error as a value.
 */
package unnamed

import com.evrofen.android.client.response.LoanAccount
import com.evrofen.android.client.response.LoanResponse
import com.evrofen.android.client.response.MarginPairResponse
import com.evrofen.android.networking.retrofit.ErrorResponse
import io.reactivex.Single

/**
 * The margin account, its loans and the margin pairs keyed by symbol.
 */
interface MarginDataSource {

    fun account(): Single<Either<ErrorResponse, LoanAccount>>

    fun loan(): Single<Either<ErrorResponse, LoanResponse>>

    fun pairs(): Single<Either<ErrorResponse, Map<String, MarginPairResponse>>>
}
