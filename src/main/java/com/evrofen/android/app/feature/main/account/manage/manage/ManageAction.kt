/*
 * Sealed set of actions for the teammate management screen: loaded teammates, an error message,
 * dismissal, teammate delete, update and confirmation events, and a custody flag.
 */
package com.evrofen.android.app.feature.main.account.manage.manage

import androidx.annotation.StringRes
import com.evrofen.android.R
import unnamed.Teammate

sealed class ManageAction {
    data class Teammates(val teammates: List<Teammate>) : ManageAction()
    /**
     * Carries a string resource id and falls back to the unknown-error message when none is given.
     */
    data class Error(@StringRes val error: Int = R.string.common_error_unknown) :
        ManageAction()

    object Dismiss : ManageAction()
    data class DeleteTeammate(val teammate: Teammate) : ManageAction()
    data class DeletedTeammate(val teammate: Teammate) : ManageAction()
    data class UpdatedTeammates(val teammate: Teammate) : ManageAction()
    data class ConfirmUpdate(val teammate: Teammate) : ManageAction()
    data class Custody(val custody: Boolean) : ManageAction()
}
