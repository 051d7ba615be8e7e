/*
 * Drives the teammate invite screen by turning renderer input streams into emitted states while
 * bound. Permission toggles flow into the permissions subject, and checked email text flows into
 * selectedEmails. combineLatest over both decides whether sending is enabled. A send click reads
 * the current value of each subject, builds a request and emits InvitationSent or Error. Every
 * subscription is tied to renderDisposable, so all of them end together.
 */
package com.evrofen.android.app.feature.main.account.manage.invite

import com.evrofen.android.R
import com.evrofen.android.client.request.InviteTeammatesRequest
import com.uber.autodispose.AutoDispose
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.BehaviorSubject
import unnamed.CollaboratorManager
import unnamed.EmailValidator
import unnamed.InviteRenderer
import unnamed.AppNavigator
import com.evrofen.android.app.feature.main.account.manage.Permission
import unnamed.BasePresenter
import unnamed.UserManager
import java.util.concurrent.TimeUnit

class InvitePresenter(
  navigator: AppNavigator,
  val userManager: UserManager,
  val collaboratorManager: CollaboratorManager,
) : BasePresenter<InviteRenderer, InviteState>(InviteState.Idle) {

  /**
   * Seeded with a default Permission so combineLatest can emit before the user touches any toggle.
   */
  private val permissions = BehaviorSubject.createDefault(Permission())

  /**
   * Holds at most one address; an empty set means the current input failed the pattern or nothing
   * has been typed yet.
   */
  private val selectedEmails: BehaviorSubject<Set<String>> = BehaviorSubject.createDefault(emptySet())

  override fun bind(renderer: InviteRenderer) {
    super.bind(renderer)
    renderer.permissionChanges().`as`(AutoDispose.autoDisposable(renderDisposable)).subscribe(permissions)
    Observable
      .combineLatest(permissions, selectedEmails, SelectionEmailsCombiner)
      .`as`(AutoDispose.autoDisposable(renderDisposable))
      .subscribe { (selection, emails) ->
        // Sending needs an email and at least one selected permission
        val valid = emails.isNotEmpty() && (selection.admin || selection.trading || selection.deposits || selection.withdrawals || selection.alterSafe || selection.approver)
        emitState(InviteState.EnableSend(valid))
      }

    userManager.getUserStream()
      .`as`(AutoDispose.autoDisposable(renderDisposable))
      .subscribe { emitState(InviteState.Custody(it.custodyEnabled)) }

    renderer.sendClicks()
      .`as`(AutoDispose.autoDisposable(renderDisposable))
      .subscribe {
        // Reads the latest values at click time instead of subscribing, so the request reflects
        // what is on screen at that moment.
        val perm = permissions.value!!
        val emails = selectedEmails.value!!
        val request = with(perm) {
          // Only the first address goes into the request; the email handler below only ever stores
          // a set of size zero or one.
          InviteTeammatesRequest(admin, alterSafe, approver, deposits, trading, withdrawals, emails.first())
        }
        collaboratorManager.inviteCollaborator(request)
          .observeOn(AndroidSchedulers.mainThread())
          .`as`(AutoDispose.autoDisposable(renderDisposable))
          .subscribe({
            // A failed result and a stream error both end in the same generic Error state.
            emitState(if (it.isRight) InviteState.InvitationSent(emails.toList()) else InviteState.Error())
          }, { emitState(InviteState.Error()) })
      }

    renderer.emailChanges()
      .debounce(300, TimeUnit.MILLISECONDS)
      .`as`(AutoDispose.autoDisposable(renderDisposable))
      .subscribe { profileEmail ->
        profileEmail.trim().let {
          if (EmailValidator.pattern.matcher(it).matches()) {
            selectedEmails.onNext(setOf(it))
            emitState(InviteState.EmailError())
          } else {
            selectedEmails.onNext(emptySet())
            emitState(InviteState.EmailError(R.string.common_error_input_email_invalid))
          }
        }
      }
  }

  interface Factory {
    fun create(navigator: AppNavigator): InvitePresenter
  }


  /**
   * Pairs the latest permission and email set so the subscriber above can destructure both.
   */
  private object SelectionEmailsCombiner : BiFunction<Permission, Set<String>, Pair<Permission, Set<String>>> {
    override fun apply(
      t1: Permission,
      t2: Set<String>,
    ): Pair<Permission, Set<String>> = t1 to t2
  }


}
