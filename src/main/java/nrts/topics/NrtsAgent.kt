package nrts.topics

/** The platform's realtime (NRTS) agent, found by the name "NrtsAgent". */
interface NrtsAgent
