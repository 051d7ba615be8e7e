/*
 * Extensions that store one string preference, where a null value removes the key. One commits
 * synchronously; the other applies asynchronously.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.SharedPreferences

@SuppressLint("ApplySharedPref")
fun SharedPreferences.putStringCommit(key: String, value: String?) {
    edit().putString(key, value).commit()
}

fun SharedPreferences.putStringApply(key: String, value: String?) {
    edit().putString(key, value).apply()
}
