/*
 * Copies each emitted list of Throwables into the fragment's errors adapter, redraws the whole
 * list, and shows the binding's d view only while the list is empty.
 */
package unnamed

import android.view.View

class ThrowableListObserver(
    private val fragment: ErrorsFragment
) : Observer<List<Throwable>> {

    override fun onChanged(items: List<Throwable>) {
        fragment.errorsAdapter.throwables = items
        fragment.errorsAdapter.notifyDataSetChanged()
        fragment.errorsBinding.d.visibility =
                if (items.isEmpty()) View.VISIBLE else View.GONE
    }
}
