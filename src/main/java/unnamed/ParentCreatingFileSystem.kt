package unnamed

import java.io.IOException

/**
 * This [FileSystem] implementation extends [ForwardingFileSystem], and ensures that
 * the parent directories of the file argument passed to [sink] are made before delegating to
 * the super method.
 *
 * @param delegate The [FileSystem] to delegate calls to.
 */
class ParentCreatingFileSystem(delegate: FileSystem) : ForwardingFileSystem(delegate) {

    @Throws(IOException::class)
    override fun sink(file: Path): Sink {
        // A file with no parent needs no directories created.
        file.parent()?.let { start ->
            // Collect the current parent and every path above it which does not exist yet.
            val parents = ArrayDeque<Path>()
            var dir: Path? = start
            // addFirst reverses the upward walk, so each directory is created after its parent.
            // With only a present, a/b/c/f creates a/b, then a/b/c.
            while (dir != null && !exists(dir)) {
                parents.addFirst(dir)
                dir = dir.parent()
            }
            // Create each parent directory which does not yet exist.
            parents.forEach { createDirectory(it) }
        }
        return super.sink(file)
    }
}
