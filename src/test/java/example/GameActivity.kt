package example

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import com.netflix.games.NetflixGames
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent
import errors.ErrorCatalog
import kotlinx.coroutines.launch
import playeraccess.PlayerAccessResult
import services.SocialSubscriptionHandler

/** A game's activity: it starts the SDK when it is created, then asks whether the player may play. */
class GameActivity : ComponentActivity() {
    var platformStatus: Status? = null
    var access: PlayerAccessResult? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply {
            text = "Example game"
            textSize = 32f
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
            setBackgroundColor(Color.rgb(20, 60, 120))
        })
        val games = NetflixGames.getInstance()
        games.start(this, object : SocialSubscriptionHandler {
            override fun onSuccess(userAgent: UserAgent) {
                platformStatus = ErrorCatalog.OK
            }

            override fun onFailure(status: Status) {
                platformStatus = status
            }
        })
        lifecycleScope.launch { access = games.accessApi.checker.checkAccess("example-game") }
    }

    /** The game's menu button: opens the SDK's games menu. */
    fun onMenuButton() = NetflixGames.getInstance().openMenu(this)
}
