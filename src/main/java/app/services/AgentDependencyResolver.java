/*
 * Checks and indexes dependencies between agents. The constructor maps the agents to wait for by
 * name and keeps the agents to start as independent. resolveAll then builds a reverse map from
 * each dependency's name to the agents that need it. addDependency separately walks the tree below
 * a dependency depth-first, using visitedAgents as the current path, and throws
 * IllegalArgumentException on self, missing or circular dependencies.
 */
package app.services;

import app.stats.db.StringDecoder;
import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.service.Agent;
import com.netflix.mediaclient.util.ArgumentChecks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.Function;

public final class AgentDependencyResolver {

    static String logTag;

    static String msgAgentCount;

    static String msgCreated;

    static String msgNoExtraAgents;

    static String msgResolved;

    static String msgValidate;

    static String errCycle;

    static String errMissingDep;

    static String errSelfDep;

    static String errUnknownDep;

    static String separator;

    static String suffixMissing;

    static String separatorMissing;

    static String suffixNotFound;

    static String suffixSelfDep;

    public final HashMap<String, Agent> agents = new HashMap<>();
    /**
     * Keyed by a dependency's name; each value lists the agents that declared it, in toWait order.
     */
    public final HashMap dependentsByName = new HashMap();
    /**
     * Holds only the agents on the current walk path, not every agent seen.
     */
    public final ArrayList visitedAgents = new ArrayList();
    public final ArrayList<Agent> independentAgents = new ArrayList<>();
    public final ArrayList<Agent> orderCache = new ArrayList<>();

    static {
        initStrings(false);
    }

    // Records every agent as a dependent of each agent it depends on
    public final void resolveAll(List agentList) {
        // Every dependency name must belong to a toWait agent, matched exactly; an agent only in
        // toStart does not count.
        for (Agent agent : (List<Agent>) agentList) {
            for (String dependencyName : (List<String>) agent.getDependencies()) {
                Agent dependency = this.agents.get(dependencyName);
                if (dependency == null) {
                    throw new IllegalArgumentException(errUnknownDep + dependencyName + suffixNotFound);
                }

                ((List) this.dependentsByName.computeIfAbsent(dependency.getAgentName(), (Function<String, List>) name -> new ArrayList<>())).add(agent);
                Log.debugFormatted(logTag, msgResolved, agent.getAgentName(), dependency.getAgentName());
            }
        }
    }

    // Walks the dependency tree below an agent and rejects self and circular dependencies
    public final void visitAgent(String rootName, Agent agent) {
        this.visitedAgents.add(agent);
        for (String dependencyName : (List<String>) agent.getDependencies()) {
            // This name check ignores case, while the map lookups are exact.
            if (rootName.equalsIgnoreCase(dependencyName)) {
                throw new IllegalArgumentException(errSelfDep + rootName + separator + agent.getAgentName() + suffixSelfDep);
            }

            Agent dependency = this.agents.get(dependencyName);
            if (dependency == null) {
                throw new IllegalArgumentException(errMissingDep + agent.getAgentName() + separatorMissing + dependencyName + suffixMissing);
            }

            // With B→C, B→D, C→E and D→E the path runs B,C,E, then E and C are removed and B,D,E
            // passes; only a repeat on the current path throws.
            if (this.visitedAgents.contains(dependency)) {
                throw new IllegalArgumentException(errCycle + dependency.getAgentName() + separator + agent.getAgentName());
            }

            this.visitAgent(rootName, dependency);
        }
        // Removing the agent after its children is what lets shared dependencies pass.
        this.visitedAgents.remove(agent);
    }

    // Checks the dependency tree below an agent's dependency for self and circular dependencies
    public final void addDependency(String agentName, Agent dependency) {
        // Clears entries left by an earlier walk that threw before unwinding its path.
        this.visitedAgents.clear();
        // With B→C→A, addDependency("A", B) throws the self-dependency error when C's dependency
        // "A" matches the root name.
        this.visitAgent(agentName, dependency);
    }

    public AgentDependencyResolver(List toWait, List toStart) {
        Object[] args = { this.hashCode() };
        Log.debugFormatted(logTag, msgCreated, args);
        // Only toWait is null-checked; toStart must be non-null or the calls below throw.
        ArgumentChecks.requireNotNull(toWait, msgValidate);
        args = new Object[]{toWait.size()};
        Log.debugFormatted(logTag, msgAgentCount, args);

        for (Agent agent : (List<Agent>) toWait) {
            // A repeated name replaces the earlier agent.
            this.agents.put(agent.getAgentName(), agent);
        }

        this.independentAgents.addAll(toStart);
        if (toStart.isEmpty()) {
            Log.debug(logTag, msgNoExtraAgents);
        }

        // Runs after agents is filled, since every lookup needs the full map.
        this.resolveAll(toWait);
    }

    public static void initStrings(boolean roundTwo) {
        if (roundTwo)
            initStrings(false);
        logTag = StringDecoder.decode("");
        msgAgentCount = StringDecoder.decode("");
        msgCreated = StringDecoder.decode("");
        msgNoExtraAgents = StringDecoder.decode("");
        msgResolved = StringDecoder.decode("");
        msgValidate = StringDecoder.decode("");
        errCycle = StringDecoder.decode("");
        errMissingDep = StringDecoder.decode("");
        errSelfDep = StringDecoder.decode("");
        errUnknownDep = StringDecoder.decode("");
        separator = StringDecoder.decode("");
        suffixMissing = StringDecoder.decode("");
        separatorMissing = StringDecoder.decode("");
        suffixNotFound = StringDecoder.decode("");
        suffixSelfDep = StringDecoder.decode("");
    }
}
