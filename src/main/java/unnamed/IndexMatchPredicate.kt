package unnamed

/**
 * Matches the index of the currently selected order type.
 */
class IndexMatchPredicate(
    private val presenter: OrderPresenter3
) : (Int) -> Boolean {

    /**
     * orderType is read on every call, so results follow later selection changes.
     */
    override operator fun invoke(index: Int): Boolean = index == presenter.orderType.value
}
