/*
 * Supplies Country items to a list, drawing the same one-line row for the closed view and the
 * drop-down through getCountryView, and reports where the default country sits so a caller can
 * preselect it.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.evrofen.android.R
import com.evrofen.android.app.core.AbstractActivity

class CountryCodeAdapter(context: AbstractActivity, val items: List<Country>) : ArrayAdapter<Country>(context, 0, items) {

    /**
     * Index of the first item whose code is "US" in any letter case, or -1 when no item matches.
     */
    fun indexOfDefaultCountry() = items.indexOfFirst { it.code.compareTo("US", ignoreCase = true) == 0 }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return getCountryView(position, convertView, parent)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return getCountryView(position, convertView, parent)
    }

    @SuppressLint("SetTextI18n")
    fun getCountryView(position: Int, convertView: View?, parent: ViewGroup): View {
        val item = getItem(position)!!
        // A recycled row already carries its TextView in the tag, so only a freshly inflated row
        // looks it up and stores it there.
        val view: View = convertView ?: (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.item_country_code, parent, false)
            .also { it.tag = it.findViewById(R.id.countryTextView) }
        val textView = view.tag as TextView
        // Example: a numericCode of 44 gives the flag followed by " +44".
        textView.text = item.flagEmoji.value + " +" + item.numericCode
        return view
    }
}
