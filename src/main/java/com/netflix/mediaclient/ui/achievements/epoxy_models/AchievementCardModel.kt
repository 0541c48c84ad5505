/*
 * Renders one achievement card in an Epoxy list. The caller sets the public properties, then bind
 * copies them into the Holder's views: the image, auto-sized title and description, an optional
 * status line, the background, the stroke color and the alpha. Assets reads the text-size
 * dimensions once from the first bound view's context and keeps them on the model. unbind lets the
 * image view release its content before Epoxy recycles the holder.
 */
package com.netflix.mediaclient.ui.achievements.epoxy_models

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.netflix.mediaclient.ui.achievements.SublistTitlesController
import com.netflix.mediaclient.ui.epoxy_models.api.KotlinEpoxyHolder
import com.netflix.mediaclient.ui.epoxy_models.api.bindRequiredView
import com.netflix.mediaclient.ui.widget.NetflixImageView
import com.netflix.mediaclient.ui.widget.NetflixTextView
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionListener

abstract class AchievementCardModel : EpoxyModelWithHolder<AchievementCardModel.Holder>() {
    /**
     * Sizes are read as whole pixels, matching the COMPLEX_UNIT_PX unit used in applyAutoSize; the
     * two colors are kept as resource ids and resolved by the card view.
     */
    class Assets(context: Context) {
        val titleAutoSizeMinTextSize = context.resources.getDimensionPixelSize(R.dimen.achievement_card_title_min_text_size)
        val titleAutoSizeMaxTextSize = context.resources.getDimensionPixelSize(R.dimen.achievement_card_title_max_text_size)
        val descAutoSizeMinTextSize = context.resources.getDimensionPixelSize(R.dimen.achievement_card_description_min_text_size)
        val descAutoSizeMaxTextSize = context.resources.getDimensionPixelSize(R.dimen.achievement_card_description_max_text_size)
        val strokeColorHighlightRes = R.color.achievement_card_glow_stroke
        val strokeColorNormalRes = R.color.achievement_card_stroke
    }

    class Holder : KotlinEpoxyHolder() {
        val card by bindRequiredView<MaterialCardView>(R.id.achievement_card, true)
        val backgroundView by bindRequiredView<ShapeableImageView>(R.id.`background`, true)
        val group by bindRequiredView<View>(R.id.group, true)
        val imageView by bindRequiredView<NetflixImageView>(R.id.image, true)
        val titleView by bindRequiredView<NetflixTextView>(R.id.body, true)
        val descriptionView by bindRequiredView<NetflixTextView>(R.id.description, true)
        val statusTextView by bindRequiredView<NetflixTextView>(R.id.statusText, true)
    }

    companion object {
        /**
         * Turns auto-size off, clears the text, then enables uniform auto-size with a 1 px step;
         * for example min 12 and max 16 gives candidate sizes 12, 13, 14, 15 and 16 px. bind sets
         * the real text afterwards.
         */
        private fun applyAutoSize(view: NetflixTextView, minTextSize: Int, maxTextSize: Int) {
            TextViewCompat.setAutoSizeTextTypeWithDefaults(view, TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE)
            view.text = ""
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(view, minTextSize, maxTextSize, 1, TypedValue.COMPLEX_UNIT_PX)
            // Re-layout once the new auto-size configuration has been applied
            view.post { relayoutView(view) }
        }

        private fun relayoutView(view: TextView) {
            view.requestLayout()
        }
    }

     var title: String? = null

     var description: String? = null

     /**
      * The first value is the visible text and the second is its content description; null hides
      * the status view.
      */
     var statusText: Pair<String, String>? = null

     var achievementImageUrl: String? = null

     var fallbackImage: Drawable? = null

     var background: Drawable? = null

     var sublistType: SublistTitlesController.SublistType? = null

     /**
      * Applied as the alpha of the whole item view, so 1.0 is fully opaque and 0.0 is invisible.
      */
     var opacity: Float = 1.0f

     var highlight: Boolean = false

     var posInSublist: Int = 0

     var renderCompletionListener: RenderCompletionListener? = null

    /**
     * Created on the first bind and reused by later binds of this model instance.
     */
    lateinit var assets: Assets

    /**
     * The image view is told it is recycled before the base unbind runs.
     */
    override fun unbind(holder: Holder) {
        holder.imageView.onViewRecycled()
        super.unbind(holder)
    }

    override fun bind(holder: Holder) {
        super.bind(holder)
        if (!::assets.isInitialized) {
            assets = Assets(holder.itemView.context)
        }
        // fallbackImage fills both drawable arguments of showImage.
        holder.imageView.showImage(achievementImageUrl, fallbackImage, fallbackImage, renderCompletionListener)
        // The auto-size setup clears each text view, so it must run before the title and
        // description are assigned below.
        applyAutoSize(holder.titleView, assets.titleAutoSizeMinTextSize, assets.titleAutoSizeMaxTextSize)
        applyAutoSize(holder.descriptionView, assets.descAutoSizeMinTextSize, assets.descAutoSizeMaxTextSize)
        holder.titleView.text = title
        holder.descriptionView.text = description
        holder.statusTextView.visibility = if (statusText == null) View.GONE else View.VISIBLE
        holder.statusTextView.text = statusText?.first
        holder.statusTextView.contentDescription = statusText?.second
        holder.backgroundView.background = background
        // highlight chooses the glow stroke color and otherwise the normal stroke color.
        holder.backgroundView.setStrokeColorResource(if (highlight) assets.strokeColorHighlightRes else assets.strokeColorNormalRes)
        holder.itemView.alpha = opacity
    }

    public override fun getDefaultLayout(): Int = R.layout.achievement_card
}
