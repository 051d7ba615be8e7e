package unnamed

/**
 * Callback that ignores its Unit argument and asks the presenter's navigator to refresh.
 */
class RefreshLambda3(val owner: StakingPresenter) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        owner.navigator.refresh()
    }
}
