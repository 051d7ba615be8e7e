/*
 * Returns the RegistryEntry stored under its simple class name, or, when it is absent or of
 * another type, calls onMissing and returns RegistryEntry(0).
 */
package unnamed

class SingletonProvider(val registry: ServiceLocator) : Function0<RegistryEntry> {
   override fun invoke(): RegistryEntry {
      val stored = registry.entries.get(RegistryEntry::class.java.simpleName)
      var entry = stored as? RegistryEntry
      if (entry == null) {
         entry = RegistryEntry(0)
         registry.dependencies.fallbackHandler.value.onMissing()
      }
      return entry
   }
}
