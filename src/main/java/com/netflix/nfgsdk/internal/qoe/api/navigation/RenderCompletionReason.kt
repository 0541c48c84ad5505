package com.netflix.nfgsdk.internal.qoe.api.navigation

/** How a screen's rendering ended. */
enum class RenderCompletionReason { Success }
