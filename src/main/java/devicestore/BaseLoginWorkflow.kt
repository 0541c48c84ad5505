package devicestore

/** The device token store's name of [app.util.BaseLoginWorkflow]. */
typealias BaseLoginWorkflow = app.util.BaseLoginWorkflow
