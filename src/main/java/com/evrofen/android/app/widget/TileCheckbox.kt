/*
 * Clickable tile that shows text read from styleable index 0 of TileCheckbox next to a checkbox.
 * Taps on the binding's root view go to a ClickHandler built from this view and 5. setChecked
 * drives the checkbox state from outside, and clickSubject is exposed for subscribers.
 */
package com.evrofen.android.app.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import com.evrofen.android.R
import com.evrofen.android.databinding.ViewTileCheckboxBinding
import io.reactivex.subjects.BehaviorSubject
import unnamed.ClickHandler

class TileCheckbox @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = DEFAULT_STATE
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    /**
     * A BehaviorSubject replays its latest item to each new subscriber, so a late subscriber still
     * gets the most recent Unit emitted.
     */
    val clickSubject: BehaviorSubject<Unit> = BehaviorSubject.create()

    val binding = ViewTileCheckboxBinding.bind(LayoutInflater.from(context).inflate(R.layout.view_tile_checkbox, this))

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TileCheckbox, 0, 0)

        try {
            // Despite its name, this holds the CharSequence from the attribute, or null when it is
            // absent.
            val textView = typedArray.getText(0)
            binding.textView.text = textView
        } finally {
            // Recycling happens in finally, so the TypedArray is released even if getText throws.
            typedArray.recycle()
        }

        isClickable = true
        binding.rootView.setOnClickListener(ClickHandler(this, 5))
    }

    /**
     * Sets the inner checkbox directly, without going through the root view's click listener.
     */
    fun setChecked(isChecked: Boolean) {
        binding.checkbox.isChecked = isChecked
    }

    companion object {
        private const val DEFAULT_STATE = 0
    }
}
