/*
 * Appends sections and tells the RecyclerView adapter which positions appeared. The adapter's rows
 * are the visible items of all sections flattened in order.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

class SectionInserter(
    val adapter: RecyclerView.Adapter<*>
) {
    val sections = mutableListOf<ItemSection>()

    fun addSections(newSections: List<ItemSection>) {
        sections.addAll(newSections)

        val added = newSections.sumOf {
            it.items.count { item -> item.isVisible } +
            (if (it.showHeader) 1 else 0) +
            (if (it.showFooter) 1 else 0)
        }
        // New rows sit at the end, so the start is the new total minus the added count; e.g. 10
        // rows with 3 added gives position 7.
        val startPosition = flattenVisibleItems().size - added

        adapter.notifyItemRangeInserted(startPosition, added)
    }

    fun flattenVisibleItems(): MutableList<AdapterItem2> {
        // Rebuilt on every call: shown header, visible items, then shown footer for each section.
        val sectionItems = sections.flatMap {
            listOfNotNull(
                it.header?.takeIf { _ -> it.showHeader }
            )  + it.items.filter { item -> item.isVisible } + listOfNotNull(
                it.footer?.takeIf { _ -> it.showFooter }
            )
        }.toMutableList()
        
        return sectionItems
    }
}
