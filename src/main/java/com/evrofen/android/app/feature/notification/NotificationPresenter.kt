package com.evrofen.android.app.feature.notification

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import unnamed.BasePresenter
import unnamed.CompletableFactory
import unnamed.DisposeScopes
import unnamed.Navigator
import unnamed.NotificationView
import unnamed.PushMessage
import unnamed.Repository
import unnamed.Schedulers
import unnamed.ScopedSingle
import unnamed.WorkSchedulers

/**
 * The presenter starts from Default(), which means loading is true and there is no error until the
 * repository read completes.
 */
class NotificationPresenter @AssistedInject constructor(
    @Assisted navigator: Navigator,
    pushRepository: Repository<PushMessage>,
) : BasePresenter<NotificationView, NotificationState>(NotificationState.Default()) {

    private val pushRepository: Repository<PushMessage> = pushRepository

    override fun bind(renderer: NotificationView) {
        super.bind(renderer)

        // The repository read runs on the background scheduler, and its result is delivered on the
        // main thread so render can touch views.
        val messagesSingle = CompletableFactory.fromCallable { pushRepository.all() }
            .subscribeOn(WorkSchedulers.background)
            .observeOn(Schedulers.mainThread())
        (DisposeScopes.autoDispose(
            renderDisposable,
            messagesSingle,
            "this.`as`(AutoDispose.autoDisposable(provider))",
        ) as ScopedSingle<List<PushMessage>>)
            .subscribe { messages ->
                emitState(NotificationState.Default(loading = false))
                // Loading is cleared before the list is sent, so the spinner hides even when the
                // list is empty. This path never sets an error.
                emitState(NotificationState.SetMessages(messages))
            }
    }

    @AssistedFactory
    interface Factory {
        fun create(navigator: Navigator): NotificationPresenter
    }
}
