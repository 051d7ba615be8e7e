/*
 * LinearLayout that inflates the main account layout into itself when constructed and exposes the
 * resulting binding to callers.
 */
package com.evrofen.android.app.feature.main.account

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.evrofen.android.R
import com.evrofen.android.databinding.ViewMainAccountBinding

class AccountView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val binding: ViewMainAccountBinding

    init {
        // Inflating with this as root attaches the layout and returns this view itself.
        val view = LayoutInflater.from(context).inflate(R.layout.view_main_account, this)
        binding = ViewMainAccountBinding.bind(view)
    }
}
