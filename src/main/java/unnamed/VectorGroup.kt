/*
 * One group node in a vector image tree. It holds a named transform (rotation about a pivot, scale
 * and translation), a clip path and its child nodes. Iterating a group yields only its direct
 * children. Equality and hash compare all ten properties, so two groups match only if their
 * transforms, clip paths and child subtrees all match.
 */
package unnamed

internal class VectorGroup(
 val name: String,
 val rotation: Float,
 val pivotX: Float,
 val pivotY: Float,
 val scaleX: Float,
 val scaleY: Float,
 val translateX: Float,
 val translateY: Float,
 val clipPathData: List<PathNode>,
 val children: List<cc1>
) : cc1(), Iterable<cc1> {
 /**
  * Constructs an empty group with identity transformations
  */
 constructor() : this(
  name = "",
  rotation = 0f,
  pivotX = 0f,
  pivotY = 0f,
  scaleX = 1f,
  scaleY = 1f,
  translateX = 0f,
  translateY = 0f,
  clipPathData = EmptyPath,
  children = emptyList()
 )

 /**
  * The wrapper exposes only hasNext and next, so callers cannot cast it to a mutable iterator and
  * remove children through it.
  */
 override fun iterator(): Iterator<cc1> = object : Iterator<cc1> {
  private val delegate = children.iterator()
  override fun hasNext() = delegate.hasNext()
  override fun next() = delegate.next()
 }

 override fun equals(other: Any?): Boolean {
  if (this === other) return true
  if (other == null || other !is VectorGroup) return false

  if (name != other.name) return false
  if (rotation != other.rotation) return false
  if (pivotX != other.pivotX) return false
  if (pivotY != other.pivotY) return false
  if (scaleX != other.scaleX) return false
  if (scaleY != other.scaleY) return false
  if (translateX != other.translateX) return false
  if (translateY != other.translateY) return false
  if (clipPathData != other.clipPathData) return false
  // List equality calls each child's equals, so nested groups are compared recursively down the
  // whole subtree.
  if (children != other.children) return false

  return true
 }

 override fun hashCode(): Int {
  var result = name.hashCode()
  result = 31 * result + rotation.hashCode()
  result = 31 * result + pivotX.hashCode()
  result = 31 * result + pivotY.hashCode()
  result = 31 * result + scaleX.hashCode()
  result = 31 * result + scaleY.hashCode()
  result = 31 * result + translateX.hashCode()
  result = 31 * result + translateY.hashCode()
  result = 31 * result + clipPathData.hashCode()
  // The fields are combined in the same order that equals checks them, with children last, so the
  // hash of a nested group includes the hashes of its whole subtree.
  result = 31 * result + children.hashCode()
  return result
 }
}
