package data.adapters

/** Reads the preferred language selection. */
typealias PreferredLanguageAdapter = app.pinot.model.LanguageSettingsAdapter
