/*
 * Groups static helpers: a SHA-256 digest of files, recursive searches through a Dj0 focus tree, a
 * little-endian 16-bit read, small integer state checks, and a lazily created shared Em1. The
 * focus searches branch on the ordinal of m1(). Ordinals 1 and 4 require a focused child from
 * n1(), and J0 lists the children. findNextFocus scans children from the last backwards, while
 * findFirstFocus scans from the first forwards.
 */
package unnamed

import android.content.Context
import android.util.Base64
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

class ViewFocusUtils {

  companion object{
    @JvmField
    var sharedInstance: Em1? = null

    @JvmStatic
    @Throws(NoSuchAlgorithmException::class, IOException::class)
    fun digestFiles(files: List<File>): String {

      // All files feed one digest in list order, so reordering the list changes the result; an
      // empty list hashes no input at all.
      val messageDigest = MessageDigest.getInstance("SHA256")
      val buffer = ByteArray(8192)

      for (file in files) {
        FileInputStream(file).use { fileInputStream ->
          var read: Int
          do {
            // read returns -1 at end of stream, and zero-length reads add nothing to the digest.
            read = fileInputStream.read(buffer)
            if (read > 0) {
              messageDigest.update(buffer, 0, read)
            }
          } while (read != -1)
        }
      }
      // URL-safe Base64 without wrapping or padding turns the 32 digest bytes into 43 characters.
      val encodeToString = Base64.encodeToString(
        messageDigest.digest(), Base64.URL_SAFE or
          Base64.NO_WRAP or
          Base64.NO_PADDING
      )
      return encodeToString
    }

    // Branches on the ordinal of the node's focus state.
    @JvmStatic
    fun findNextFocus(focusNode: Dj0): Dj0? {
      return when (focusNode.m1().ordinal) {
        // Descends only into the last child and returns null when the node has no children.
        3 -> {
          focusNode.J0(true).lastOrNull()?.let { findNextFocus(it) }
        }

        1 -> activeParentNext(focusNode, true)
        4 -> activeParentNext(focusNode, false)
        // Prefers a result from the last child's subtree, falling back to the node itself.
        0, 2, 5 -> {
          val lastChild = focusNode.J0(true).lastOrNull()
          if (lastChild != null) {
            val next = findNextFocus(lastChild)
            if (next != null) {
              return next
            }
          }
          focusNode
        }
        else -> throw NoWhenBranchMatchedException()
      }
    }

    private fun activeParentNext(node: Dj0, returnSelf: Boolean): Dj0? {
      // Ordinals 1 and 4 must have a focused child, so a null n1() is treated as a broken tree.
      val focusedChild = node.n1() ?: throw IllegalStateException("ActiveParent must have a focusedChild")

      return when (focusedChild.m1().ordinal) {
        // Searches the siblings before the focused child. With none, it returns node only if
        // returnSelf is set and E0() is non-null.
        0, 2 -> lastChildBefore(node, focusedChild)
          ?: if (returnSelf && node.E0() != null) node else null
        1 -> findNextFocus(focusedChild) ?: focusedChild
        3, 5 -> throw IllegalStateException("ActiveParent must have a focusedChild")
        // Looks inside the focused child first, then at the siblings before it, then at node
        // itself under the same returnSelf rule.
        4 -> findNextFocus(focusedChild) ?: (lastChildBefore(node, focusedChild)
          ?: if (returnSelf && node.E0() != null) node else null)
        else -> throw NoWhenBranchMatchedException()
      }
    }

    private fun lastChildBefore(node: Dj0, focused: Dj0): Dj0? {
      var check = false
      val children = node.J0(false)
      // check turns on after passing focused, so only the earlier children are searched. Example:
      // for [A, B, C] with C focused, B is tried and then A.
      var i = children.size - 1

      while (i >= 0) {
        if (check) {
          val findNextFocus = findNextFocus(children[i])
          if (findNextFocus != null) {
            return findNextFocus
          }
        }
        if (children[i] == focused) {
          check = true
        }
        i--
      }
      return null
    }

    @JvmStatic
    fun readShortLE(i: Int, bytes: ByteArray): Int {
      // Masking with 0xff stops negative bytes from sign-extending. Example: bytes 0x34, 0x12 give
      // 0x1234. i + 1 must be within the array.
      return (bytes[i].toInt() and 0xff) or ((bytes[i + 1].toInt() and 0xff) shl 8)
    }

    @JvmStatic
    fun findFirstFocus(node: Dj0): Dj0? {
      val ordinal = node.m1().ordinal
      // Searches the focused child's subtree first, then the siblings after it in order.
      if (ordinal == 1 || ordinal == 4) {
        val focusedChild =
          node.n1() ?: throw IllegalStateException("ActiveParent must have a focusedChild")

        val found = findFirstFocus(focusedChild)
        if (found != null) {
          return found
        }
        var check = false
        node.J0(false).forEach {
          if (check) {
            findFirstFocus(it)?.let {
              return it
            }
          }
          if (it == focusedChild) {
            check = true
          }
        }
        return null
      } else if (ordinal == 5) {
        // Ordinal 5 returns the node itself without looking at its children.
        return node
      } else if (ordinal == 0 || ordinal == 2 || ordinal == 3) {
        // The first child subtree that yields a result wins.
        for (child in node.J0(false)) {
          val findFirstFocus2 = findFirstFocus(child)
          if (findFirstFocus2 != null) {
            return findFirstFocus2
          }
        }
        return null
      } else {
        throw NoWhenBranchMatchedException()
      }
    }

    @JvmStatic
    fun isFlaggedType(type: Int): Boolean =
      type == 2 || type == 7 || type == 3

    @JvmStatic
    fun isTransitionBlocked(from: Int, to: Int): Boolean {
      // from 5 blocks every target except 5, from 6 allows only 6 or 5, and from 4 allows only 4.
      // from 3 blocks 1, 2, 7 and 8, and from 2 blocks 1 and 8. Any other from is never blocked.
      // Example: from = 3, to = 7 returns true.
      var state = from
      if (from == 5) {
        state = 5
        if (to != 5) return true
      }
      if (state == 6) {
        if (to == 6 || to == 5) state = 6
        else return true
      }
      if (state == 4 && to != 4) return true
      if (state == 3) return when (to) {
        2, 7, 1, 8 -> true
        else -> false
      }
      if (state == 2) return when (to) {
        1, 8 -> true
        else -> false
      }
      return false
    }

    @JvmStatic
    @Synchronized
    fun getInstance(context: Context): Em1 {
      // @Synchronized makes concurrent first calls create a single Em1. It prefers the application
      // context and falls back to the given one when that is null.
      if (sharedInstance == null) {
        sharedInstance = Em1(Mo1(context.applicationContext ?: context))
      }
      return sharedInstance!!
    }
  }


}
