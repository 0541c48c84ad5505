package com.netflix.mediaclient.ui.common.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Runs [content] in [composer], as the Compose runtime runs a composable lambda: for the SDK's calls that hand the
 * composer on themselves (Button, GameText, Surface).
 */
@Suppress("UNCHECKED_CAST")
fun invokeComposable(composer: Composer, content: @Composable () -> Unit) = (content as (Composer, Int) -> Unit)(composer, 1)
