/*
 * Shows text as one bullet per character, with an identity offset mapping so cursor positions
 * match.
 */
package unnamed

class PasswordMasker: TextTransformation {

    val bullet: Char = '\u2022'

    override fun transform(text: AnnotatedText): TransformedText {
        // The mask has exactly the input's length, which is what keeps the identity mapping valid.
        val mask = bullet.toString().repeat(text.text.length)
        return TransformedText(AnnotatedText(mask), OffsetMapping.Identity)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is PasswordMasker) return false

        if (bullet != other.bullet) return false

        return true
    }

    override fun hashCode(): Int {
        return bullet.hashCode()
    }
}
