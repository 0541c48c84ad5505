package config

/** The menu's name of [a3.Endpoints]. */
typealias Endpoints = a3.Endpoints

/** The environments that the SDK's requests can go to. */
enum class BackendEnvironment { pre, prod, test }
