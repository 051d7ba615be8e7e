package unnamed

import com.jakewharton.rxrelay2.BehaviorRelay

/**
 * Holds the paging state: the current anchor key, the current load state
 * and whether another page may follow.
 */
class PagingStateHolder(
    /** Number of items per page. */
    val pageSize: Int = 10,
) {
    /** Key of the current anchor; starts out empty. */
    val anchorKey: BehaviorRelay<Option<Long>> = BehaviorRelay.createDefault(Option.fromNullable<Long>(null))

    /** Current load state. Starts as [LoadState.REFRESH]. */
    val loadState: BehaviorRelay<LoadState> = BehaviorRelay.createDefault(LoadState.REFRESH)

    /** Whether another page exists after the current one. */
    val hasMore: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(true)
}
