package com.netflix.nfgsdk.internal.qoe.api.navigation

/** Told when a view has drawn what it was given. */
fun interface RenderCompletionListener {
    fun onRenderCompleted(reason: RenderCompletionReason)
}
