/*
 * A property delegate for activities. The first read creates the binding by reflection and shows
 * its root, and later reads reuse that binding.
 */
package unnamed

import android.app.Activity
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Activity view binding built on first read: calls the binding's static inflate(LayoutInflater)
 * and sets its root as the activity's content view, then hands back the same binding each time.
 */
class ViewBindingDelegate<T : ViewBinding>(
    private val bindingClass: Class<T>,
    private val activity: Activity
) : ReadOnlyProperty<Any?, T> {

    private var binding: T? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        // A cached binding is returned at once, so inflate runs once per delegate.
        binding?.let { return it }
        // getMethod finds only a public inflate(LayoutInflater). A binding class without one
        // throws NoSuchMethodException here.
        val inflate = bindingClass.getMethod("inflate", LayoutInflater::class.java)
        // The receiver is null because inflate is static.
        val created = bindingClass.cast(inflate.invoke(null, activity.layoutInflater))!!
        // The first read replaces the activity's content view, so reading the property is what
        // puts the layout on screen.
        activity.setContentView(created.root)
        binding = created
        return created
    }
}
