/*
 * An EditText that keeps the drawables passed to setCompoundDrawables and, on each ACTION_DOWN,
 * tests the touch point against their bounds, emitting the side that was hit on positionSubject. A
 * bottom or top hit still passes the event to the superclass. A left or right hit changes the
 * event's action to ACTION_CANCEL and returns false.
 */
package com.evrofen.android.widget.edittext.drawable

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import com.google.android.material.textfield.TextInputEditText
import io.reactivex.subjects.BehaviorSubject
import unnamed.DrawablePosition

class DrawableEditText : TextInputEditText {
    /**
     * These hold the last non-null drawable given for each side and are never set back to null.
     */
    private var rightDrawable: Drawable? = null
    private var leftDrawable: Drawable? = null
    private var topDrawable: Drawable? = null
    private var bottomDrawable: Drawable? = null

    /**
     * Coordinates of the latest ACTION_DOWN, truncated to whole pixels.
     */
    private var touchX: Int = 0
    private var touchY: Int = 0

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * BehaviorSubject replays the most recent side to each new subscriber.
     */
    val positionSubject: BehaviorSubject<DrawablePosition> = BehaviorSubject.create()
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            touchX = event.x.toInt()
            touchY = event.y.toInt()

            // Sides are checked bottom, top, left, right, and only the first match is emitted.
            bottomDrawable?.let {
                if (it.bounds.contains(touchX, touchY)) {
                    positionSubject.onNext(DrawablePosition.BOTTOM)
                    return super.onTouchEvent(event)
                }
            }

            topDrawable?.let {
                if (it.bounds.contains(touchX, touchY)) {
                    positionSubject.onNext(DrawablePosition.TOP)
                    return super.onTouchEvent(event)
                }
            }

            if (leftDrawable != null) {
                val bounds = leftDrawable!!.bounds
                // 48dp converted to pixels
                val fuzz = (48 * resources.displayMetrics.density + 0.5).toInt()
                var x = touchX
                var y = touchY
                // On a miss, both coordinates shift by fuzz, a result at or below zero is undone,
                // and y is lowered to x if x is smaller. With density 2, fuzz is 96, so touch
                // (150, 40) is tested as (54, 40).
                if (!bounds.contains(touchX, touchY)) {
                    x = touchX - fuzz
                    y = touchY - fuzz
                    if (x <= 0)
                        x = touchX
                    if (y <= 0)
                        y = touchY
                    if (x < y)
                        y = x
                }
                if (bounds.contains(x, y)) {
                    positionSubject.onNext(DrawablePosition.LEFT)
                    event.action = MotionEvent.ACTION_CANCEL // Consume the tap on the drawable
                    return false
                }
            }
            if (rightDrawable != null) {
                // The offset here is 48 raw pixels, not scaled by density. With width 500 and
                // touch x 420, x is 468 and the tested x is 32. The tested y falls back to touchY
                // when touchY - 48 is zero or below.
                val x = touchX + 48
                var y = touchY - 48
                val bounds = rightDrawable!!.bounds
                if (bounds.contains(if (width - x > 0) width - x else width - x + 48, if (y <= 0) touchY else y)) {
                    positionSubject.onNext(DrawablePosition.RIGHT)
                    event.action = MotionEvent.ACTION_CANCEL // Consume the tap on the drawable
                    return false
                }
            }
        }

        return super.onTouchEvent(event)
    }

    override fun setCompoundDrawables(left: Drawable?, top: Drawable?, right: Drawable?, bottom: Drawable?) {
        // A null argument keeps the earlier cached drawable, while super still receives the null.
        if (left != null)
            leftDrawable = left
        if (right != null)
            rightDrawable = right
        if (top != null)
            topDrawable = top
        if (bottom != null)
            bottomDrawable = bottom
        super.setCompoundDrawables(left, top, right, bottom)
    }

    companion object
}
