/*
 * Reads and writes a packed int table with five ints per entry, where the second int holds a
 * 27-bit count under flag bits, the fourth holds an aux value and the fifth a value. Also provides
 * a binary search over DimensionSpec starts and a lazy ViewModel helper.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import kotlin.reflect.KClass

inline fun ArrayList<DimensionSpec>.binarySearchByStart(target: Int, offset: Int): Int {
    var low = 0
    var high = size - 1
    while (low <= high) {
        val mid = (low + high) ushr 1
        var midVal = get(mid).start
        // A negative start is read relative to offset, so a start of -3 with offset 10 compares as
        // 7.
        val cmp = (if (midVal < 0) midVal + offset else midVal).compareTo(target)
        when {
            cmp < 0 -> low = mid + 1
            cmp > 0 -> high = mid - 1
            else -> return mid // key found
        }
    }
    // A miss returns -(insertion point + 1), which is always negative, so index 0 stays distinct
    // from a miss.
    return -(low + 1)
}

inline fun ArrayList<DimensionSpec>.findInsertionPoint(target: Int, offset: Int): Int {
    var i = binarySearchByStart(target, offset)
    if (i < 0)
        // Turns the encoded miss back into the insertion index, so -3 becomes 2.
        i = -i - 1
    return i
}

inline fun IntArray.getSlotCount(index: Int): Int {
    // The low 27 bits of the entry's second int hold the count.
    return get(index * 5 + 1) and 0x7ffffff
}

inline fun IntArray.getSlotAux(index: Int): Int {
    return this[index * 5 + 3]
}

inline fun IntArray.hasFlagBit28(index: Int): Boolean {
    return get(index * 5 + 1) and (1 shl 28) != 0
}

inline fun IntArray.hasFlagBit29(index: Int): Boolean {
    return get(index * 5 + 1) and (1 shl 29) != 0
}

inline fun IntArray.hasFlagBit30(index: Int): Boolean {
    return get(index * 5 + 1) and (1 shl 30) != 0
}

inline fun IntArray.getSlotValue(index: Int): Int {
    return this[index * 5 + 4]
}

inline fun IntArray.getChildOffset30(index: Int): Int {
    // Adds to the fifth int the category of the bits from 30 upward, where the shift is arithmetic
    // so bit 31 carries the sign.
    return this[index * 5 + 4] + (get(index * 5 + 1) shr (2 + 28)).toCategory()
}

inline fun IntArray.getChildOffset28(index: Int): Int {
    // With bits 28 and 30 set, the shifted field is 5, its category is 2, and the result is the
    // fifth int plus 2.
    return get(index * 5 + 4) + (get(index * 5 + 1) shr (0 + 28)).toCategory()
}

/**
 * For 0 through 7 this equals the number of set bits, and any other value, negatives included,
 * gives 3.
 */
fun Int.toCategory(): Int = when (this) {
    0 -> 0
    1, 2, 4 -> 1
    3, 5, 6 -> 2
    else -> 3
}

inline fun setSlotAux(index: Int, value: Int, slots: IntArray) {
    require(value >= 0)
    slots[index * 5 + 3] = value
}

inline fun setSlotCount(index: Int, count: Int, slots: IntArray) {
    require(count >= 0)
    val i = index * 5 + 1
    // count must stay below 134217727, the all-ones 27-bit value.
    require(count < 134217727)
    // Keeps the top five flag bits and replaces the count bits
    slots[i] = slots[i] and 0xf8000000.toInt() or count
}

fun <VM : ViewModel> Fragment.lazyViewModel(
    viewModelClass: KClass<VM>,
    storeProducer: (() -> ViewModelStore),
    viewModelFactoryProducer: (() -> ViewModelProvider.Factory)?,
): ViewModelLazy<VM> {
    // With no factory producer given, it falls back to DefaultViewModelFactoryProducer for this
    // fragment.
    return ViewModelLazy(viewModelClass, storeProducer,
        viewModelFactoryProducer ?: DefaultViewModelFactoryProducer(this))
}
