package l3

/** The agent that sends the SDK's requests (the GraphQL agent). */
interface ClientAgent
