package unnamed

class ContextElementAdapter(
    val holder: ListenerCallback,
) : FocusModifierNode {

    // Reads the current element from the scope and stores it in the holder.
    override fun bindScope(scope: ModifierNode) {
        // The cast throws if the scope has no ContextElement under this key.
        val element = scope.getLocal(ContextElement.Key.instance) as ContextElement
        holder.value = element
    }
}
