/*
 * Sort indicator with two arrow icons. setDirection first resets both icons to their plain
 * drawables. It then swaps in the selected drawable only for the active direction.
 */
package com.evrofen.android.app.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.evrofen.android.R
import com.evrofen.android.databinding.ViewSortBinding
import unnamed.SortDirection

@SuppressLint("CheckResult")
class SortView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val binding = ViewSortBinding.bind(LayoutInflater.from(context).inflate(R.layout.view_sort, this))

    fun setDirection(direction: SortDirection) {
        with(binding) {
            // Both icons are reset first, so a previously selected direction does not stay
            // highlighted after the direction changes.
            descendingImageView.setImageResource(R.drawable.ic_sort_up)
            ascendingImageView.setImageResource(R.drawable.ic_sort_down)

            when (direction) {
                // NONE leaves both icons plain after the reset above.
                SortDirection.NONE -> {
                }
                SortDirection.ASCENDING -> ascendingImageView.setImageResource(R.drawable.ic_sort_down_selected)
                SortDirection.DESCENDING -> descendingImageView.setImageResource(R.drawable.ic_sort_up_selected)
            }
        }
    }
}
