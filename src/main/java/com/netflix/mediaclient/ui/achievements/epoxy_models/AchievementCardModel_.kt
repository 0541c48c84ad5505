package com.netflix.mediaclient.ui.achievements.epoxy_models

import android.view.ViewParent

/** The card model the controller builds (in the form Epoxy's code generator gives it): equal when it shows the same. */
class AchievementCardModel_ : AchievementCardModel() {
    override fun createNewHolder(parent: ViewParent) = Holder()

    override fun equals(other: Any?) = other is AchievementCardModel_ && super.equals(other) && shown() == other.shown()

    override fun hashCode() = 31 * super.hashCode() + shown().hashCode()

    private fun shown() = listOf(title, description, statusText, achievementImageUrl, sublistType, opacity, highlight, posInSublist)
}
