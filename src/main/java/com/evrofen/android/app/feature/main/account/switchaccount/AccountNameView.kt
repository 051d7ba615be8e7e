/*
 * Shows one account as initials, full name, email and an optional badge, all held in the
 * layout_account_name views. The binding inflates that layout into this view when it is built, and
 * setAccount fills every field on each call.
 */
package com.evrofen.android.app.feature.main.account.switchaccount

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import com.evrofen.android.R
import com.evrofen.android.databinding.LayoutAccountNameBinding
import java.util.Locale

class AccountNameView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

  /**
   * Passing this as the root attaches the inflated children to this view, so bind finds them
   * inside it.
   */
  val binding: LayoutAccountNameBinding = LayoutAccountNameBinding.bind(
      LayoutInflater.from(context).inflate(
          R.layout.layout_account_name, this))

  fun setAccount(email: String, fullName: String, showBadge: Boolean) {
    // Initials: first letter of each name part, at most two
    val nameParts = fullName.split(" ")
    // Empty parts, such as those from two spaces in a row, have no first char and are skipped by
    // mapNotNull.
    val s = nameParts.mapNotNull { it.firstOrNull() }
    val chars = s.joinToString("")
    // For example, "jean paul sartre" gives "jps", then "jp", then "JP"; an empty name gives empty
    // initials. Locale.ROOT keeps the uppercasing the same on every device locale.
    val shortName = chars.take(2).uppercase(Locale.ROOT)

    binding.shortcutNameTextView.text = shortName
    binding.nameTextView.text = fullName
    binding.emailTextView.text = email
    // GONE rather than INVISIBLE, so a hidden badge takes no space.
    binding.primaryTextView.visibility = if (showBadge) View.VISIBLE else View.GONE
    binding.root.requestLayout()
    binding.root.invalidate()
  }
}
