/*
 * A horizontal tile with a title, a toggle label and a switch, padded by margin_medium on every
 * side, whose two texts are read from the NotificationTileView XML attributes.
 */
package com.evrofen.android.app.feature.setting.notification

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.SwitchCompat
import com.evrofen.android.R
import com.evrofen.android.databinding.LayoutNotificationTileBinding
import io.reactivex.subjects.BehaviorSubject
import unnamed.TileTouchListener

@SuppressLint("ClickableViewAccessibility")
class NotificationTileView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = defaultValue
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    private val binding = LayoutNotificationTileBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.layout_notification_tile, this)
    )

    val notificationSwitch: SwitchCompat = binding.notificationSwitch

    /**
     * Observers such as the settings activity map each emission to the switch's inverted checked
     * state.
     */
    val clickSubject: BehaviorSubject<Unit> = BehaviorSubject.create()

    init {
        orientation = HORIZONTAL
        context.resources.getDimensionPixelSize(R.dimen.margin_medium).let {
            setPadding(it, it, it, it)
        }

        // With a default style attribute and style resource of 0, values come only from the
        // attributes and any style set on the tag.
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.NotificationTileView,
            0,
            0
        )
        try {
            // Indices are positions within the R.styleable.NotificationTileView array; a missing
            // attribute gives null, which leaves that text view empty.
            val title = typedArray.getString(1)
            val toggle = typedArray.getString(0)
            binding.titleTextView.text = title
            binding.toggleTextView.text = toggle
        } finally {
            // Recycled in finally so the TypedArray is released even if setting the text throws.
            typedArray.recycle()
        }

        // Touches on the switch are handed to TileTouchListener, which is given the whole tile.
        binding.notificationSwitch.setOnTouchListener(TileTouchListener(this))
    }

    companion object {
        private const val defaultValue = 0
    }
}
