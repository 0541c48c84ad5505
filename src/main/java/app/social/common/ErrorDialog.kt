package app.social.common

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Tells that the last request failed, with the error's code; closing it calls [onDismiss]. */
@Composable
fun ErrorDialog(onDismiss: () -> Unit, messageId: Int?, modifier: Modifier = Modifier) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss) { Text("OK") } },
        title = { Text("Something went wrong") },
        text = { Text(if (messageId != null) "Error $messageId. Please try again." else "Please try again.") },
        modifier = modifier,
    )
}
