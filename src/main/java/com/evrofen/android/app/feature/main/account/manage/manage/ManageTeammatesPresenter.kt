/*
 * Drives a screen that lists the signed-in user and their collaborators, filters them by name or
 * email, and sends permission and custody changes to the backend. bind wires each view stream to
 * its own subscription tied to renderDisposable. User and collaborator data are merged into
 * teammatesSubject, and the name filter is combined with that subject to emit the visible list.
 * Update and delete requests go through collaboratorManager before their outcome is emitted as a
 * ManageAction. The teammates field is a copied snapshot that is refreshed after loads and
 * successful updates, and the delete path reads it to count approvers.
 */
package com.evrofen.android.app.feature.main.account.manage.manage

import com.evrofen.android.client.request.ManageTeammatesRequest
import com.evrofen.android.client.response.ApprovalRulesResponse
import com.evrofen.android.client.response.Collaborator
import com.evrofen.android.client.response.User
import com.uber.autodispose.autoDispose
import java.util.concurrent.TimeUnit
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.BasePresenter
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.functions.BiFunction
import unnamed.CollaboratorManager
import unnamed.Either
import unnamed.AppNavigator
import io.reactivex.Observable
import unnamed.Teammate
import unnamed.UserManager
import unnamed.ManageTeammatesView

/**
 * Instances come from Factory, which supplies only the navigator.
 */
class ManageTeammatesPresenter(
  navigator: AppNavigator,
  private val userManager: UserManager,
  private val collaboratorManager: CollaboratorManager
) : BasePresenter<ManageTeammatesView, ManageAction>(ManageAction.Dismiss) {
  /**
   * Holds the latest unfiltered list; as a BehaviorSubject it keeps its last value, so the update
   * and delete paths can read it through value at any time.
   */
  private val teammatesSubject = BehaviorSubject.create<List<Teammate>>()

  /**
   * [Teammate] list that loaded from backend
   */
  private var teammates = listOf<Teammate>()

  /**
   * [Teammate] list that changes permission
   */
  private var pendingTeammates = mutableListOf<Teammate>()

  override fun bind (renderer: ManageTeammatesView) {
    super.bind(renderer)

    userManager.getUserStream()
      .autoDispose(renderDisposable)
      .subscribe {
        // Every new user value re-emits its custodyEnabled flag as a Custody action.
        emitState(ManageAction.Custody(it.custodyEnabled))
      }

    // Create the list of teammates from the User information and the Collaborator List
      Observable.combineLatest(
        userManager.getUserStream(),
        collaboratorManager.collaborators().toObservable(),
        BiFunction<User, Either<*, List<Collaborator>>, List<Teammate>> { first, second -> UsersAndCollaboratorsMapper.invoke(first, second) })
        .observeOn(AndroidSchedulers.mainThread())
        .autoDispose(renderDisposable)
        .subscribe({
          // combineLatest rebuilds the whole list whenever either the user or the collaborator
          // result changes, once both have produced a value.
          teammatesSubject.onNext(it)
          // The snapshot holds its own Teammate copies rather than the instances pushed into the
          // subject.
          teammates = it.map {
            it.copy()
          }
        }, {
          // An error ends the combined stream, and the list shown is set to empty.
          teammatesSubject.onNext(listOf())
        })

    // Filter by Name
      Observable.combineLatest(
        teammatesSubject,
        renderer.filterNameChanges().debounce(300, TimeUnit.MILLISECONDS),
        BiFunction<List<Teammate>, String, List<Teammate>> {first: List<Teammate>, second: String -> TeammateFilter.invoke(first, second) })
        .observeOn(AndroidSchedulers.mainThread())
        .autoDispose(renderDisposable)
        .subscribe {
          // Emits only once both the subject and the filter text have a value; the text is taken
          // 300 ms after it stops changing, and each new teammate list is filtered with the latest
          // text.
          emitState(ManageAction.Teammates(it))
        }

    renderer.secondaryClicks()
      .autoDispose(renderDisposable)
      .subscribe {
        // Keeps at most one pending entry per uaid: an earlier entry for the same teammate is
        // replaced by the newest one.
        pendingTeammates.removeIf {  item -> item.uaid == it.uaid }
        pendingTeammates.add(it)
      }

    // Update teammates
    renderer.primaryClicks()
      .autoDispose(renderDisposable)
      .subscribe {
        // The click only emits a confirmation action; no server call is made here.
        emitState(ManageAction.ConfirmUpdate(it))
      }

    // Get permissionChanges
    renderer.updateRequests()
      .flatMap {
        // Each permission flag maps to one request field. On success the server's response is
        // dropped and the requested Teammate is passed on as Right, while a Left goes through
        // unchanged; flatMap lets several requests be in flight at once.
        collaboratorManager.updateCollaboratorPermissions(it.uaid, ManageTeammatesRequest(
          allowAdmin = it.permission.admin,
          allowAlterSafe = it.permission.alterSafe,
          allowApprover = it.permission.approver,
          allowDeposits = it.permission.deposits,
          allowTrading = it.permission.trading,
          allowWithdrawals = it.permission.withdrawals
        )).map {either ->
          when(either) {
            is Either.Right -> Either.Right(it)
            is Either.Left -> either
          }
        }.toObservable()
      }
      .observeOn(AndroidSchedulers.mainThread())
      .autoDispose(renderDisposable)
      .subscribe {
        when(it) {
          is Either.Right -> {
            // When owner user is updated, refresh the current user
            if(it.rightValue.ownerUser) {
              // Only the owner row triggers userManager.current(); its result is discarded here.
              userManager.current().autoDispose(renderDisposable).subscribe()
            }

            // The snapshot is reset from the subject's latest unfiltered list, not patched with
            // the updated teammate alone.
            teammates = teammatesSubject.value!!.map {
              it.copy()
            }

            emitState(ManageAction.UpdatedTeammates(it.rightValue))
          }
          is Either.Left -> {
            // Every Left becomes a bare Error action, with no failure detail.
            emitState(ManageAction.Error())
          }
        }
      }

    renderer.clearClicks()
      .autoDispose(renderDisposable)
      .subscribe {
        // A clear click only emits DeleteTeammate; nothing is sent to the server here.
        emitState(ManageAction.DeleteTeammate(it))
      }


    renderer.deleteRequests()
      .flatMap {
        // Approval rules are fetched again for each delete request and paired with the teammate,
        // so the subscriber can choose the custody flag.
        collaboratorManager.approvalRules()
          .toObservable()
          .map { either ->
            if (either is Either.Right) {
              // data is for deciding you should to enable custody or not
              // and teammate is for updating custody
              Either.Right(either.rightValue to it)
            } else {
              // A Left is passed on unchanged and becomes an Error action below.
              either
            }
          }
      }
      .observeOn(AndroidSchedulers.mainThread())
      .autoDispose(renderDisposable)
      .subscribe {
        when(it) {
          is Either.Right -> {
            (it.rightValue as Pair<ApprovalRulesResponse, Teammate>).let {(approveRule, teammate) ->
              if(approveRule.data.isEmpty()) {
                // we should disable custody
                updateTeammate(teammate, false)
              } else {
                // Example: rules requiring 1 and 3 approvals give 3; with exactly 3 approvers in
                // the snapshot custody is enabled, while 2 or 4 disable it.
                val requireApproval = approveRule.data.maxOf { it.requiredApprovals }
                // Counts from the snapshot, which at this point still holds the requested teammate
                // and includes the signed-in user's own row.
                val approverUser = teammates.count { it.permission.approver }

                if(requireApproval == approverUser) {
                  // we should enable custody
                  updateTeammate(teammate, true)
                } else {
                  // we should disable custody
                  updateTeammate(teammate, false)
                }
              }
            }
          }
          is Either.Left -> {
            emitState(ManageAction.Error())
          }
        }
      }
  }

  /**
   * update teammate approval for enabling or disabling custody
   */
  private fun updateTeammate(teammate: Teammate, custody:Boolean) {
    // A removal the server accepted is reported as DeletedTeammate, a refused one as Error. The
    // removed teammate is then taken out of the snapshot, the pending list and the subject.
    collaboratorManager.updateCollaborator(teammate.uaid, ManageTeammatesRequest(overrideApproverCount = custody))
      .observeOn(AndroidSchedulers.mainThread())
      .autoDispose(renderDisposable)
      .subscribe(
        { either ->
          if (either.isLeft) return@subscribe emitState(ManageAction.Error())
          emitState(ManageAction.DeletedTeammate(teammate))

          teammates = teammates.withoutTeammate(teammate)
          pendingTeammates = pendingTeammates.withoutTeammate(teammate)
          // Pushing the reduced list into the subject re-runs the name filter, which emits a new
          // Teammates action without that row.
          teammatesSubject.onNext(teammatesSubject.value!!.withoutTeammate(teammate))
        },
        {
          // A stream error is reported the same way as a Left result.
          emitState(ManageAction.Error())
        }
      )
  }

  private fun List<Teammate>.withoutTeammate(teammate: Teammate): MutableList<Teammate> {
    // Returns a new list with every entry of that uaid removed; the receiver is left unchanged,
    // and when nothing matches the result is a plain copy.
    return toMutableList().apply { removeIf { it.uaid == teammate.uaid } }
  }

  interface Factory {
    fun create(navigator: AppNavigator): ManageTeammatesPresenter
  }
}
