/*
 * Suspend block on a TaskScope that gets the app component's repository and calls refresh().
 */
package unnamed

val refreshOnScope: suspend TaskScope.() -> Unit = {
    val component = AppGraph.component()
    component.repository().refresh()
}
