/*
 * Pager adapter backed by a fixed list. When the inherited looping flag is off and there is more
 * than one item, one item at the inherited pivot index is hidden: the count drops by one and later
 * positions shift up.
 */
package unnamed;

import android.content.Context;

import java.util.List;

final public class ListPagerAdapter<T> extends BasePagerAdapter {
    public final List<T> items;

    public ListPagerAdapter(Context context, List<T> items) {
        super(context);
        this.items = items;
    }

    @Override
    public final T getItemInternal(int position) {
        return items.get(position);
    }

    @Override
    public final List<T> getItems() {
        return items;
    }

    @Override
    public final int getCount() {
        int superCount = items.size();
        // For example, 5 items without looping give a count of 4; a single item is always shown.
        if (this.looping || superCount == 1) {
            return superCount;
        }

        return superCount - 1;
    }

    @Override
    public final T getItem(int position) {
        if (this.looping) {
            return items.get(position);
        }

        // With pivot 2, positions 0 and 1 map directly, and position 2 returns items[3], skipping
        // items[2].
        if (position < this.pivot || items.size() == 1) {
            return items.get(position);
        }

        return items.get(position + 1);
    }
}
