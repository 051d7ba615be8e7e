/*
 * Three route kinds: one holds a screen string, two an identifier string.
 */
package unnamed

sealed class Route {

    class Screen(val screen: String): Route()

    class Identified(val identifier: String): Route()

    class Named(val identifier: String): Route()
}
