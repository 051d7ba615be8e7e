/*
 * Shows a transfer's source and destination, each with its label, in an inflated layout reached
 * through the binding.
 */
package com.evrofen.android.app.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.evrofen.android.R
import com.evrofen.android.app.model.TransferAddress
import com.evrofen.android.databinding.ViewTransferAddressBinding

class TransferAddressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: ViewTransferAddressBinding

    init {
        binding = ViewTransferAddressBinding.bind(LayoutInflater.from(context)
            .inflate(R.layout.view_transfer_address, this))
    }

    /**
     * Writes all four TransferAddress fields into their TextViews. Each call overwrites every
     * field and merges nothing with earlier values.
     */
    fun set(address: TransferAddress) = binding.run {
        fromLabelTextView.text = address.fromLabel
        fromTextView.text = address.from
        toLabelTextView.text = address.toLabel
        toTextView.text = address.to
    }


}
