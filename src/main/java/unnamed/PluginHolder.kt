/*
 * Holds the given ArrayList of plugins and exposes it through a read-only List type.
 */
package unnamed

import java.util.ArrayList

class PluginHolder(plugins: ArrayList<Plugin>) {
    val plugins: List<Plugin> = plugins
}
