/*
 * Renders a game's about info (SDK version, game version, build version and ESN) as Compose text,
 * and lets a long press copy it all to the clipboard. The LiveData overload observes the data and
 * hands the current value, possibly null, to the plain overload. That overload keeps a remembered
 * flag: while it is false it shows a compact two-row clickable column, and a long press copies the
 * four-line text and flips the flag so a selectable four-row view replaces it. The previews feed
 * sample data through a liveData builder. The string constants are computed at file initialization
 * by xorDecode, which builds a shared lookup table on its first call and reuses it afterwards.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.common

import android.content.ClipData
import android.content.Context
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.mediaclient.ui.menu.MenuAboutGame
import androidx.compose.ui.platform.testTag
import com.netflix.nfgsdk.R
import text.Text
import typography.TextStyles

/**
 * Shared cache for xorDecode; it stays null until the first call fills it. It is declared above
 * the constants so its null initializer runs before their xorDecode calls store the table here.
 */
var decodeTable: CharArray? = null

/**
 * Test tags and the clip label are computed once, when the file's top-level properties are
 * initialized.
 */
private val TEST_TAG_SDK_VERSION: String = xorDecode("")
private val TEST_TAG_GAME_VERSION: String = xorDecode("")
private val TEST_TAG_BUILD_VERSION: String = xorDecode("")
private val TEST_TAG_ESN: String = xorDecode("")
private val TEST_TAG_ABOUT_GAME_INFO: String = xorDecode("")
private val CLIP_LABEL: String = xorDecode("")

/**
 * Sample values that only the two previews below use.
 */
private val PREVIEW_VERSION: String = xorDecode("")
private val PREVIEW_BUILD_VERSION: String = xorDecode("")
private val PREVIEW_ESN: String = xorDecode("")
private val PREVIEW_LONG_VERSION: String = xorDecode("")
private val PREVIEW_LONG_ESN: String = xorDecode("")

@Composable
fun AboutGame(
    gameLiveData: LiveData<MenuAboutGame>,
    modifier: Modifier = Modifier,
) {
    // observeAsState yields null until the LiveData delivers a value, so the first frames pass a
    // null game and render nothing.
    val gameState = gameLiveData.observeAsState()
    val game = gameState.value
    AboutGame(game = game, modifier = modifier)
}

/**
 * Draws nothing for a null game. The caller's modifier goes on the outermost layout of whichever
 * view is shown.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun AboutGame(
    game: MenuAboutGame?,
    modifier: Modifier = Modifier,
) {
    // Starts false, so the compact view shows first. remember keeps the flag across recompositions
    // but not after this composable leaves the composition.
    val copiedToClipboard = remember { mutableStateOf(false) }
    val context = LocalContext.current
    val clipboardManager = LocalClipboardManager.current
    game?.let {
        if (copiedToClipboard.value) {
            // SelectionContainer lets the user select and copy the text by hand. The inner Column
            // starts from a fresh Modifier because the caller's modifier is already applied here.
            SelectionContainer(
                modifier = modifier,
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 8.dp)
                        .testTag(TEST_TAG_ABOUT_GAME_INFO),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {

                    // These rows set no maxLines, so long values wrap here instead of being cut to
                    // one line as in the compact view.
                    Text(
                        text = context.getString(R.string.label_help_sdk_version, game.sdkVersion),
                        modifier = Modifier
                            .wrapContentWidth(Alignment.CenterHorizontally)
                            .testTag(TEST_TAG_SDK_VERSION),
                        color = Token.Color.InfoText,
                        style = TextStyles.Info,
                    )
                    Text(
                        text = context.getString(R.string.label_help_game_app_version, game.gameVersion),
                        modifier = Modifier
                            .wrapContentWidth(Alignment.CenterHorizontally)
                            .testTag(TEST_TAG_GAME_VERSION),
                        color = Token.Color.InfoText,
                        style = TextStyles.Info,
                    )
                    Text(
                        text = context.getString(R.string.label_help_game_build_version, game.gameBuildVersion),
                        modifier = Modifier
                            .wrapContentWidth(Alignment.CenterHorizontally)
                            .testTag(TEST_TAG_BUILD_VERSION),
                        color = Token.Color.InfoText,
                        style = TextStyles.Info,
                    )
                    // The build version and ESN appear only in this expanded view, although the
                    // long-press copy always includes them.
                    Text(
                        text = context.getString(R.string.label_help_esn, game.esn),
                        modifier = Modifier
                            .wrapContentWidth(Alignment.CenterHorizontally)
                            .testTag(TEST_TAG_ESN),
                        color = Token.Color.InfoText,
                        style = TextStyles.Info,
                    )
                }
            }
        } else {
            // A long press copies the full info and switches to the selectable view.
            Column(
                modifier = modifier
                    .combinedClickable(
                        onLongClick = { copyAboutGameInfo(context, game, clipboardManager, copiedToClipboard) },
                        onClick = {},
                    )
                    .fillMaxWidth()
                    .padding(vertical = 8.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top,
            ) {
                // maxLines = 1 keeps each compact row on a single line.
                Text(
                    text = context.getString(R.string.label_help_sdk_version, game.sdkVersion),
                    modifier = Modifier
                        .wrapContentWidth(Alignment.CenterHorizontally)
                        .testTag(TEST_TAG_SDK_VERSION),
                    color = Token.Color.InfoText,
                    style = TextStyles.Info,
                    maxLines = 1,
                )
                // Adds a 4 dp gap between the two compact rows.
                Spacer(modifier = Modifier.size(4.dp))
                Text(
                    text = context.getString(R.string.label_help_game_app_version, game.gameVersion),
                    modifier = Modifier
                        .wrapContentWidth(Alignment.CenterHorizontally)
                        .testTag(TEST_TAG_GAME_VERSION),
                    color = Token.Color.InfoText,
                    style = TextStyles.Info,
                    maxLines = 1,
                )
            }

        }
    }
}

/**
 * The flag is only ever false when this is called, because the long press exists only in the
 * compact view, so the toggle sets it to true and triggers recomposition into the selectable view.
 * The text uses the same four string resources as the rows, joined by newlines with no trailing
 * newline, for example "sdk line\ngame line\nbuild line\nesn line".
 */
private fun copyAboutGameInfo(context: Context, game: MenuAboutGame, clipboardManager: ClipboardManager, copiedToClipboard: MutableState<Boolean>) {
    copiedToClipboard.value = !copiedToClipboard.value
    var text = context.getString(R.string.label_help_sdk_version, game.sdkVersion) + "\n"
    text += context.getString(R.string.label_help_game_app_version, game.gameVersion) + "\n"
    text += context.getString(R.string.label_help_game_build_version, game.gameBuildVersion) + "\n"
    text += context.getString(R.string.label_help_esn, game.esn)
    // Writes plain text to the clipboard, wrapped in an AnnotatedString that carries no styling.
    clipboardManager.setText((AnnotatedString(text)))
}

@Preview
@Composable
fun AboutGamePreview() {
    Box(modifier = Modifier
        .fillMaxSize()
        .background(
            Color.Cyan,
        )) {
        // The liveData builder emits one MenuAboutGame when it becomes active; until then the
        // composable receives null.
        val liveData = liveData {
            emit(
                MenuAboutGame(
                    sdkVersion = PREVIEW_VERSION,
                    gameVersion = PREVIEW_VERSION,
                    gameBuildVersion = PREVIEW_BUILD_VERSION,
                    esn = PREVIEW_ESN,
                ),
            )
        }
        AboutGame(
            liveData,
            modifier = Modifier.background(Color.Black),
        )
    }
}

/**
 * Same as the preview above, but with the longer sample version and ESN strings, so the compact
 * single-line rows can be seen with long values.
 */
@Preview
@Composable
fun AboutGameLongPreview() {
    Box(modifier = Modifier
        .fillMaxSize()
        .background(
            Color.Cyan,
        )) {
        val liveData = liveData {
            emit(
                MenuAboutGame(
                    sdkVersion = PREVIEW_VERSION,
                    gameVersion = PREVIEW_LONG_VERSION,
                    gameBuildVersion = PREVIEW_LONG_VERSION,
                    esn = PREVIEW_LONG_ESN,
                ),
            )
        }
        AboutGame(
            liveData,
            modifier = Modifier.background(Color.Black),
        )
    }
}

@Composable
fun copyToClipboard(text: String) {
    val clipboardManager: ClipboardManager = LocalClipboardManager.current
    // The clip is set during composition, so it is written again each time this composable
    // recomposes. CLIP_LABEL is the clip's description label.
    clipboardManager.setClip(ClipEntry(ClipData.newPlainText(CLIP_LABEL, text)))
}

// Builds the XOR table on first use and decodes the string against it.
fun xorDecode(s: String): String {
    // Seed for the first table entry.
    val n = 3
    var xorTable = decodeTable
    if (xorTable == null) {
        // The table is built only on the first call and is then shared through decodeTable.
        xorTable = CharArray(32767)
        decodeTable = xorTable
        var k = n.toChar()
        for (i in xorTable.indices) {
            // Each entry depends on the previous one through k, so the entries must be computed in
            // order. The % 63 keeps every value in the range 0 to 62.
            var a = (k.code + (k.code xor i) + 39) % 63
            xorTable[i] = a.toChar()
            k = a.toChar()
        }
    }
    val decoded = CharArray(s.length)
    val chars = s.toCharArray()
    // Each output char depends only on the input char at the same index and the table entry at
    // that index, so the reversed order gives the same result as a forward loop. Because XOR is
    // its own inverse, applying the function twice returns the input.
    for (i in s.indices.reversed()) {
        decoded[i] = (chars[i].code xor xorTable[i].code).toChar()
    }
    return String(decoded)
}
