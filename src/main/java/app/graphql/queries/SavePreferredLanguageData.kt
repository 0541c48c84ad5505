package app.graphql.queries

data class SavePreferredLanguageData(
  val preferredLanguage: PreferredLanguage?,
)
