/*
 * Formats a decimal digit string for display: the integer part gets a comma before every group of
 * three digits, and everything from the decimal point on is copied unchanged. It works in a single
 * pass into a CharArray whose size is the stripped length plus the number of commas, so no
 * intermediate strings are built.
 */
package unnamed

// The thousands-separator helper of TextSpans.kt, whose other helpers need Compose and stay out
// of the build.

/**
 * Add the US thousands separator to digits. All previously existing separators are removed.
 */
fun String.addThousandsSeparators(): String {
 // Stripping commas first makes the call repeatable, so "1,234" and "1234" both give "1,234".
 val cleaned = replace(",", "")
 // start is the count of integer digits: the decimal point's index, or the whole length.
 val start = cleaned.indexOf(".").let { if (it == -1) null else it } ?: cleaned.length
 // One separator goes before each full group of three integer digits: 7 digits give 2, 6 give 1,
 // and an empty string gives -1.
 val sep = if (start % 3 > 0) start / 3 else start / 3 - 1
 // Three or fewer integer digits need no separator, so the stripped string is returned as is.
 if (sep > 0) {
  val size = cleaned.length + sep
  val result = CharArray(size)
  var idx = 0

  // index of the next integer digit that gets a separator in front of it
  var next = if (cleaned[start - 1] == '.') {
   start - 1 - (3 * sep)
  } else {
   start - (3 * sep)
  }

  var i = 0
  do {
   // "1234567.89" gives start 7, sep 2 and next 1, which produces "1,234,567.89".
   if (i < start && i == next) {
    result[idx++] = ','
    next += 3
   }
   result[idx++] = cleaned[i++]
  } while (i < cleaned.length && idx < size)

  return String(result)
 }

 // This return is also reached for an empty string or a string starting with '.', where sep is -1.
 return cleaned
}

