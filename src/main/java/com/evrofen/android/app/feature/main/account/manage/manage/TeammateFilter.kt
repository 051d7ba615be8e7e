/*
 * Keeps teammates whose full name or email contains the filter text, ignoring case; an empty
 * filter keeps all of them.
 */
package com.evrofen.android.app.feature.main.account.manage.manage

import unnamed.Teammate

object TeammateFilter {
  operator fun invoke(teammates: List<Teammate>, filterName: String): List<Teammate> =
    teammates.filter {
      it.fullName.contains(filterName, true) ||
        it.email.contains(filterName, true)
    }
}
