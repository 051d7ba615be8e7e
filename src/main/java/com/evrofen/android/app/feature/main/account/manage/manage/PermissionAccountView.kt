/*
 * Compound view that inflates view_permission_account into itself and exposes the resulting
 * binding.
 */
package com.evrofen.android.app.feature.main.account.manage.manage

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import com.evrofen.android.R
import com.evrofen.android.databinding.ViewPermissionAccountBinding

class PermissionAccountView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {
    /**
     * Inflating with this as root attaches the children at construction, so bind finds them inside
     * this layout.
     */
    val binding =
        ViewPermissionAccountBinding.bind(
            LayoutInflater.from(context)
                .inflate(R.layout.view_permission_account, this)
        )
}
