/*
 * Keeps a persistent task queue on disk. Each task is stored as JSON in its own file, named by a
 * random UUID storage id, and one inventory file holds a JSON list of lightweight metadata for
 * every queued task. Each method rereads the inventory from storage, changes it and writes it
 * back, and is synchronized on the instance, so these read-modify-write cycles never interleave
 * within one instance. Expiry cleanup selects old, ungrouped entries and removes each one through
 * the same delete path used by callers.
 */
package unnamed

import io.customer.sdk.queue.type.QueueTask
import io.customer.sdk.queue.type.QueueTaskMetadata
import io.customer.sdk.queue.type.QueueTaskRunResults
import java.util.Date
import java.util.UUID
import java.util.concurrent.TimeUnit

class PersistentTaskQueue(
    val sdkConfig: SdkConfig,
    val fileStorage: FileStorage,
    val jsonAdapter: JsonAdapter,
    val dateUtil: DateUtil,
    val logger: Logger
) : TaskQueue {

    @Synchronized
    override fun addTask(
        type: String,
        data: String,
        groupStart: TaskType?,
        blocking: List<TaskType>?
    ): QueueModifyResult {
        // No in-memory copy is kept, so the inventory file is the only shared state between calls.
        val inventory = getInventory().toMutableList()

        // The status before the change is returned on every failure path, so callers see the old
        // count.
        val currentQueueStatus = QueueStatus(
            maxTasksInStorage = sdkConfig.maxQueueSize,
            numTasksInQueue = inventory.size
        )

        // The random storage id names both the task file and the matching inventory entry.
        val task = QueueTask(
            storageId = UUID.randomUUID().toString(),
            type = type,
            data = data,
            runResults = QueueTaskRunResults(0)
        )
        // The task is written to its own file first; only then is it added to the inventory.
        val taskJson = jsonAdapter.toJson(task)
        val addToDiskSuccess = fileStorage.write(InventoryFileLocator.TaskFile(task.storageId), taskJson)
        if (!addToDiskSuccess) {
            logger.error("error trying to add new queue task to queue. $task")
            return QueueModifyResult(
                success = false,
                newQueueStatus = currentQueueStatus
            )
        }

        // Group and blocking types are stored as their toString values, and null stays null. The
        // timestamp is what deleteExpiredTasks compares against.
        val queueInventoryItem = QueueTaskMetadata(
            storageId = task.storageId,
            type = task.type,
            groupStart = groupStart?.toString(),
            blocking = blocking?.map { ti -> ti.toString() },
            createdTimestamp = dateUtil.now()
        )
        inventory += queueInventoryItem

        val newQueueStatus = QueueStatus(
            maxTasksInStorage = sdkConfig.maxQueueSize,
            numTasksInQueue = inventory.size
        )

        val updateInventorySuccess = saveInventory(inventory)
        if (updateInventorySuccess) {
            return QueueModifyResult(
                success = true,
                newQueueStatus = newQueueStatus
            )
        } else {
            // At this point the task file written above is left on disk while the result reports
            // failure.
            logger.error("error trying to add new queue task to inventory. task: $task, inventory item: $queueInventoryItem")
            return QueueModifyResult(
                success = false,
                newQueueStatus = currentQueueStatus
            )
        }
    }

    @Synchronized
    override fun deleteTask(taskStorageId: String): QueueModifyResult {
        val queueInventory = getInventory().toMutableList()
        val currentQueueStatus = QueueStatus(
            maxTasksInStorage = sdkConfig.maxQueueSize,
            numTasksInQueue = queueInventory.size
        )

        // Every entry with this id is removed. If none match, the unchanged inventory is still
        // saved and the file delete still runs.
        queueInventory.removeAll { it.storageId == taskStorageId }

        // The task file is only deleted once the updated inventory has been saved.
        if (saveInventory(queueInventory) && fileStorage.delete(InventoryFileLocator.TaskFile(taskStorageId))) {
            return QueueModifyResult(
                success = true,
                newQueueStatus = QueueStatus(
                    maxTasksInStorage = sdkConfig.maxQueueSize,
                    numTasksInQueue = queueInventory.size
                )
            )
        } else {
            logger.error("error trying to delete task with storage id: $taskStorageId from queue")
            // This count is from before the delete, even when only the file delete failed after
            // the inventory was saved.
            return QueueModifyResult(
                success = false,
                newQueueStatus = currentQueueStatus
            )
        }
    }

    @Synchronized
    override fun saveRunResults(taskStorageId: String, runResults: QueueTaskRunResults): Boolean {
        // Only the task file is rewritten with the new run results. The inventory entry is not
        // touched.
        val task = this.get(taskStorageId) ?: return false

        val updatedTask = task.copy(runResults = runResults)

        val taskJson = jsonAdapter.toJson(updatedTask)
        return fileStorage.write(InventoryFileLocator.TaskFile(updatedTask.storageId), taskJson)
    }

    @Synchronized
    override fun getInventory(): List<QueueTaskMetadata> {
        // A missing inventory file yields an empty queue.
        val inventoryJson = fileStorage.read(InventoryFileLocator.DefaultInventoryFile()) ?: return emptyList()

        // An inventory that cannot be parsed is treated as empty.
        val inventory: List<QueueTaskMetadata>? = try {
            jsonAdapter.fromJsonList(inventoryJson)
        } catch (e: Exception) {
            null
        }
        return inventory ?: emptyList()
    }

    @Synchronized
    override fun deleteExpiredTasks(): List<QueueTaskMetadata> {
        logger.debug("deleting expired tasks from the queue")
        val deleted = mutableSetOf<QueueTaskMetadata>()

        // Cutoff is now minus the expiration in milliseconds. For example, with an expiration of
        // 3600 s and a current time of 10,000,000 ms, the cutoff is 6,400,000 ms.
        val expiredDate = with(Date().time - TimeUnit.SECONDS.toMillis(sdkConfig.queueTaskExpirationInSeconds.toLong())) {
            Date(this)
        }
        logger.debug("deleting tasks older then $expiredDate, current time is: ${Date()}")

        getInventory().filterNot {
            // Entries that start a group are never expired here.
            it.groupStart != null
        }.forEach { task ->
            if (task.createdTimestamp.time < expiredDate.time) {
                deleted.add(task)
            }
        }

        logger.debug("deleting ${deleted.size} tasks. \n Tasks: $deleted")
        // Each call rereads and rewrites the inventory. The nested synchronized call works because
        // JVM monitors are reentrant. Results are ignored, so the returned list includes tasks
        // whose deletion failed.
        deleted.forEach { deleteTask(it.storageId) }

        return deleted.toList()
    }

    @Synchronized
    fun saveInventory(inventory: List<QueueTaskMetadata>): Boolean {
        // The whole inventory file is overwritten with the given list.
        val inventoryJson = jsonAdapter.toJson(inventory)
        return fileStorage.write(InventoryFileLocator.DefaultInventoryFile(), inventoryJson)
    }

    @Synchronized
    override fun get(taskStorageId: String): QueueTask? {
        val taskJson = fileStorage.read(InventoryFileLocator.TaskFile(taskStorageId)) ?: return null

        // A task file that cannot be parsed is treated as missing.
        return try {
            jsonAdapter.fromJson<QueueTask>(taskJson)
        } catch (e: Exception) {
            null
        }
    }
}
