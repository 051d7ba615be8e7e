/*
 * Zips a change-password result with the current user for the code path. A Right with any value
 * becomes a Right holding the user, and a Left error passes through unchanged.
 */
package com.evrofen.android.app.feature.setting.changepassword

import com.evrofen.android.client.response.User
import com.evrofen.android.networking.retrofit.ErrorResponse
import unnamed.Either

object UpdateEitherMapper : (Either<ErrorResponse, Any>, User) -> Either<ErrorResponse, User> {
    override fun invoke(either: Either<ErrorResponse, Any>, user: User) = when (either) {
        is Either.Right -> Either.Right(user)
        is Either.Left -> either
    }
}
