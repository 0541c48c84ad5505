package app.pinot.model

/** The page summary of a section list page. */
typealias SectionList = PageSummaryData
