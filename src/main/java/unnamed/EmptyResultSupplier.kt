package unnamed

/**
 * Creates a relay whose initial value is [EmptyEvent.instance].
 */
val emptySupplier = {
    BehaviorRelay.createDefault<EmptyEvent>(EmptyEvent.instance)
}
