package unnamed

/**
 * A runtime permission the app asks for: its manifest name (also the key of its stored answer)
 * and the request code its system prompt is started with.
 */
class RuntimePermission(val name: String, val requestCode: Int)
