package com.netflix.mediaclient.ui.achievements

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.netflix.mediaclient.ui.achievements.epoxy_models.AchievementCardModel
import com.netflix.nfgsdk.R

/** Shows, in [header], the title of the sublist that the first card on screen of the global list belongs to. */
class SublistTitlesController(private val header: FrameLayout, private val controller: AchievementsEpoxyController) {
    enum class SublistType { UNLOCKED, LOCKED }

    fun attach(recyclerView: RecyclerView) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) = update(recyclerView)
        })
        recyclerView.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> update(recyclerView) }
    }

    private fun update(recyclerView: RecyclerView) {
        val position = recyclerView.getChildAt(0)?.let { recyclerView.getChildAdapterPosition(it) } ?: RecyclerView.NO_POSITION
        val type = if (position == RecyclerView.NO_POSITION) null
        else (controller.adapter.getModelAtPosition(position) as? AchievementCardModel)?.sublistType
        header.findViewById<View>(R.id.list_title_unlocked)?.visibility = if (type == SublistType.UNLOCKED) View.VISIBLE else View.GONE
        header.findViewById<View>(R.id.list_title_locked)?.visibility = if (type == SublistType.LOCKED) View.VISIBLE else View.GONE
    }
}
