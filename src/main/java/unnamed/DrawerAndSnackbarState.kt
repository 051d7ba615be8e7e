/*
 * Bundles a drawer state and a snackbar host state into one value.
 */
package unnamed

internal class DrawerAndSnackbarState(
    val drawerState: DrawerState,
    val snackbarHostState: SnackbarHostState,
)
