package databinding

import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import com.netflix.mediaclient.ui.widget.NetflixTextView

/** The views of layout pin_dialog. */
class PinDialogBinding(
    val root: ConstraintLayout,
    val progressBar: ProgressBar,
    val forgotPin: NetflixTextView,
    val pinErrorIcon: ImageView,
    val pinInput: EditText,
    val pinMessage: NetflixTextView,
)
