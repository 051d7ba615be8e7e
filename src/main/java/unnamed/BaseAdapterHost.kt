package unnamed

import io.reactivex.subjects.PublishSubject

/**
 * BaseAdapter whose holders report row clicks: each click goes out on itemClicks as an ItemEvent.
 */
abstract class BaseAdapterHost<T> : BaseAdapter<T>() {

    val itemClicks: PublishSubject<ItemEvent> = PublishSubject.create()
}
