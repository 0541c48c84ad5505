package app.graphql.queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import data.adapters.ListAchievementsDataAdapter

/**
 * The achievements of the current profile in this game, with their progression and display data.
 */
class ListAchievementsQuery : Query<ListAchievementsData> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // no variables
  }

  override fun adapter(): Adapter<ListAchievementsData> = ListAchievementsDataAdapter.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

  companion object {
    const val OPERATION_ID: String = "86c3744065670c94d66e58275025f2cdfdb67262bc12c4f02baaef3236172e3f"

    const val OPERATION_DOCUMENT: String = "query ListAchievements { achievements { element { id productHolder { productRef { __typename readState { startedAt completedAt } locked { isHidden } } } elementData { details { title subtitle category icon rarity timestamp points } } } } }"

    const val OPERATION_NAME: String = "ListAchievements"
  }
}
