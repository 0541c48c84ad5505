/*
 * Turns each true value from a boolean flow into a success-finish event posted on the view model's
 * event stream.
 */
package com.netflix.mediaclient.ui.auth

import kotlinx.coroutines.flow.FlowCollector

internal class AuthFlowCollector(
    private val model: SdkAuthViewModel,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        val currentFlow = model.flows.get(flowKey)
        // False values, an already finished model, or any other stored flow, including none, post
        // nothing.
        if (!model.finished.get() && value && (currentFlow == SdkAuthViewModel.AuthFlow.WELCOME ||
                currentFlow == SdkAuthViewModel.AuthFlow.LOGIN ||
                currentFlow == SdkAuthViewModel.AuthFlow.PRIVACY)
        ) {
            model.events.postValue(SdkAuthViewModel.Event.FinishWithSuccess)
        }
    }

    companion object {
        // Key under which the current auth flow is stored in the view model.
        private val flowKey = SdkAuthActivity.decodeString("")
    }
}
