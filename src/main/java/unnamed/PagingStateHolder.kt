package unnamed

/**
 * Holds the paging state: the current anchor key, the current load state
 * and whether another page may follow.
 */
class PagingStateHolder(
    /** Number of items per page. */
    val pageSize: Int = 10,
) {
    /** Key of the current anchor; starts out empty. */
    val anchorKey: Ae<Option<Long>> = Ae.createDefault(Option.fromNullable<Long>(null))

    /** Current load state. Starts as [LoadState.REFRESH]. */
    val loadState: Ae<LoadState> = Ae.createDefault(LoadState.REFRESH)

    /** Whether another page exists after the current one. */
    val hasMore: Ae<Boolean> = Ae.createDefault(true)
}
