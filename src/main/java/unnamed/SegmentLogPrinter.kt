/*
 * Writes segment logs to standard output: a kind header, with path:index only when both are set,
 * then the message.
 */
package unnamed

class SegmentLogPrinter : SegmentPrinter {
  override fun printSegment(log: SegmentLog) {
    val path = log.path
    val index = log.index
    val qualifiedNodePath = if (path != null && index != null) {
      " - $path:$index"
    } else {
      ""
    }
    println("[Segment ${log.kind}${qualifiedNodePath}\n${log.message}")
  }
}
