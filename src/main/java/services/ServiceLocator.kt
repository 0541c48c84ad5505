package services

/** The platform's agents as the screens look them up. */
typealias ServiceLocator = app.services.AgentLocator
