/*
 * A reducer that ignores its input state and returns a new Default with hideKeyboard set, so any
 * message or error is dropped.
 */
package com.evrofen.android.app.feature.setting.changepassword

import com.evrofen.android.app.feature.setting.changepassword.ChangePasswordState.Default

object HideKeyboardTransform : (ChangePasswordState) -> ChangePasswordState {
    override fun invoke(state: ChangePasswordState): ChangePasswordState {
        return Default(hideKeyboard = true)
    }
}
