/*
 * Loads every stored push message for the notification screen and turns the outcome into
 * NotificationState emissions. bind calls the base bind first, then reads the CollectionStore on
 * an I/O thread and delivers the result on the main thread. AutoDispose ties the subscription to
 * renderDisposable, so it is disposed along with it. The navigator is supplied through the
 * assisted Factory at creation time, while the store is injected.
 */
package com.evrofen.android.app.feature.notification

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import com.uber.autodispose.AutoDispose
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import unnamed.BasePresenter
import unnamed.CollectionStore
import unnamed.AppNavigator
import unnamed.NotificationView
import unnamed.PushMessage

class NotificationPresenter @AssistedInject constructor(
    @Assisted navigator: AppNavigator,
    pushRepository: CollectionStore<PushMessage>,
) : BasePresenter<NotificationView, NotificationState>(NotificationState.Default()) {

    private val pushRepository: CollectionStore<PushMessage> = pushRepository

    override fun bind(renderer: NotificationView) {
        super.bind(renderer)

        // fromCallable defers the all() call until subscription, so the read runs on the io
        // scheduler instead of inside bind.
        val messagesSingle = Single.fromCallable { pushRepository.all() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        messagesSingle.`as`(AutoDispose.autoDisposable(renderDisposable))
            .subscribe({ messages ->
                emitState(NotificationState.Default(loading = false))
                emitState(NotificationState.SetMessages(messages))
            }, {
                // On failure only the loading flag is cleared. Default carries no error text here,
                // so no toast appears.
                emitState(NotificationState.Default(loading = false))
            })
    }

    @AssistedFactory
    interface Factory {
        fun create(navigator: AppNavigator): NotificationPresenter
    }
}
