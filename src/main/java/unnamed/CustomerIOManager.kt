/*
 * Extends AppManager with identify, which ties an email to a map of attributes.
 */
package unnamed

/**
 * The customer-messaging service: who the app's user is, for the messages sent to them.
 */
interface CustomerIOManager : AppManager {
    fun identify(email: String, attributes: Map<String, Any>)
}
