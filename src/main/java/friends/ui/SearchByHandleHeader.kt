package friends.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.button.HawkinsButton
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.util.withTestTag
import ui.events.OnSearchByHandleClick
import ui.state.ErrorState
import ui.state.LoadState
import ui.state.LoadingState

/** The Add Friends search: a handle and its Search button; [searchState] is the search's state (a found player opens its sheet). */
@Composable
fun SearchByHandleHeader(eventHandler: UiEventHandler, searchState: LoadState) {
    var handle by rememberSaveable { mutableStateOf("") }
    Column(Modifier.fillMaxWidth()) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            OutlinedTextField(
                value = handle,
                onValueChange = { handle = it },
                label = { Text("Handle") },
                singleLine = true,
                modifier = Modifier.weight(1f).withTestTag("test_tag_search_handle"),
            )
            HawkinsButton(
                text = "Search",
                onClick = { eventHandler.onUiEvent(OnSearchByHandleClick(handle.trim())) },
                modifier = Modifier.padding(start = 8.dp),
                enabled = handle.isNotBlank(),
            )
        }
        when (searchState) {
            LoadingState -> LinearProgressIndicator(Modifier.fillMaxWidth().padding(top = 8.dp))
            is ErrorState -> Text("No player has this handle.", color = Color.LightGray, modifier = Modifier.padding(top = 8.dp))
            else -> Unit
        }
    }
}
