package databinding

import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import com.airbnb.epoxy.EpoxyRecyclerView
import com.netflix.mediaclient.ui.widget.NetflixImageView
import com.netflix.mediaclient.ui.widget.NetflixTextView

/** The views of the achievements screen (achievements_fragment); the lists and titles a layout may leave out. */
class AchievementsBinding(
    val root: NestedScrollView,
    val achievementCount: NetflixTextView,
    val allAchievementsRecyclerView: EpoxyRecyclerView?,
    val backButton: NetflixImageView,
    val listTitleLocked: ListTitleBinding?,
    val listTitleUnlocked: ListTitleBinding?,
    val lockedAchievementsRecyclerView: EpoxyRecyclerView?,
    val offlineGroup: LinearLayout?,
    val sublistTitlesContainer: FrameLayout?,
    val unlockedAchievementsRecyclerView: EpoxyRecyclerView?,
)
