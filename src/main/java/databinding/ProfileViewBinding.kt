package databinding

import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import com.netflix.mediaclient.ui.widget.NetflixImageView
import com.netflix.mediaclient.ui.widget.NetflixTextView
import com.netflix.nfgsdk.R

/** The views of layout profile_view. */
class ProfileViewBinding(
    val root: LinearLayout,
    val avatar: NetflixImageView,
    val profileName: NetflixTextView,
    val profileHandle: NetflixTextView,
    val profileHandleContainer: LinearLayout,
    val profileHandleIcon: NetflixImageView,
    val pinLock: NetflixImageView,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ProfileViewBinding {
            val root = inflater.inflate(R.layout.profile_view, null, false) as LinearLayout
            return ProfileViewBinding(
                root, ViewCompat.requireViewById(root, R.id.avatar), ViewCompat.requireViewById(root, R.id.profile_name),
                ViewCompat.requireViewById(root, R.id.profile_handle), ViewCompat.requireViewById(root, R.id.profile_handle_container),
                ViewCompat.requireViewById(root, R.id.profile_handle_icon), ViewCompat.requireViewById(root, R.id.pin_lock),
            )
        }
    }
}
