/*
 * A JSON primitive whose content is the body's toString. Equality and hash use both the content
 * and isString, so the string "1" and the number 1 are not equal.
 */
package unnamed

import kotlinx.serialization.json.JsonPrimitive

class JsonStringLiteral(body: Any, val isString: Boolean) :
    JsonPrimitive() {
    override val content: String = body.toString()

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        // The class check rejects subclasses, so only exact JsonStringLiteral instances can be
        // equal.
        other == null || this::class != other::class -> false
        else -> {
            other as JsonStringLiteral
            if (isString != other.isString) return false
            if (content != other.content) return false
            return true
        }
    }

    override fun hashCode(): Int {
        var result = isString.hashCode()
        result = 31 * result + content.hashCode()
        return result
    }

    /**
     * Only string literals are quoted when printed; any other content prints raw.
     */
    override fun toString(): String =
        if (isString) buildString { JsonStringQuoting.printQuoted(content, this) } else content
}
