/*
 * Forwards autofill view-structure calls straight to the platform ViewStructure, taking the
 * structure as an argument so callers can set its child count, create children at an index, and
 * set its bounds and resource id.
 */
package unnamed

import android.view.ViewStructure

internal object AutofillStructureHelper {
    fun addChildCount(structure: ViewStructure, i: Int) = structure.addChildCount(i)

    fun newChild(structure: ViewStructure, i: Int): ViewStructure? = structure.newChild(i)

    fun setDimens(
        structure: ViewStructure,
        left: Int,
        top: Int,
        scrollX: Int,
        scrollY: Int,
        width: Int,
        height: Int
    ) {
        structure.setDimens(left, top, scrollX, scrollY, width, height)
    }

    fun setId(
        structure: ViewStructure,
        id: Int,
        packageName: String?,
        typeName: String?,
        entryName: String?
    ) {
        structure.setId(id, packageName, typeName, entryName)
    }
}
