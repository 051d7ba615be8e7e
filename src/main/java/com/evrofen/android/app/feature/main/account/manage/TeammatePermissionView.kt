/*
 * Vertical compound view that holds a Permission value and mirrors it in seven checkboxes.
 * setPermissions stores the value, rebinds the checkboxes and then tells the one optional
 * listener. Click listeners built around this view are attached each time it is attached to a
 * window. A styled attribute sets the spacing between children.
 */
package com.evrofen.android.app.feature.main.account.manage

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import com.evrofen.android.R
import com.evrofen.android.databinding.ViewTeammatePermissionBinding
import unnamed.ClickListener
import unnamed.ClickListener2
import unnamed.ClickListenerSubmit
import unnamed.DispatchingClickListener2
import unnamed.IndexedClickListener
import unnamed.MultiClickListener
import unnamed.SwitchClickListener

class TeammatePermissionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    private val binding: ViewTeammatePermissionBinding

    /**
     * Starts as a default Permission, and only setPermissions replaces it.
     */
    var permissions: Permission = Permission()
        private set
    /**
     * A later registration replaces the earlier listener, and while this is null, changes go
     * unreported.
     */
    private var changesListener: PermissionChangeListener? = null

    init {
        val binding = ViewTeammatePermissionBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.view_teammate_permission, this)
        )
        this.binding = binding
        orientation = VERTICAL

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TeammatePermissionView, 0, 0)
        try {
            // Read in pixels, with 0 when the attribute is unset.
            val interval = typedArray.getDimension(0, 0f)
            // Every child except the first gets the configured spacing as its top margin
            for (i in 0 until childCount) {
                val child = getChildAt(i) ?: throw IndexOutOfBoundsException()
                // indexOfChild(child) equals i here, so only the first child is skipped. For
                // example, an interval of 8.6 px gives a topMargin of 8 px, because toInt
                // truncates.
                if (indexOfChild(child) != 0) {
                    val params = child.layoutParams as ViewGroup.MarginLayoutParams
                    params.topMargin = interval.toInt()
                    child.layoutParams = params
                }
            }
        } finally {
            // Recycled in finally, so the TypedArray is released even if a lookup or the cast
            // throws.
            typedArray.recycle()
        }
    }

    /**
     * Both checkboxes share one visibility, and GONE also frees the space they take.
     */
    fun setAfterSafeVisible(visible: Boolean) {
        binding.afterSafeCheckbox.visibility = if (visible) View.VISIBLE else View.GONE
        binding.approveCheckbox.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setPermissions(permissions: Permission) {
        this.permissions = permissions
        bindPermissions(permissions)
        // Runs after rebinding, so the listener sees checkboxes that already match the value. It
        // fires even when the value is unchanged.
        changesListener?.onPermissionChanged(permissions)
    }

    private fun bindPermissions(permissions: Permission) {
        binding.adminCheckbox.setChecked(permissions.admin)
        binding.tradesCheckbox.setChecked(permissions.trading)
        binding.depositCheckbox.setChecked(permissions.deposits)
        binding.withdrawCheckbox.setChecked(permissions.withdrawals)
        binding.readOnlyCheckbox.setChecked(permissions.none)
        binding.afterSafeCheckbox.setChecked(permissions.alterSafe)
        binding.approveCheckbox.setChecked(permissions.approver)
    }

    /**
     * setOnClickListener replaces the old listener, so attaching again does not stack listeners.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        binding.adminCheckbox.setOnClickListener(IndexedClickListener(this, 1))
        binding.tradesCheckbox.setOnClickListener(SwitchClickListener(this, 0))
        binding.depositCheckbox.setOnClickListener(MultiClickListener(this, 1))
        binding.withdrawCheckbox.setOnClickListener(ClickListener(this, 1))
        binding.readOnlyCheckbox.setOnClickListener(ClickListener2(this, 1))
        binding.afterSafeCheckbox.setOnClickListener(DispatchingClickListener2(this, 1))
        binding.approveCheckbox.setOnClickListener(ClickListenerSubmit(this, 1))
    }

    fun interface PermissionChangeListener {
        fun onPermissionChanged(permission: Permission)
    }

    fun setOnPermissionChangesListener(listener: PermissionChangeListener) {
        changesListener = listener
    }
}
