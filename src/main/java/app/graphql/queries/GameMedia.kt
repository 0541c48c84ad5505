package app.graphql.queries

import app.pinot.model.GameHeroAssets
import com.apollographql.apollo3.api.Query

/** A game's media: its promo video, the one asked for by id, and its hero images. */
data class GameMedia(val game: GameHeroAssets?) : Query.Data
