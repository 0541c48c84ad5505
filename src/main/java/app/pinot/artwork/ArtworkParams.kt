package app.pinot.artwork

import app.schema.ArtworkImageInput
import app.schema.Dimension
import app.schema.IconVariant
import app.schema.ImageFormat
import com.apollographql.apollo3.api.Optional
import com.netflix.mediaclient.util.FormFactor

/** The artwork that the Pinot page operations ask for, sized by the device's [artworkConfig]. */
class ArtworkParams(val artworkConfig: DefaultArtworkConfig) {
    private val phone: Boolean
        get() = artworkConfig.formFactor == FormFactor.PHONE

    /** A game's tile artwork (its boxshot). */
    fun boxshotArtwork(): ArtworkImageInput = image(Optional.Absent, if (phone) 200 else 300)

    /** The wide hero image that accents a game's page. */
    fun heroArtwork(): ArtworkImageInput = image(Optional.Present(IconVariant.BILLBOARD), if (phone) 408 else 562)

    private fun image(variant: Optional<IconVariant?>, width: Int) = ArtworkImageInput(
        variant,
        Optional.Absent,
        formats = Optional.Present(listOf(ImageFormat.WEBP, ImageFormat.JPG)),
        dimension = Optional.Present(Dimension(Optional.Present(width), Optional.Absent, Optional.Absent,
            Optional.Absent, Optional.Absent, Optional.Absent)),
        Optional.Absent,
    )
}
