/*
 * Describes where inventory data lives on disk. resolveIn gives a directory below a base path, and
 * fileName gives the file's name separately.
 */
package unnamed

import java.io.File

sealed interface InventoryFileLocator {
    fun resolveIn(existingPath: File): File
    val fileName: String

    class DefaultInventoryFile : InventoryFileLocator {
        /**
         * For a base "/data" this gives "/data/queue", and the name is always "inventory.json".
         */
        override fun resolveIn(existingPath: File) = File(existingPath, "queue")
        override val fileName: String
            get() = "inventory.json"
    }

    /**
     * For a base "/data" and fileId "a1" this gives "/data/queue/tasks" and "a1.json". The id is
     * put into the name as given.
     */
    class TaskFile(val fileId: String) : InventoryFileLocator {
        override fun resolveIn(existingPath: File) = File(File(existingPath, "queue"), "tasks")
        override val fileName: String
            get() = "$fileId.json"
    }
}
