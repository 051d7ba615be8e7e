/*
 * Team member record, where permission can change and ownerUser defaults to false.
 */
package unnamed

import com.evrofen.android.app.feature.main.account.manage.Permission

data class Teammate(
        val fullName: String,
        val email: String,
        var permission: Permission,
        val uaid: String,
        val ownerUser: Boolean = false
)
