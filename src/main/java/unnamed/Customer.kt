package unnamed

/**
 * The user a support email is about, sent as the message data of [EmailSendRequest].
 */
data class Customer(
    val firstName: String,
    val lastName: String,
    val email: String,
    val phoneNumber: String
)
