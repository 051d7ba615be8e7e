/*
 * Sets the pane label to the title and, only while the sheet is open, adds a dismiss action that
 * closes the sheet in the given scope.
 */
package unnamed

class SemanticsConfigurator(val title:String, val bHolder:SheetState, val es:WorkScope):(SemanticsTarget)->Unit {
    override fun invoke(receiver: SemanticsTarget) {
        receiver.paneLabel = title

        if (bHolder.state.current() == SheetPosition.Open) {
            val closeAction = CloseSheetLambda(bHolder, es)

            receiver.set(FlagKey.dismiss, LabeledAction(null, closeAction))
        }
    }

}
