package unnamed

// Holds a block that runs with an [or] receiver
class BlockWrapper(
    val block: or.() -> Unit
)
