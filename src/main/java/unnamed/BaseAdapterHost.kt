/*
 * Holders push clicks into itemClicks, and consumers filter and map that stream. FilterFunction
 * and MapFunction wrap Kotlin lambdas as RxJava's Predicate and Function.
 */
package unnamed

import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import io.reactivex.subjects.PublishSubject

/**
 * BaseAdapter whose holders report row clicks: each click goes out on itemClicks as an ItemEvent.
 */
abstract class BaseAdapterHost<T> : BaseAdapter<T>() {

    /**
     * A PublishSubject replays nothing, so a subscriber receives only the clicks made after it
     * subscribes.
     */
    val itemClicks: PublishSubject<ItemEvent> = PublishSubject.create()

    /** A Kotlin test used as the filter of a click stream. */
    class FilterFunction<E : Any>(private val test: (E) -> Boolean) : Predicate<E> {
        override fun test(event: E): Boolean = test.invoke(event)
    }

    /** A Kotlin mapping used as the map of a click stream. */
    class MapFunction<E : Any, R : Any>(private val mapping: (E) -> R) : Function<E, R> {
        override fun apply(event: E): R = mapping(event)
    }
}
