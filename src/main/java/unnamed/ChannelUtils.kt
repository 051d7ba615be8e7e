/*
 * Gathers unrelated top-level helpers: named marker values, SQLite table and file-permission
 * setup, JavaScript-style filter and reduce over a JsArray, and small layout, rectangle and UTF-8
 * helpers. They share no state of their own; the database helpers log through the given
 * DatabaseHolder, and the array helpers call back into the given Scope3 to run the script
 * callback.
 */
package unnamed

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.graphics.Rect
import android.text.TextUtils
import java.io.File
import java.util.Collections
import kotlin.jvm.JvmField

@JvmField
val EMPTY = MarkerValue("EMPTY")

/**
 * Represents different states of whether `offer` operation succeeded.
 */
@JvmField
val OFFER_SUCCESS = MarkerValue("OFFER_SUCCESS")
@JvmField
val OFFER_FAILED = MarkerValue("OFFER_FAILED")

/**
 * Represents different states of whether `poll` operation succeeded.
 */
@JvmField
val POLL_FAILED = MarkerValue("POLL_FAILED")

/**
 * Represents different states of whether `enqueue` operation succeeded.
 */
@JvmField
val ENQUEUE_FAILED = MarkerValue("ENQUEUE_FAILED")

@JvmField
val ON_CLOSE_HANDLER_INVOKED = MarkerValue("ON_CLOSE_HANDLER_INVOKED")

fun launchWith(
  action: ActionFlow,
  target: PreferenceScreenInspectorInfo,
  enabled: Boolean
): PreferenceScreenInspectorInfo {
  return ComposedModifiers2.composed(target, l30.a_4, KP(action, enabled))
}

/**
 * Returns 0 when u21.b(0L) matches w21.c, 1 when it matches w21.d, and 2 when it matches neither.
 */
fun currentModeIndex(): Int {
  val t = u21.b(0L)
  if (w21.a(t, w21.c)) return 0
  return if (w21.a(t, w21.d)) 1 else 2
}

fun requireLayoutOwner(node: ka0): NodeOwner {
  node.g_2.let {
    owner ->
    if (owner != null) return owner
    // A null g_2 makes error throw IllegalStateException, so callers never receive a null owner.
    error("LayoutNode should be attached to an owner")
  }
}

/**
 * toInt truncates toward zero, so (1.9, -1.9, 3.5, 4.99) becomes (1, -1, 3, 4) rather than being
 * rounded.
 */
fun Rect2.toAndroidRect() = Rect(
  left.toInt(),
  top.toInt(),
  right.toInt(),
  bottom.toInt()
)

fun verifyTableColumns(
  holder: DatabaseHolder,
  database: SQLiteDatabase,
  tableName: String,
  createSql: String,
  requiredColumns: String,
  columnMigrations: Array<String>?
) {
  val logger = holder.warningLog
  var cursor: Cursor? = null
  var tableExists = false
  var sqliteException: SQLiteException? = null
  var throwable: Throwable? = null
  try {
    cursor = database.query("SQLITE_MASTER", arrayOf("name"), "name=?", arrayOf(tableName), null, null, null)
    tableExists = cursor.moveToFirst()
  } catch (e: SQLiteException) {
    sqliteException = e
  } catch (e: Throwable) {
    throwable = e
  }

  if (throwable != null) {
    cursor?.close()
    throw throwable
  } else if (sqliteException != null) {
    try {
      logger.logWithArgs(tableName, sqliteException, "Error querying for table")
    } catch (e: Throwable) {
      cursor?.close()
      throw e
    }
    cursor?.close()
    database.execSQL(createSql)
  } else {
    cursor?.close()
    if (!tableExists) database.execSQL(createSql)
  }
  // Each expected column is removed from the set of actual ones, so whatever remains at the end is
  // reported as extra.
  try {
    val set = HashSet<String>()
    database.rawQuery("SELECT * FROM $tableName LIMIT 0", null).use { cursor ->
      Collections.addAll(set, *cursor.getColumnNames())
    }

    // Example: required "id,name" against columns id, name, age passes and leaves age to be logged
    // as extra; a name listed twice fails on its second pass, because the first pass already
    // removed it.
    var required = ",".toPattern().split(requiredColumns)
    for (name in required) {
      if (!set.remove(name)) {
        throw SQLiteException("Table $tableName is missing required column: $name")
      }
    }
    // Entries are read as pairs: a column name, then the SQL that runs only when that column is
    // absent.
    if (columnMigrations != null) {
      val size = columnMigrations.size
      var index = 0
      while (index < size) {
        val name = columnMigrations[index]
        if (!set.remove(name)) {
          database.execSQL(columnMigrations[index + 1])
        }
        index += 2
      }
    }
    if (set.isEmpty() === false) {
      logger.logWithArgs(tableName, TextUtils.join(", ", set), "Table has extra columns. table, columns")
    }
  } catch (e: SQLiteException) {
    // Any SQLiteException from this stage, including a missing required column, is logged and then
    // rethrown.
    holder.errorLog.logWithArg(tableName, "Failed to verify columns on table that was just created")
    throw e
  }
}

fun filterArrayValues(
  array: JsArray,
  scope: Scope3,
  predicate: Value6,
  stopValue: Boolean?,
  requiredValue: Boolean?
): JsArray {
  val result = JsArray()
  // Holes are skipped. The predicate gets the element, its index and the array, and its result,
  // not the element, is stored at the source index. A result equal to stopValue ends the scan
  // without being stored.
  for (i in array.indexIterator()) {
    if (array.has(i)) {
      val value = predicate.call(scope, arrayListOf<Value>(array.element(i), NumberValue(i.toDouble()), array))
      if (value.booleanValue() == stopValue)
        break
      if (requiredValue == null || value.booleanValue() == requiredValue) {
        result.put(i, value)
      }
    }
  }
  return result
}

fun restrictDatabaseFile(holder: DatabaseHolder, database: SQLiteDatabase) {
  val rawDb = File(database.path)
  // Clearing read and write for everyone, then granting them with ownerOnly true, leaves
  // owner-only access; each failure is logged and never thrown.
  val disableRead = rawDb.setReadable(false, false)
  val logger = holder.warningLog
  if (!disableRead) logger.logMessage("Failed to turn off database read permission")

  val disableWrite = rawDb.setWritable(false, false)
  if (!disableWrite) logger.logMessage("Failed to turn off database write permission")

  val enableRead = rawDb.setReadable(true, true)
  if (!enableRead) logger.logMessage("Failed to turn on database read permission for owner")

  val enableWrite = rawDb.setWritable(true, true)
  if (!enableWrite) logger.logMessage("Failed to turn on database write permission for owner")
}

fun reduceArray(array: JsArray, scope: Scope3, args: ArrayList<Value>, ascending: Boolean): Value? {
  ArgumentChecks.requireAtLeast(1, "reduce", args)
  ArgumentChecks.requireAtMost(2, "reduce", args)

  val callback = scope.evaluate(args[0])
  if (callback !is FunctionValue) {
    throw IllegalArgumentException("Callback should be a method")
  }

  val initialValue = if (args.size == 2) {
    scope.evaluate(args[1]).apply {
      if (this is ErrorValue) {
        throw IllegalArgumentException("Failed to parse initial value")
      }
    }
  } else {
    if (array.length() == 0) {
      throw IllegalStateException("Empty array with no initial value error")
    }
    null
  }

  val size = array.length()
  // Example with three elements and no initial value: ascending takes element 0 as the start and
  // folds in 1 and 2, while descending takes element 2 and folds in 1, then 0.
  var i = if (ascending) 0 else size - 1
  val end = if (ascending) size - 1 else 0
  val step = if (ascending) 1 else -1

  var accumulator: Value? = initialValue ?: run {
    i += step
    array.element(i - step)
  }

  // (end - i) * step stays non-negative until i passes end in either direction; holes are skipped.
  while ((end - i) * step >= 0) {
    if (array.has(i)) {
      accumulator = callback.call(
        scope,
        arrayListOf(accumulator, array.element(i), NumberValue(i.toDouble()), array)
      )
      if (accumulator is ErrorValue) {
        throw IllegalStateException("Reduce operation failed")
      }
    }
    i += step
  }

  return accumulator
}

/**
 * UTF-8 continuation bytes 0x80–0xBF are -128 to -65 as signed bytes, so any value above -65 is
 * not one.
 */
fun Byte.isNotContinuationByte(): Boolean = this > -0x41
