/*
 * resolveService queries the registry with an empty set and throws NullPointerException citing
 * expression on null; buildClassName appends the type name and then the suffix to builder.
 */
package unnamed

object ServiceResolver {
  @JvmStatic
  fun resolveService(registry: dk0, type: Class<*>, name: String, expression: String): H60 {
    val h: H60? = registry.c(type, emptySet(), name)
    if (h == null) throw NullPointerException("$expression must not be null")
    return h
  }

  @JvmStatic
  fun buildClassName(type: Class<*>, builder: StringBuilder, suffix: String): String {
    builder.append(type.name)
    return builder.append(suffix).toString()
  }
}
