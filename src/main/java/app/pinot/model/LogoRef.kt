package app.pinot.model

/** The game's sub-game link and subtitle. */
typealias LogoRef = SubGame
