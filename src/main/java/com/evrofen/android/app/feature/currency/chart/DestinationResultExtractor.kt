/*
 * Returns the DestinationInstruction carried by a DestinationInstructionActivity result extra;
 * DestinationResultFilter tests a Parcelable for this extra type.
 */
package com.evrofen.android.app.feature.currency.chart

import com.evrofen.android.app.model.order.DestinationInstruction
import com.evrofen.android.app.feature.currency.orderoptions.destination.DestinationInstructionActivity

object DestinationResultExtractor : (DestinationInstructionActivity.ResultExtra) -> DestinationInstruction {

    override operator fun invoke(extra: DestinationInstructionActivity.ResultExtra): DestinationInstruction {
        return extra.instruction
    }
}
