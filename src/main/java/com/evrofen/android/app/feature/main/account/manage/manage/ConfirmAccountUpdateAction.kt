/*
 * Pushes the ConfirmUpdate state's teammate into the activity's updateSubject when the dialog
 * returns true; false does nothing.
 */
package com.evrofen.android.app.feature.main.account.manage.manage

class ConfirmAccountUpdateAction(
    val activity: ManageTeammatesActivity,
    val state: ManageAction
) : Function1<Boolean, Unit> {
    override fun invoke(confirmed: Boolean) {
        if (confirmed) {
            activity.updateSubject.onNext((state as ManageAction.ConfirmUpdate).teammate)
        }
    }
}
