/*
 * Pairs a platform text-input service with an atomically replaceable current session, which starts
 * out null.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReference

class TextInputState(val platformTextInputService: PlatformTextInputService) {
    val sessionRef = AtomicReference<InputSession?>(null)
}
