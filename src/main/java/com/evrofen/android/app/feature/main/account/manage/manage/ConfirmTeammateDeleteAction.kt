/*
 * Pushes the DeleteTeammate state's teammate into the activity's deleteSubject when the dialog
 * returns true; false does nothing.
 */
package com.evrofen.android.app.feature.main.account.manage.manage

class ConfirmTeammateDeleteAction(
    val activity: ManageTeammatesActivity,
    val state: ManageAction
) : Function1<Boolean, Unit> {
    override fun invoke(confirmed: Boolean) {
        if (confirmed) {
            activity.deleteSubject.onNext((state as ManageAction.DeleteTeammate).teammate)
        }
    }
}
