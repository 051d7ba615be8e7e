/*
 * Ignores the index and hands back the given errors value unchanged.
 */
package unnamed

object ErrorsIdentity : Function2<Int, InstructionOption2, InstructionOption2> {
    override fun invoke(index: Int, errors: InstructionOption2): InstructionOption2 = errors
}
