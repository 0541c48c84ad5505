package com.netflix.mediaclient.ui.achievements

import android.content.Context
import android.util.TypedValue
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.TypedEpoxyController
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementStatus
import com.netflix.mediaclient.ui.achievements.epoxy_models.AchievementCardModel_
import com.netflix.nfgsdk.R
import java.text.DateFormat

/**
 * The cards of a list of achievements: the [global] list holds the unlocked sublist, then the locked one; cards of
 * [recentIds] are highlighted, and all are dimmed offline.
 */
class AchievementsEpoxyController(
    private val context: Context,
    private val recentIds: Set<String>? = null,
    private val global: Boolean = false,
) : TypedEpoxyController<AchievementsState>() {
    private val offlineOpacity = TypedValue().also { context.resources.getValue(R.integer.achievement_card_offline_opacity, it, true) }.float

    override fun buildModels(state: AchievementsState) {
        val (unlocked, locked) = state.achievements.partition { it.status is AchievementStatus.Unlocked }
        val sublists = if (global) {
            listOf(SublistTitlesController.SublistType.UNLOCKED to unlocked, SublistTitlesController.SublistType.LOCKED to locked)
        } else {
            listOf(null to state.achievements)
        }
        for ((type, achievements) in sublists) {
            achievements.forEachIndexed { index, achievement ->
                val unlockedAt = (achievement.status as? AchievementStatus.Unlocked)?.unlockedAt?.let { DateFormat.getDateInstance().format(it) }
                AchievementCardModel_().also {
                    it.id(achievement.id)
                    it.title = achievement.title
                    it.description = achievement.description
                    it.statusText = unlockedAt?.let { date -> date to date }
                    it.achievementImageUrl = achievement.imageUrl
                    it.fallbackImage = ContextCompat.getDrawable(context, R.drawable.achievement_placeholder)
                    it.sublistType = type
                    it.posInSublist = index
                    it.opacity = if (state.offline) offlineOpacity else 1.0f
                    it.highlight = recentIds?.contains(achievement.id) == true
                }.addTo(this)
            }
        }
    }

    companion object {
        /** The screen's hidden strings, given as they are. */
        @JvmStatic
        fun vLq(s: String): String = s
    }
}
