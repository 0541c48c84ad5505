package agents

/** The platform's social agents. */
interface SocialAgentBase
