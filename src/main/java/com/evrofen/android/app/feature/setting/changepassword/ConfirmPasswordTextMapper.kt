/*
 * Converts each confirm-password text change from CharSequence to String.
 */
package com.evrofen.android.app.feature.setting.changepassword

fun ConfirmPasswordTextMapper(it: CharSequence): String = it.toString()
