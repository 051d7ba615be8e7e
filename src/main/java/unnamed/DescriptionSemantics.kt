/*
 * When enabled, invoke passes yN0.z and the description to receiver.a; when disabled, invoke does
 * nothing.
 */
package unnamed

public class DescriptionSemantics(public val enabled: Boolean, public val description: String) :
    Function1<CN0, Unit> {
    public override operator fun invoke(receiver: CN0) {
        if (this.enabled) {
            zN0.a_4
            receiver.a(yN0.z, this.description)
        }
    }
}
