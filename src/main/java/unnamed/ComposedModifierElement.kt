/*
 * Modifier item holding inspector info and a factory that produces a modifier.
 */
package unnamed

class ComposedModifierElement(
    inspectorInfo: InspectionInfo.() -> Unit,
    val factory: (UiModifier, UiComposer, Int) -> UiModifier
) : InspectionSupport(inspectorInfo), UiModifier.Item
