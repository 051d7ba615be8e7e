/*
 * Reads the parcelable stored under "extra_key" from the presenter's intent, and throws
 * RuntimeException naming the Extra type when it is absent.
 */
package com.evrofen.android.app.feature.withdraw.usd.confirm

internal class ExtraReader(private val activity: WithdrawConfirmPresenter) : () -> UsdWithdrawConfirmActivity.Extra {
    override fun invoke(): UsdWithdrawConfirmActivity.Extra {
        return activity.intent.getParcelableExtra("extra_key")
            ?: throw RuntimeException("Missing `extra` key of type=" + UsdWithdrawConfirmActivity.Extra::class.java)
    }
}
