/*
 * Declares nothing beyond implementing LockupStore.
 */
package unnamed

class DefaultLockupStore : LockupStore
