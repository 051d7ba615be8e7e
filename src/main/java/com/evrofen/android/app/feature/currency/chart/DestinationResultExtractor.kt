package com.evrofen.android.app.feature.currency.chart

import com.evrofen.android.app.feature.currency.orderoptions.destination.DestinationInstructionActivity

class DestinationResultExtractor : (DestinationInstructionActivity.ResultExtra) -> Any? {

    override operator fun invoke(extra: DestinationInstructionActivity.ResultExtra): Any? {
        // Hands on just the selected instruction from the destination result.
        return extra.instruction
    }
}
