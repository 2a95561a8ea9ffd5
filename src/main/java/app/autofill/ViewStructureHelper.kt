/*
 * Forwards ViewStructure child-building calls unchanged: addChildCount reserves child slots and
 * returns the index of the first new one, newChild fills a slot, and setDimens and setId describe
 * a node.
 */
package app.autofill

import android.view.ViewStructure

object ViewStructureHelper {

    fun addChildCount(structure: ViewStructure, size: Int): Int = structure.addChildCount(size)

    fun newChild(structure: ViewStructure, index: Int): ViewStructure? = structure.newChild(index)

    fun setDimens(structure: ViewStructure, left: Int, top: Int, scrollX: Int, scrollY: Int, width: Int, height: Int) =
        structure.setDimens(left, top, scrollX, scrollY, width, height)

    fun setId(structure: ViewStructure, id: Int, packageName: String?, typeName: String?, entryName: String?) =
        structure.setId(id, packageName, typeName, entryName)

}
