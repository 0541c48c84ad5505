package app.graphql.queries

import app.pinot.model.PinotSectionData
import app.pinot.model.PinotSectionDataAdapter
import app.schema.ArtworkImageInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import data.adapters.InputObjectWriter
import data.adapters.SingleFieldAdapter

/**
 * The section that follows the edge [afterEdgeApiRef] of the page element [parentApiRef], with its
 * tiles' [primaryArtwork] and [accentArtwork].
 */
data class SectionEdgeQuery(
  val parentApiRef: String?,
  val afterEdgeApiRef: String,
  val primaryArtwork: ArtworkImageInput,
  val accentArtwork: ArtworkImageInput,
) : Query<SectionEdgeQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("parentApiRef")
    InputObjectWriter.write(writer, parentApiRef)
    writer.name("afterEdgeApiRef")
    InputObjectWriter.write(writer, afterEdgeApiRef)
    writer.name("primaryArtwork")
    InputObjectWriter.write(writer, primaryArtwork)
    writer.name("accentArtwork")
    InputObjectWriter.write(writer, accentArtwork)
  }

  override fun adapter(): Adapter<Data> = DATA_ADAPTER.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

  data class Data(val pinot: Pinot?) : Query.Data

  data class Pinot(val page: Page?)

  data class Page(val element: Element?)

  data class Element(val section: PinotSectionData?)

  companion object {
    const val OPERATION_ID: String = "d4ffa18259db9b08405b74d8a09c6dcc691eeafb2a592967846e1626f5f72536"

    const val OPERATION_DOCUMENT: String = "query SectionEdge(${"$"}parentApiRef: String, ${"$"}afterEdgeApiRef: String!, ${"$"}primaryArtwork: ArtworkImageInput!, ${"$"}accentArtwork: ArtworkImageInput!) { pinot { page(apiRef: ${"$"}parentApiRef) { element(afterEdge: ${"$"}afterEdgeApiRef) { section { __typename id sectionId version loggingData { trackId count } displayString sectionTreatment { __typename } ... on PinotCarouselSection { entities { totalCount edges { cursor node { __typename } } pageInfo { hasNextPage endCursor } } } ... on PinotGallerySection { entities { __typename } } ... on PinotListSection { entities { entity { __typename } } } } } } } }"

    const val OPERATION_NAME: String = "SectionEdge"

    private val DATA_ADAPTER: Adapter<Data> =
      SingleFieldAdapter("pinot",
        SingleFieldAdapter("page",
          SingleFieldAdapter("element",
            SingleFieldAdapter("section", PinotSectionDataAdapter.obj(true), ::Element) { it.section }.obj(),
            ::Page) { it.element }.obj(),
          ::Pinot) { it.page }.obj(),
        ::Data) { it.pinot }
  }
}
