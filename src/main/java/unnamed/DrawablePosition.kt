/*
 * The four sides of a view's compound drawables: left, top, right and bottom.
 */
package unnamed

/**
 * Side of a DrawableEditText whose compound drawable was tapped.
 */
enum class DrawablePosition {
    LEFT,
    TOP,
    RIGHT,
    BOTTOM
}
