/*
 * Fold step that stays true once true. Otherwise it reports whether an rr0 modifier has no tr0
 * entry whose W equals it.
 */
package unnamed

import kotlin.jvm.functions.Function2

class ModifierAbsenceCheck(private val modifierSet: Zk0<tr0>?) : Function2<Jj0.b, Boolean, Boolean> {
  override operator fun invoke(mod: Jj0.b, flag: Boolean): Boolean {
    if (flag) {
      return true
    }
    // Anything that is not an rr0 yields false while flag is false.
    if (mod !is rr0) {
      return false
    }
    var match: tr0? = null
    if (modifierSet != null) {
      val content = modifierSet.a
      // Only the first c slots of the backing array are scanned. A null set finds no match, so an
      // rr0 then yields true.
      for (i in 0 until modifierSet.c) {
        val entry = content[i] as tr0
        if (mod == entry.W) {
          match = entry
          break
        }
      }
    }
    return match == null
  }
}
