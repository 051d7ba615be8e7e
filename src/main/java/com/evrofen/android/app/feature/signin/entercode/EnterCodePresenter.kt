/*
 * Signs the user in with the typed code and the email and password from Extra. Each submit click
 * is paired with the latest code and runs userManager.signIn on the io scheduler. The Either
 * result is then handled: success posts the signed-in event and navigates home, and failure shows
 * its error message.
 */
package com.evrofen.android.app.feature.signin.entercode

import com.evrofen.android.app.feature.signin.entercode.EnterCodeActivity.Extra
import com.uber.autodispose.autoDispose
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import unnamed.AppNavigator
import unnamed.BasePresenter
import unnamed.Either
import unnamed.EnterCodeRenderer
import unnamed.EnterCodeState
import unnamed.Event
import unnamed.EventBus
import unnamed.RxSchedulers
import unnamed.UserManager
import unnamed.logError
import unnamed.observeOnMainThread

class EnterCodePresenter @AssistedInject constructor(
  @Assisted navigator: AppNavigator,
  @Assisted private val extra: Extra,
  private val eventBus: EventBus,
  private val userManager: UserManager,
) : BasePresenter<EnterCodeRenderer, EnterCodeState>(
  EnterCodeState(null)
) {

  private val navigator: AppNavigator = navigator

  override fun bind(renderer: EnterCodeRenderer) {
    super.bind(renderer)
    // The credentials are read once per bind and reused for every attempt.
    val email = extra.email
    val password = extra.password
    // withLatestFrom skips clicks that come before any code emission, and flatMapSingle lets a new
    // click start a sign-in while another is still running.
    renderer.clicks()
      .retry()
      .withLatestFrom(renderer.codeChanges(), CodeSelector)
      .flatMapSingle { code ->
        userManager.signIn(email, password, code)
          .subscribeOn(RxSchedulers.io)
      }
      .observeOnMainThread()
      .doOnError { error: Throwable ->
        reduce(ErrorToState(error))
        // After the error is stored and logged, the retry below resubscribes to the whole chain,
        // so later clicks still trigger sign-in.
        logError(error)
      }
      .retry()
      .autoDispose(renderDisposable)
      .subscribe(
        { response ->
          when (response) {
            is Either.Right -> {
              response.rightValue
              // The sign-in event is posted before navigation. Then the home tab opens and this
              // screen closes, in that order.
              eventBus.post(Event.SignedInEvent)
              navigator.openHomeTab()
              navigator.close()
            }
            is Either.Left -> {
              // The new state holds only this message and replaces any earlier one.
              val failureResponse = response.leftValue
              // A failure result shows the server's error message.
              emitState(EnterCodeState(failureResponse.error))
            }
          }
        },
        { error: Throwable ->
          reduce(ErrorToState(error))
          logError(error)
        }
      )
  }

  // PresenterFactory

  @AssistedFactory
  interface EnterCodePresenterFactory {
    fun create(navigator: AppNavigator, extra: Extra): EnterCodePresenter
  }
}
