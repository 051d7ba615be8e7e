/*
 * Picks body converters by declared type. Request types assignable to hH0 pass through unchanged.
 * Response types either pass vI0 through, buffer it into a wI0, or close it and yield null or
 * Unit. Each converter is a stateless singleton in its companion instance, and
 * unitConverterAvailable is the only mutable state.
 */
package unnamed

import java.lang.reflect.Type

class ConverterFactory : Vr.a() {
  /**
   * Cleared the first time the Unit comparison throws NoClassDefFoundError, so later calls skip
   * that comparison and return null.
   */
  var unitConverterAvailable = true

  override fun a(
    type: Type,
    parameterAnnotations: Array<Annotation>,
    methodAnnotations: Array<Annotation>,
    retrofit: MI0
  ): Vr<*, hH0>? {
    // Hb1.e reduces the possibly generic type to a class for the assignability test; any other raw
    // type yields null.
    val rawType = Hb1.e(type)
    return if (hH0::class.java.isAssignableFrom(rawType)) {
      RequestBodyPassthroughConverter.instance
    } else {
      null
    }
  }

  override fun b(
    type: Type,
    annotations: Array<Annotation>,
    retrofit: MI0
  ): Vr<vI0, *>? {
    return when {
      type == vI0::class.java -> {
        // With an IW0 annotation the body is returned as is; without it the body goes through
        // BufferedResponseBodyConverter.
        if (Hb1.h(annotations, IW0::class.java)) {
          ResponseBodyPassthroughConverter.instance
        } else {
          BufferedResponseBodyConverter.instance
        }
      }
      type == Void::class.java -> VoidResponseConverter.instance
      // vI0 and Void are matched first, so this flag only gates the Unit comparison; every
      // unmatched type returns null.
      unitConverterAvailable -> try {
        if (type == Unit::class.java) UnitResponseConverter.instance else null
      } catch (e: NoClassDefFoundError) {
        unitConverterAvailable = false
        null
      }
      else -> null
    }
  }

  class ResponseBodyPassthroughConverter : Vr<vI0, vI0> {
    override fun convert(value: vI0) = value

    companion object {
      val instance = ResponseBodyPassthroughConverter()
    }
  }

  class BufferedResponseBodyConverter : Vr<vI0, wI0> {
    override fun convert(value: vI0): wI0 {
      try {
        // Copies the body's f() source into a new ih, and the finally block closes the original
        // body even if that copy throws.
        val content = ih().apply {
          value.f().p0(this)
        }
        return wI0(value.c(), value.a(), content)
      } finally {
        value.close()
      }
    }

    companion object {
      val instance = BufferedResponseBodyConverter()
    }
  }

  class VoidResponseConverter : Vr<vI0, Void?> {
    override fun convert(value: vI0): Void? {
      // The body is closed without being read, since the result is always null.
      value.close()
      return null
    }

    companion object {
      val instance = VoidResponseConverter()
    }
  }

  class UnitResponseConverter : Vr<vI0, Unit> {
    override fun convert(value: vI0) {
      // Same as the Void case, but yields Unit for callers typed on Unit.
      value.close()
      return Unit
    }

    companion object {
      val instance = UnitResponseConverter()
    }
  }

  class RequestBodyPassthroughConverter : Vr<hH0, hH0> {
    override fun convert(value: hH0) = value

    companion object {
      val instance = RequestBodyPassthroughConverter()
    }
  }

  class ToStringConverter : Vr<Any, String> {
    override fun convert(value: Any) = value.toString()

    companion object {
      val instance = ToStringConverter()
    }
  }
}
