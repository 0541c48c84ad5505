package databinding

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.netflix.mediaclient.ui.widget.NetflixTextButton

/** The views of layout sdk_error_fragment. */
class SdkErrorFragmentBinding(
    val root: ConstraintLayout,
    val messageTextView: TextView,
    val primaryActionButton: NetflixTextButton,
    val secondaryActionButton: NetflixTextButton,
    val titleTextView: TextView,
)
