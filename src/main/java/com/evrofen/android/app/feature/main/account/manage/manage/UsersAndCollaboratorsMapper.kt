/*
 * Turns the signed-in user and the collaborator result into one teammate list, with the user's own
 * row first and each raw permission value turned into a boolean.
 */
package com.evrofen.android.app.feature.main.account.manage.manage

import com.evrofen.android.client.response.Collaborator
import com.evrofen.android.client.response.User
import unnamed.Either
import com.evrofen.android.app.feature.main.account.manage.Permission
import unnamed.Teammate

object UsersAndCollaboratorsMapper {
  operator fun invoke (user: User, collaborators: Either<*, List<Collaborator>>):
    List<Teammate> {
      // Any result that is not Right yields no collaborators, so the list then holds only the
      // user's own row.
      val list = (collaborators as? Either.Right)?.rightValue ?: listOf()
      return list
        .map {
          // A permission is granted only when its raw value is exactly 1, and none is true only
          // when all six values differ from 1. For example, allowTrading = 1 with the rest 0 gives
          // trading true and none false. The full name joins first and last name with one space.
          Teammate(
            fullName = "${it.firstName} ${it.lastName}",
            email = it.email,
            permission = Permission(
              admin = it.allowAdmin == 1,
              trading = it.allowTrading == 1,
              deposits = it.allowDeposits == 1,
              withdrawals = it.allowWithdrawals == 1,
              alterSafe = it.allowAlterSafe == 1,
              approver = it.allowApprover == 1,
              none =
              !(
              it.allowAdmin == 1    ||
                  it.allowAlterSafe == 1 ||
                  it.allowApprover == 1 ||
                  it.allowDeposits == 1  ||
                  it.allowTrading == 1  ||
                  it.allowWithdrawals == 1
                  )
            ),
            uaid = it.uaid
          )
      }.toMutableList().apply {
        // The user's row is inserted at index 0 with ownerUser set and " (You)" appended to the
        // email, so it leads the list and the name filter also matches it on "you".
        add(
          0,
          Teammate(
            fullName = user.fullName(),
            email = user.email + " (You)",
            permission = Permission(
              admin = user.permissions.allowAdmin == 1,
              trading = user.permissions.allowTrading == 1,
              deposits = user.permissions.allowDeposits == 1,
              withdrawals = user.permissions.allowWithdrawals == 1,
              alterSafe = user.permissions.allowAlterSafe == 1,
              approver = user.permissions.allowApprover == 1,
              none =
              !(
              user.permissions.allowAdmin == 1    ||
                  user.permissions.allowAlterSafe == 1 ||
                  user.permissions.allowApprover == 1 ||
                  user.permissions.allowDeposits == 1  ||
                  user.permissions.allowTrading == 1  ||
                  user.permissions.allowWithdrawals == 1
                  )
            ),
            uaid = user.uaid,
            ownerUser = true
          )
        )
      }
    }
}
