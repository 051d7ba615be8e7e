package unnamed

class ConsumeIfValidLambda(val presenter: CurrencyOrderPresenter) : Function1<Option, Unit> {

    override fun invoke(optional: Option) {
        // Empty options are dropped. A present option is passed on whole, not unwrapped.
        if (optional.isPresent()) {
            this.presenter.observeAddresses().accept(optional)
        }
    }
}
