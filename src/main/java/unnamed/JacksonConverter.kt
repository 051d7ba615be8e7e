/*
 * Decodes bytes into an E by passing them and the class's Java counterpart to
 * ObjectMapper.readValue.
 */
package unnamed

import com.fasterxml.jackson.databind.ObjectMapper
import kotlin.jvm.java
import kotlin.reflect.KClass

internal class JacksonConverter<E : Any>(private val jackson: ObjectMapper, private val clazz: KClass<E>) : ByteDecoder<E> {

    override fun decode(bytes: ByteArray): E {
        return jackson.readValue(bytes, clazz.java)
    }

}
