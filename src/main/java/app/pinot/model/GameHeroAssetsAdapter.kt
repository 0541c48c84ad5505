/*
 * Turns one JSON object into a GameHeroAssets and back, field by field. fromJson walks the object's
 * names, hands each known field to its own adapter and builds the result once the reader reports
 * no further name. toJson writes the same four names in a fixed order.
 */
package app.pinot.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object GameHeroAssetsAdapter : Adapter<GameHeroAssets> {
  /**
   * Order matters: selectName returns a name's position in this list, and the when branches below
   * rely on those positions.
   */
  private val SELECT_NAMES = listOf<String>(
    "gameId",
    "promoVideo",
    "heroImageAsset",
    "landscapeHeroImageAsset"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GameHeroAssets {
    var gameId: Int? = null
    var promoVideo: PromoVideo? = null
    var heroImageAsset: HeroImageAsset? = null
    var landscapeHeroImageAsset: LandscapeHeroImageAsset? = null
    while (true) {
      when (reader.selectName(SELECT_NAMES)) {
        // gameId is the only field read without nullable(), so a missing gameId makes the !! below
        // throw instead of yielding a GameHeroAssets.
        0 -> gameId = IntAdapter.fromJson(reader, customScalarAdapters)
        // obj() reads the nested JSON object, and nullable() lets a JSON null leave the field
        // null.
        1 -> promoVideo = VideoAdapter.obj().nullable().fromJson(reader,
            customScalarAdapters)
        2 -> heroImageAsset = HeroImageAssetAdapter.obj().nullable()
            .fromJson(reader, customScalarAdapters)
        3 -> landscapeHeroImageAsset = UrlKeyAdapter.obj().nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return GameHeroAssets(
      gameId = gameId!!,
      promoVideo = promoVideo,
      heroImageAsset = heroImageAsset,
      landscapeHeroImageAsset = landscapeHeroImageAsset
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GameHeroAssets,
  ) {
    writer.name("gameId")
    IntAdapter.toJson(writer, customScalarAdapters, value.gameId)

    writer.name("promoVideo")
    VideoAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.promoVideo)

    writer.name("heroImageAsset")
    HeroImageAssetAdapter.obj().nullable().toJson(writer, customScalarAdapters,
        value.heroImageAsset)

    writer.name("landscapeHeroImageAsset")
    UrlKeyAdapter.obj().nullable().toJson(writer, customScalarAdapters,
        value.landscapeHeroImageAsset)
  }

  const val BUFFER_SIZE: Int = 8
}
