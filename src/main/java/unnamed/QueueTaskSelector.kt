/*
 * Picks the next queued task, skipping any task whose d list shares an entry with a growing
 * exclusion set. Each call adds the last task's c to that set, and the set persists across calls
 * until reset clears it.
 */
package unnamed

import io.customer.sdk.queue.type.QueueTaskMetadata

class QueueTaskSelector(val logger: Logger2): QueueTaskQuery {

    data class QueueQueryCriteria(val excludeGroups: MutableSet<String> = mutableSetOf())

    val criteria: QueueQueryCriteria = QueueQueryCriteria()

    override fun selectNext(
        queue: List<QueueTaskMetadata>,
        lastTask: QueueTaskMetadata?
    ): QueueTaskMetadata? {
        /**
         * Returns before the criteria are touched, so with an empty queue lastTask is not
         * recorded.
         */
        if (queue.isEmpty()) return null

        val queryCriteria = criteria.apply {
            lastTask?.c?.let {
                excludeGroups.add(it)
            }
        }

        logger.log("queue querying next task. criteria: $queryCriteria")

        // Skip tasks that belong to any excluded group.
        return queue.firstOrNull { metadata ->
            val excludedItem = metadata.d?.any { queryCriteria.excludeGroups.contains(it) } ?: false
            !excludedItem
        }
    }

    /**
     * Clears the excluded groups so that every task can be selected again.
     */
    override fun reset() {
        logger.log("resetting queue tasks query criteria")
        criteria.excludeGroups.clear()
    }
}
