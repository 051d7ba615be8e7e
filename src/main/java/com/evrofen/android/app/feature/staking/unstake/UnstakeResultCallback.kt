/*
 * Turns an unstake response into a fragment result and closes the dialog. A Right value posts the
 * dialog's success key and a Left posts its failure key, each with an empty Bundle.
 */
package com.evrofen.android.app.feature.staking.unstake

import android.os.Bundle
import com.evrofen.android.client.response.StakingUnstakeResponse
import com.evrofen.android.networking.retrofit.ErrorResponse
import unnamed.Either

class UnstakeResultCallback(private val dialog: UnstakeDialog) : (Either<ErrorResponse, StakingUnstakeResponse>) -> Unit {
    override fun invoke(result: Either<ErrorResponse, StakingUnstakeResponse>) {
        when (result) {
            is Either.Right -> {
                val stakedResponse = result.rightValue
                // If the dialog is no longer attached to an activity, no result is posted, but the
                // dialog is still dismissed.
                dialog.activity?.supportFragmentManager?.apply {
                    setFragmentResult(UnstakeDialog.unstakeSuccessAction, Bundle())
                }
                dialog.dismiss()
            }

            is Either.Left -> {
                val errorResponse = result.leftValue
                dialog.activity?.supportFragmentManager?.apply {
                    setFragmentResult(UnstakeDialog.unstakeFailedAction, Bundle())
                }
                dialog.dismiss()
            }
        }
    }
}
