/*
 * Stores ints in SharedPreferences.
 */
package unnamed

import android.content.SharedPreferences

/** A [SharedPreferences]-based implementation of an Int store. */
internal class SharedPreferencesIntStore(private val sharedPreferences: SharedPreferences) : IntStore {
  /**
   * Missing keys read as 0.
   */
  override fun getInt(key: String): Int = sharedPreferences.getInt(key, 0)

  /**
   * commit writes synchronously and returns whether it succeeded.
   */
  override fun putInt(value: Int, key: String): Boolean =
    sharedPreferences.edit().putInt(key, value).commit()
}
