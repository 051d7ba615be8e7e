/*
 * Turns Joda DateTime values into display strings. Dates within the last day get PrettyTime
 * relative text; other dates get fixed month/day/year patterns, with date and time parts printed
 * in UTC.
 */
package unnamed

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter
import org.ocpsoft.prettytime.PrettyTime

object DateFormats {
  val prettyFormatter: PrettyTime = PrettyTime()
  /**
   * With no zone override, this prints in the DateTime's own zone, unlike the UTC formatters
   * below.
   */
  val dateTimeFormatter: DateTimeFormatter = DateTimeFormat.forPattern("MM/dd/yyyy - hh:mma")
  val dateFormatter: DateTimeFormatter =
      DateTimeFormat.forPattern("MM/dd/yyyy").withZone(DateTimeZone.UTC)
  val timeFormatter: DateTimeFormatter =
      DateTimeFormat.forPattern("hh:mm a").withZone(DateTimeZone.UTC)

  // Dates within the last day are shown relative to now.
  fun formatRelativeTime(date: DateTime): String =
          if (date.isAfter(DateTime.now().minusDays(1))) prettyFormatter.format(date.toDate())
          else dateTimeFormatter.print(date)

  fun formatDateTime(date: DateTime, infix: String): String =
          formatDate(date) + infix + formatTime(date)

  fun formatDate(date: DateTime): String = dateFormatter.print(date)

  /**
   * The GMT suffix labels the UTC zone fixed on timeFormatter.
   */
  fun formatTime(date: DateTime): String =
          timeFormatter.print(date) + " GMT"
}
