package unnamed

/**
 * Adapts a TestFunction to FilterPredicate; test returns the function's result unchanged.
 */
class PredicateAdapter3(val predicate: TestFunction) : FilterPredicate {
    override fun test(o: Any?): Boolean {
        return predicate(o)
    }
}
