package unnamed

/**
 * Coroutine body that fetches [request] from [source] and returns the result.
 */
fun fetchInScope(source: SuspendingSource, request: FetchRequest): suspend CoroutineScope.() -> Any? = {
    source.fetch(request)
}
