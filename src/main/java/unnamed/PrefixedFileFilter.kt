package unnamed

import java.io.File
import java.io.FilenameFilter

/**
 * Accepts file names that start with the owner's prefix, except temporary files.
 */
class PrefixedFileFilter(val owner: FileStore) : FilenameFilter {
    override fun accept(dir: File?, fileName: String): Boolean {
        // dir is ignored. With prefix "log", "log1" passes but "log1.tmp" fails.
        return fileName.startsWith(owner.prefix) && !fileName.endsWith(".tmp")
    }
}
