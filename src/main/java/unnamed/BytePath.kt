/*
 * Wraps a path kept as an Xh value and derives path operations from it. segments cuts the part
 * after the root at each separator, and parent picks a shorter path or null from where the first
 * separator sits and whether volumeLetter finds a letter. Strings reach PathInternals through an
 * ih buffer, and equality, hashing and ordering all defer to the wrapped bytes.
 */
package unnamed

import java.io.File
import java.nio.file.Path
import java.nio.file.Paths
import org.codehaus.mojo.animal_sniffer.IgnoreJRERequirement

class BytePath(val bytes: Xh) : Comparable<BytePath> {
    /** The parts after the root, split at '/' (47) and '\' (92). */
    val segments: ArrayList<Xh>
        get() {
            val segments = ArrayList<Xh>()

            // With no root (rootLength gives -1) the scan starts at 0, and a backslash at the
            // rootLength position is stepped over so the scan begins after it.
            var i = PathInternals.rootLength(this)
            val path = this.bytes
            if (i == -1) {
                i = 0
            } else if (i < path.d() && path.j(i) == 92.toByte()) {
                i++
            }
            val size = path.d()
            // j marks where the current segment began, and each separator closes the segment from
            // j up to it and moves j past it.
            var j = i
            while (i < size) {
                if (path.j(i) == 47.toByte() || path.j(i) == 92.toByte()) {
                    segments.add(path.o(j, i))
                    j = i + 1
                }
                i++
            }
            // Text after the last separator forms the final segment, while a trailing separator
            // leaves j at the end so nothing more is added.
            if (j < path.d()) {
                segments.add(path.o(j, path.d()))
            }
            return segments
        }

    /** This path without its last segment, or null when there is none to remove. */
    val parent: BytePath?
        get() {
            val dot = PathInternals.DOT
            val path = this.bytes
            // DOT, SLASH, BACKSLASH and paths passing the DOT_DOT test have no parent and end in
            // null.
            if (path != dot) {
                val slash = PathInternals.SLASH
                if (path != slash) {
                    val backslash = PathInternals.BACKSLASH
                    if (path != backslash) {
                        val dotDot = PathInternals.DOT_DOT
                        if (!(path.n(path.d() - dotDot.a.size, dotDot, dotDot.a.size) && (path.d() == 2 || path.n(path.d() - 3, slash, 1) || path.n(path.d() - 3, backslash, 1)))) {
                            var j = Xh.l(path, slash)
                            if (j == -1) {
                                j = Xh.l(path, backslash)
                            }
                            // With a volume letter and the separator at 2, the first three
                            // positions are kept unless that is already the whole path, which ends
                            // in null.
                            if (j == 2 && volumeLetter != null) {
                                if (path.d() != 3) {
                                    return BytePath(Xh.p(path, 0, 3, 1))
                                }
                            } else {
                                // A separator at 1 in a path that begins with a backslash gives
                                // null.
                                if (j == 1) {
                                    if (path.n(0, backslash, backslash.d())) {
                                        return null
                                    }
                                }
                                // With no separator but a volume letter, a two-position path has
                                // no parent and a longer one keeps its first two positions.
                                if (j == -1 && volumeLetter != null) {
                                    return if (path.d() == 2) {
                                        null
                                    } else {
                                        BytePath(Xh.p(path, 0, 2, 1))
                                    }
                                }
                                // Otherwise, no separator gives DOT, a separator at 0 keeps only
                                // position 0, and a later one keeps everything before it.
                                return if (j == -1) {
                                    BytePath(dot)
                                } else if (j == 0) {
                                    return BytePath(Xh.p(path, 0, 1, 1))
                                } else {
                                    return BytePath(Xh.p(path, 0, j, 1))
                                }
                            }
                        }
                    }
                }
            }
            return null
        }

    fun resolve(child: String): BytePath {
        // The child is parsed unnormalized from a fresh ih buffer, then handed with this path to
        // PathInternals.resolve.
        val buffer = ih()
        buffer.D0(child)
        return PathInternals.resolve(this, PathInternals.toPath(buffer, false), false)
    }

    override fun compareTo(other: BytePath): Int {
        return this.bytes.compareTo(other.bytes)
    }

    /**
     * Returns this path as an NIO Path.
     */
    @IgnoreJRERequirement
    fun toNioPath(): Path {
        return Paths.get(toString())
    }

    /**
     * The letter before a ':' at the start of a path that has no '/', in either case, or null
     * if there is none.
     */
    val volumeLetter: Char?
        get() {
            val path = this.bytes
            val slash = PathInternals.SLASH
            // Example: C:\x has no slash and a colon (58) at position 1, so it yields 'C', while
            // C:/x has a slash and yields null.
            if (Xh.h(path, slash) == -1 && path.d() >= 2 && path.j(1) == 58.toByte()) {
                // Negative bytes widened to Int fall outside both letter ranges and give null.
                val letter = path.j(0).toInt().toChar()
                if (letter in 'a'..'z') {
                    return letter
                }
                return if (letter in 'A'..'Z') {
                    letter
                } else {
                    null
                }
            }
            return null
        }

    override fun equals(other: Any?): Boolean {
        return other is BytePath && other.bytes == bytes
    }

    override fun hashCode() = bytes.hashCode()

    fun toFile(): File = File(toString())
    override fun toString(): String = bytes.s()

    companion object {
        /** The platform-specific name separator. "/" on Unix-like systems and "\" on Windows.  */
        @JvmField
        val SEPARATOR: String = File.separator

        /**
         * @param normalize whether the parsed path is normalized.
         */
        @JvmStatic
        @JvmOverloads
        fun get(path: String, normalize: Boolean = false): BytePath {
            // normalize defaults to false, and the File overload always passes false.
            val buffer = ih()
            buffer.D0(path)
            return PathInternals.toPath(buffer, normalize)
        }

        @JvmStatic
        fun get(file: File): BytePath {
            return get(file.toString(), false)
        }
    }
}
