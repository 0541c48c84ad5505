package data.adapters

import app.graphql.queries.PinotGamesSdkMenuPageNewQuery
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Writes the menu page query's variables: the page options, 10 rows of 10 columns, the row cursor,
 * no entity cursor, page or section version, and the image parameters for boxart and app icons.
 */
object PinotGamesSdkMenuPageNewVariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PinotGamesSdkMenuPageNewQuery,
  ) {
    writer.name("options")
    InputObjectWriter.write(writer, value.options)
    writer.name("rows")
    writer.value(10)
    writer.name("cols")
    writer.value(10)
    writer.name("rowCursor")
    InputObjectWriter.write(writer, value.rowCursor)
    writer.name("entityCursor")
    writer.nullValue()
    writer.name("pageVersion")
    writer.nullValue()
    writer.name("sectionVersion")
    writer.nullValue()
    writer.name("imageParamsForBoxart")
    InputObjectWriter.write(writer, value.imageParamsForBoxart)
    writer.name("imageParamsForAppIcon")
    InputObjectWriter.write(writer, value.imageParamsForAppIcon)
  }
}
