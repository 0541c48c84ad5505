package app.ui

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.social.SocialEventData
import app.social.SocialEventHandlerImpl
import app.ui2.SocialContentConfig
import app.ui2.SurfaceContent
import button.ButtonContent
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.GameTextLayoutContent

/** The SDK's hand-composed contents, run as composables. */
@RunWith(RobolectricTestRunner::class)
class ComposedContentTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private fun show(content: @Composable () -> Unit) =
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent(content = content)

    @Test
    fun buttonContentDrawsItsButton() {
        show { ButtonContent(true, false, MutableInteractionSource(), ButtonDefaults.buttonColors(), CircleShape)(currentComposer, 0) }
        compose.onNode(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)).assertIsDisplayed().assertIsEnabled()
    }

    @Test
    fun surfaceContentDrawsItsCardAndATapCallsItsAction() {
        var taps = 0
        show {
            SurfaceContent(
                8.dp, false, { taps++ }, Modifier, mutableStateOf(Color.DarkGray), SocialEventData("invite", "PRF2", "PRF1", 0),
                1, false, SocialEventHandlerImpl(), SocialContentConfig(), HawkinsIcon.UserAdd, "Ben invited you", mutableStateOf(Color.White),
            )(currentComposer, 0)
        }
        compose.onNodeWithText("Ben invited you").assertIsDisplayed().performClick()
        assertEquals(1, taps)
    }

    @Test
    fun gameTextLayoutContentDrawsItsTextInItsColour() {
        var layout: TextLayoutResult? = null
        show {
            GameTextLayoutContent(
                "Level 3", Color.Red.value.toLong(), FontFamily.Serif, 0, TextDecoration.Underline, TextAlign.Center, 0, 1, true, 2, 1,
            )({ it: TextLayoutResult -> layout = it }, currentComposer, 0)
        }
        compose.onNodeWithText("Level 3").assertIsDisplayed()
        assertEquals(Color.Red, layout!!.layoutInput.style.color)
        assertEquals(TextDecoration.Underline, layout!!.layoutInput.style.textDecoration)
    }

    @Test
    fun visibilityContentShowsItsPanel() {
        show { AnimatedVisibility(true) { VisibilityContent(PanelState("2 new invites"), true).renderContent(this) } }
        compose.onNodeWithText("2 new invites").assertIsDisplayed()
    }
}
