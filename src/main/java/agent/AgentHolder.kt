package agent

/** What DiscoveryRepoImpl holds its UI agent as: one of the platform's agents. */
typealias AgentHolder = com.netflix.mediaclient.service.Agent
