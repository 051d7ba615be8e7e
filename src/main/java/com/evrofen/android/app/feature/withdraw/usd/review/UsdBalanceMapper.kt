/*
 * Turns the result of a balances call into a single USD balance, passing a server error through
 * unchanged.
 */
package com.evrofen.android.app.feature.withdraw.usd.review

import com.evrofen.android.client.response.Balance
import com.evrofen.android.networking.retrofit.ErrorResponse
import unnamed.Either

/**
 * Picks the USD balance out of the user's balances; without one the result is a failure.
 */
object UsdBalanceMapper : (Either<ErrorResponse, List<Balance>>) -> Either<ErrorResponse, Balance> {

    /**
     * The first entry whose currency equals usd, ignoring case, wins, so USD and usd both match
     * and any later match is ignored. An empty list gives Left with No USD balance.
     */
    override fun invoke(result: Either<ErrorResponse, List<Balance>>): Either<ErrorResponse, Balance> =
        when (result) {
            is Either.Right -> result.rightValue.firstOrNull { it.currency.equals("usd", ignoreCase = true) }
                ?.let { Either.Right(it) }
                ?: Either.Left(ErrorResponse("No USD balance"))
            is Either.Left -> result
        }
}
