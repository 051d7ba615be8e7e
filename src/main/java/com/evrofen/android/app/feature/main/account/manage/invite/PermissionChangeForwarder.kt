/*
 * Adapts the permission view's listener to an RxJava emitter, passing each reported Permission to
 * onNext so subscribers receive it.
 */
package com.evrofen.android.app.feature.main.account.manage.invite

import com.evrofen.android.app.feature.main.account.manage.TeammatePermissionView
import io.reactivex.ObservableEmitter
import com.evrofen.android.app.feature.main.account.manage.Permission

class PermissionChangeForwarder(
    private val delegate: ObservableEmitter<Permission>
) : TeammatePermissionView.PermissionChangeListener {
    override fun onPermissionChanged(permission: Permission) {
        delegate.onNext(permission)
    }
}
