package a3

/** The configuration agent, as the client agent looks it up. */
interface ConfigStore
