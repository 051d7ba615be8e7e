/*
 * Holds one email send's recipient, data and identifiers; transactionalMessageId defaults to 14.
 */
package unnamed

data class EmailSendRequest(
    val to: String,
    val transactionalMessageId: Int = 14,
    val messageData: MessageData,
    val identifiers: Identifiers
)
