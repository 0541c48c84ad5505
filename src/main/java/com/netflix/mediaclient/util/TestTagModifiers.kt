package com.netflix.mediaclient.util

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/** Tags a composable so that UI tests can find it. */
fun Modifier.withTestTag(tag: String): Modifier = testTag(tag)

object TestTagModifiers {
    @JvmStatic
    fun testTag(modifier: Modifier, tag: String): Modifier = modifier.withTestTag(tag)

    @JvmStatic
    fun withTestTag(modifier: Modifier, tag: String): Modifier = modifier.withTestTag(tag)
}
