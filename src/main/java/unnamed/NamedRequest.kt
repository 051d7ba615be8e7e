/*
 * Request that holds a name and passes 0 to its base request's constructor.
 */
package unnamed

class NamedRequest(val name: String) : BaseRequest(0)
