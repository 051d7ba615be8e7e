/*
 * Custom RelativeLayout that inflates view_snack_bar into itself and exposes the resulting
 * binding, so callers work with its child views directly.
 */
package com.evrofen.android.app.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.evrofen.android.R
import com.evrofen.android.databinding.ViewSnackBarBinding

class SnackBarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Passing this as the root attaches the layout's children here, so bind() finds them on this
     * view.
     */
    val binding = ViewSnackBarBinding.bind(LayoutInflater.from(context).inflate(R.layout.view_snack_bar, this))
}
