package app.ui.button

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.assertHeightIsEqualTo
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ButtonComposableTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private fun show(vararg buttons: Pair<ButtonSize, () -> Unit>) {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            val colors = ButtonDefaults.buttonColors()
            // no touch-target padding, so the measured height is the button's own
            CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides 0.dp) { Column {
                buttons.forEach { (size, onClick) ->
                    ButtonComposable(
                        Modifier.testTag(size.name), size, onClick, true, colors, null,
                        MutableInteractionSource(), HawkinsIcon.Play, HawkinsIcon.ChevronRight,
                        "Play " + size.name, TextStyle(fontSize = 10.sp, lineHeight = 12.sp),
                    ).render()
                }
            } }
        }
    }

    @Test
    fun tapOnTheButtonCallsItsAction() {
        var clicks = 0
        show(ButtonSize.Medium to { clicks++ })
        compose.onNodeWithText("Play Medium").performClick()
        assertEquals(1, clicks)
    }

    @Test
    fun minimumHeightFollowsTheSize() {
        show(ButtonSize.Small to {}, ButtonSize.Medium to {}, ButtonSize.Large to {})
        // the label's own line sets a Small button's height above its 32 dp floor
        val small = compose.onNodeWithTag("Small").fetchSemanticsNode().size.height
        val medium = compose.onNodeWithTag("Medium").fetchSemanticsNode().size.height
        assertTrue(small < medium)
        compose.onNodeWithTag("Medium").assertHeightIsEqualTo(40.dp)
        compose.onNodeWithTag("Large").assertHeightIsEqualTo(48.dp)
    }
}
