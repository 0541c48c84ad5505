// Stand-in for the games backend: its operations, by name, each reading and changing the backend's state and
// answering in the shape the SDK's operations select.
package gamesbackend

import org.json.JSONArray
import org.json.JSONObject
import java.time.Instant
import java.util.UUID

object Resolvers {
    /** How many places before and after the asked one a page around a rank or position holds. */
    private const val AROUND = 5

    private val HANDLE = Regex("[A-Za-z0-9_]{3,16}")

    private val UNKNOWN_LEADERBOARD = JSONObject().put("__typename", "NGPLeaderboard_UnknownLeaderboardError").put("details", JSONObject.NULL)
    private val UNKNOWN_LEADERBOARD_NODE = JSONObject().put("__typename", "NGPLeaderboard_UnknownLeaderboardError").put("fragment", JSONObject.NULL)

    val byName: Map<String, (Call) -> JSONObject> = mapOf(
        "NgpLoginConfiguration" to ::loginConfiguration,
        "NgpSdkConfig" to ::sdkConfig,
        "CreateAutoLoginToken" to ::createAutoLoginToken,
        "SetGamePresence" to ::setGamePresence,
        "GamerToken" to ::gamerToken,
        "ProfileId" to ::profileId,
        "BlockedPlayers" to ::blockedPlayers,
        "IncomingInvites" to ::incomingInvites,
        "LeaderboardInfo" to ::leaderboardInfo,
        "SsoToken" to ::ssoToken,
        "PinotGameDetailPage" to ::gameDetailPage,
        "GameMedia" to ::gameMedia,
        "DiscoveryPage" to ::discoveryPage,
        "SectionEdge" to ::sectionEdge,
        "pinotGamesSdkMenuPageNew" to ::menuPage,
        "LeaderboardEntriesAfter" to { call -> leaderboardPage(call, after = true) },
        "LeaderboardEntriesBefore" to { call -> leaderboardPage(call, after = false) },
        "SocialSettings" to ::socialSettings,
        "ProfileGamerToken" to ::profileGamerToken,
        "LeaderboardPreviousOccurrence" to ::previousOccurrence,
        "LeaderboardPageAfter" to { call -> detailsPage(call, after = true) },
        "LeaderboardPageBefore" to { call -> detailsPage(call, after = false) },
        "LeaderboardRank" to { call -> leaderboardAround(call) { entries -> entries.indexOfFirst { it.getInt("rank") >= call.vars.getInt("rank") } } },
        "LeaderboardEntry" to { call -> leaderboardAround(call) { call.vars.getInt("position") - 1 } },
        "ListAchievements" to ::listAchievements,
        "upiSuggestHandle" to ::suggestHandle,
        "upiCheckHandleAvailability" to ::checkHandleAvailability,
        "upiSetHandle" to ::setHandle,
        "CurrentPlayerEntry" to ::playerEntry,
        "PlayerEntry" to ::playerEntry,
        "LeaderboardEntries" to { call -> entriesNode(call) { 0 } },
        "PlayerCentricEntries" to { call -> entriesNode(call) { entries -> entries.indexOfFirst { it.getString("guid") == call.requireUser() } } },
        "PasswordLogin" to ::passwordLogin,
        "CurrentAccount" to ::currentAccount,
        "Friends" to ::friends,
        "SuggestedFriends" to ::suggestedFriends,
        "SubmitStatValues" to ::submitStatValues,
        "AggregatedStatValue" to ::aggregatedStatValue,
        "AcceptInvitation" to { call -> socialChange(call, "senderId") { user, other -> takeInvite(call.state, other, user).also { if (it) pairs(call.state, "friends").put(JSONArray(listOf(user, other))) } } },
        "RejectInvitation" to { call -> socialChange(call, "senderId") { user, other -> takeInvite(call.state, other, user) } },
        "RemoveFriend" to { call -> socialChange(call, "playerId") { user, other -> removePairs(call.state, "friends") { it == setOf(user, other) } } },
        "AddPlayerBlock" to { call -> socialChange(call, "playerId") { user, other -> block(call.state, user, other) } },
        "RemovePlayerBlock" to { call -> socialChange(call, "playerId") { user, other -> removePairs(call.state, "blocks") { it == listOf(user, other) } } },
        "ReportPlayer" to { call -> socialChange(call, "playerId") { user, other -> pairs(call.state, "reports").put(JSONObject(call.vars.getJSONObject("input").toString()).put("from", user)).let { true } } },
        "SearchPlayer" to ::searchPlayer,
    )

    /**
     * A change the sender makes to its relationship with another player, by [key] of the input: the player's id when
     * [change] made it, not found for an unknown player, an error when there was nothing to change.
     */
    private fun socialChange(call: Call, key: String, change: (String, String) -> Boolean): JSONObject {
        val user = call.requireUser()
        val other = call.vars.getJSONObject("input").getString(key)
        val payload = when {
            profiles(call.state).none { it.getString("guid") == other } ->
                JSONObject().put("__typename", "NGPSocial_NotFoundError").put("message", "No player $other")
            change(user, other) -> JSONObject().put("__typename", "NGPSocial_Success").put("id", other)
            else -> JSONObject().put("__typename", "NGPSocial_Error").put("message", "Nothing to change with $other")
        }
        return JSONObject().put("payload", payload)
    }

    /** Takes the invite [from] sent [to] away; false when there is none. */
    private fun takeInvite(state: JSONObject, from: String, to: String): Boolean {
        val invites = pairs(state, "invites")
        val index = (0 until invites.length()).firstOrNull { invites.getJSONObject(it).let { i -> i.getString("from") == from && i.getString("to") == to } }
        index?.let { invites.remove(it) }
        return index != null
    }

    /** [user] blocks [other]: their friendship and invites are gone. */
    private fun block(state: JSONObject, user: String, other: String): Boolean {
        removePairs(state, "friends") { it == setOf(user, other) }
        while (takeInvite(state, user, other) || takeInvite(state, other, user)) Unit
        if (other in pairsOf(state, "blocks", user)) return false
        pairs(state, "blocks").put(JSONArray(listOf(user, other)))
        return true
    }

    /** The array under [key], made when missing. */
    private fun pairs(state: JSONObject, key: String): JSONArray = state.optJSONArray(key) ?: JSONArray().also { state.put(key, it) }

    /** Removes the pairs under [key] that [match] (as a set for friends, in order for blocks); false when none did. */
    private fun removePairs(state: JSONObject, key: String, match: (Any) -> Boolean): Boolean {
        val array = pairs(state, key)
        val found = (0 until array.length()).filter { i ->
            val pair = array.optJSONArray(i) ?: return@filter false
            val members = listOf(pair.getString(0), pair.getString(1))
            match(members) || match(members.toSet())
        }
        found.reversed().forEach { array.remove(it) }
        return found.isNotEmpty()
    }

    /** The player whose handle the input names, or the not-found error. */
    private fun searchPlayer(call: Call): JSONObject {
        call.requireUser()
        val handle = call.vars.getJSONObject("input").optString("handle")
        val profile = profiles(call.state).firstOrNull { it.optString("handle") == handle }
        val payload = if (profile == null) {
            JSONObject().put("__typename", "NGPPlayer_NotFoundError").put("message", "No player $handle")
        } else {
            JSONObject().put("__typename", "NGPPlayer").put("guid", profile.getString("guid")).put("handle", handle)
                .put("avatarUrl", profile.optString("avatarUrl"))
        }
        return JSONObject().put("payload", payload)
    }

    /**
     * Signs an account in by email and password: the account with a new account token and its profiles (the
     * sender is signed in as the account), or a login error (an unknown email counts as a wrong password).
     */
    private fun passwordLogin(call: Call): JSONObject {
        val email = call.vars.getString("email")
        val accounts = call.state.getJSONArray("accounts")
        val account = (0 until accounts.length()).map { accounts.getJSONObject(it) }.firstOrNull { it.getString("email").equals(email, true) }
        if (account == null || account.getString("password") != call.vars.getString("password")) {
            return JSONObject().put("login", JSONObject().put("__typename", "LoginError").put("code", "INCORRECT_PASSWORD").put("message", JSONObject.NULL))
        }
        val guid = account.getString("guid")
        val token = UUID.randomUUID().toString()
        call.state.obj("accountTokens").put(token, guid)
        call.signIn(guid)
        val login = JSONObject().put("__typename", "Account").put("guid", guid).put("token", token).put("profiles", profilesOf(account))
        return JSONObject().put("login", login)
    }

    /**
     * The sender's account (the sender is the account or one of its profiles, even one since removed) with a new account token and its
     * profiles as they are now.
     */
    private fun currentAccount(call: Call): JSONObject {
        val user = call.requireUser()
        val accounts = call.state.getJSONArray("accounts")
        val account = (0 until accounts.length()).map { accounts.getJSONObject(it) }.firstOrNull { account ->
            val profiles = account.getJSONArray("profiles")
            account.getString("guid") == user || account.getString("guid") == call.state.optJSONObject("profileAccounts")?.optString(user) ||
                (0 until profiles.length()).any { profiles.getJSONObject(it).getString("guid") == user }
        } ?: throw GraphQlError("Unknown account", "UNAUTHENTICATED")
        val token = UUID.randomUUID().toString()
        call.state.obj("accountTokens").put(token, account.getString("guid"))
        val current = JSONObject().put("guid", account.getString("guid")).put("token", token).put("profiles", profilesOf(account))
        return JSONObject().put("currentAccount", current)
    }

    /** The profiles of [account] as the SDK sees them (whether a PIN locks them, not the PIN). */
    private fun profilesOf(account: JSONObject): JSONArray {
        val profiles = JSONArray()
        val seeded = account.getJSONArray("profiles")
        for (i in 0 until seeded.length()) {
            val profile = seeded.getJSONObject(i)
            profiles.put(JSONObject().put("guid", profile.getString("guid")).put("name", profile.getString("name"))
                .put("isKids", profile.optBoolean("isKids")).put("isPinLocked", !profile.isNull("pin")).put("handle", profile.opt("handle")))
        }
        return profiles
    }

    /** The SDK's configuration for the game, as the backend's state holds it. */
    private fun sdkConfig(call: Call): JSONObject = JSONObject().put("ngpSdkConfig", call.state.opt("sdkConfig"))

    /** What sign-in needs before a user is known: its reCAPTCHA settings and the countries offered. */
    private fun loginConfiguration(call: Call): JSONObject = JSONObject()
        .put("ngpLoginConfiguration", call.state.opt("loginConfiguration"))
        .put("countries", call.state.opt("countries"))

    /** A one-time token that signs the account in on the web; the backend remembers whose it is. */
    private fun createAutoLoginToken(call: Call): JSONObject {
        val token = UUID.randomUUID().toString()
        call.state.obj("autoLoginTokens").put(token, call.requireUser())
        return JSONObject().put("createAutoLoginToken", token)
    }

    /** Sets one of the sender's privacy settings (such as GAME_PRESENCE) to an audience. */
    private fun setGamePresence(call: Call): JSONObject {
        val input = call.vars.getJSONObject("input")
        val settingId = input.getString("settingId")
        call.state.obj("settings").obj(call.requireUser()).put(settingId, input.getString("scope"))
        val result = JSONObject().put("__typename", "CacheObjectTypes").put("settingId", settingId)
        return JSONObject().put("ngpPlayerPrivacy_updatePrivacySetting", result)
    }

    /** A gamer token for the signed-in account (sent as it or one of its profiles) in a game, kept so that later calls can check it. */
    private fun gamerToken(call: Call): JSONObject {
        val accountGuid = call.vars.getString("accountGuid")
        val account = account(call.state, accountGuid)
        val sender = call.requireUser()
        val profiles = account?.getJSONArray("profiles")
        val ofAccount = sender == accountGuid || (0 until (profiles?.length() ?: 0)).any { profiles!!.getJSONObject(it).getString("guid") == sender }
        val result = if (account == null || !ofAccount) {
            JSONObject().put("__typename", "Error").put("code", "UNAUTHORIZED").put("message", "Unknown account $accountGuid")
        } else {
            val token = UUID.randomUUID().toString()
            call.state.obj("gamerTokens").put(token, accountGuid)
            JSONObject().put("__typename", "GamerToken")
                .put("accountGuid", JSONObject().put("value", accountGuid))
                .put("accountId", JSONObject().put("value", account.getString("email")))
                .put("s3gToken", JSONObject().put("value", token))
        }
        return JSONObject().put("gamerTokenResult", result)
    }

    /** The profile id of the player whose handle is [playerId]; a signed-in sender's friend invite goes to that player. */
    private fun profileId(call: Call): JSONObject {
        val handle = call.vars.getJSONObject("input").getString("playerId")
        val profile = profiles(call.state).firstOrNull { it.optString("handle") == handle }
        val payload = if (profile == null) {
            JSONObject().put("__typename", "LockedAchievementAdapter").put("message", "No player $handle")
        } else {
            call.user?.let { from ->
                val invite = JSONObject().put("from", from).put("to", profile.getString("guid")).put("createdAt", java.time.Instant.now().toString())
                (call.state.optJSONArray("invites") ?: JSONArray().also { call.state.put("invites", it) }).put(invite)
            }
            JSONObject().put("__typename", "IconVariantAdapter").put("id", profile.getString("guid"))
        }
        return JSONObject().put("payload", payload)
    }

    /** The players the sender blocked. */
    private fun blockedPlayers(call: Call): JSONObject {
        val user = call.requireUser()
        val edges = JSONArray()
        pairsOf(call.state, "blocks", user).forEach { edges.put(JSONObject().put("node", JSONObject().put("profile", player(call.state, it)))) }
        return viewer("blockedPlayers", edges)
    }

    /** The friend invites sent to the sender, with who sent them and what they play. */
    private fun incomingInvites(call: Call): JSONObject {
        val user = call.requireUser()
        val edges = JSONArray()
        val invites = call.state.optJSONArray("invites") ?: JSONArray()
        for (i in 0 until invites.length()) {
            val invite = invites.getJSONObject(i)
            if (invite.getString("to") != user) continue
            val from = invite.getString("from")
            val presence = JSONObject().put("status", if (call.state.obj("presence").has(from)) "ONLINE" else "OFFLINE")
                .put("lastSeen", invite.optString("createdAt")).put("game", JSONObject.NULL)
            val sender = JSONObject().put("profile", player(call.state, from))
                .put("presenceData", JSONObject().put("presence", presence)).put("presenceContexts", JSONArray())
            edges.put(JSONObject().put("createdAt", invite.optString("createdAt")).put("sender", sender))
        }
        return viewer("incomingInvites", edges)
    }

    /** A leaderboard's name, how many players have its stat and its current occurrence; an unknown name is the unknown-leaderboard error. */
    private fun leaderboardInfo(call: Call): JSONObject {
        val name = call.vars.getString("name")
        val board = leaderboard(call.state, name) ?: return JSONObject().put("leaderboard", UNKNOWN_LEADERBOARD)
        val details = JSONObject().put("name", name).put("count", entries(call.state, board).size)
            .put("occurrence", occurrence(board.optJSONObject("occurrence")))
        return JSONObject().put("leaderboard", JSONObject().put("__typename", "NGPLeaderboard").put("details", details))
    }

    /** The occurrence before the current one, with how many players it ranked; a board without one answers the non-recurring error. */
    private fun previousOccurrence(call: Call): JSONObject {
        val name = call.vars.getString("name")
        val board = leaderboard(call.state, name) ?: return JSONObject().put("leaderboard", UNKNOWN_LEADERBOARD)
        val previous = board.optJSONObject("previous")
            ?: return JSONObject().put("leaderboard", JSONObject().put("__typename", "Album").put("details", JSONObject.NULL))
        val details = JSONObject().put("name", name).put("count", previous.getJSONObject("stats").length()).put("occurrence", occurrence(previous))
        return JSONObject().put("leaderboard", JSONObject().put("__typename", "NGPLeaderboard").put("details", details))
    }

    /** Up to `count` entries after (or before) the entry at the `cursor` position, in the leaderboard's details. */
    private fun detailsPage(call: Call, after: Boolean): JSONObject {
        val name = call.vars.getString("name")
        val board = leaderboard(call.state, name) ?: return JSONObject().put("leaderboard", UNKNOWN_LEADERBOARD)
        val entries = entries(call.state, board)
        val count = call.vars.getInt("count")
        val cursor = call.vars.getString("cursor").toIntOrNull() ?: throw GraphQlError("Bad cursor", "BAD_REQUEST")
        val page = if (after) {
            val from = cursor.coerceIn(0, entries.size)
            page(entries, from, minOf(entries.size, from + count))
        } else {
            val to = (cursor - 1).coerceIn(0, entries.size)
            page(entries, maxOf(0, to - count), to)
        }
        val details = JSONObject().put("name", name).put("count", entries.size).put("occurrence", occurrence(board.optJSONObject("occurrence")))
            .put("entries", JSONObject().put("leaderboardEntries", page))
        return JSONObject().put("leaderboard", JSONObject().put("__typename", "NGPLeaderboard").put("details", details))
    }

    /** The entries within [AROUND] places of the one [center] picks; an unknown leaderboard is null. */
    private fun leaderboardAround(call: Call, center: (List<JSONObject>) -> Int): JSONObject {
        val board = leaderboard(call.state, call.vars.getString("name")) ?: return JSONObject().put("leaderboard", JSONObject.NULL)
        val entries = entries(call.state, board)
        val at = center(entries).let { if (it < 0) entries.size - 1 else it }.coerceIn(0, maxOf(0, entries.size - 1))
        val page = page(entries, maxOf(0, at - AROUND), minOf(entries.size, at + AROUND + 1))
        val leaderboard = JSONObject().put("pageState", page.getJSONObject("pageInfo"))
            .put("entries", JSONObject().put("node", JSONObject().put("leaderboardEntries", page)))
        return JSONObject().put("leaderboard", leaderboard)
    }

    /** The sender's entry in a leaderboard, or the entry-not-found result when the sender has no score in it. */
    private fun playerEntry(call: Call): JSONObject {
        val user = call.requireUser()
        val board = leaderboard(call.state, call.vars.getString("leaderboardName")) ?: return JSONObject().put("node", UNKNOWN_LEADERBOARD_NODE)
        val entry = entries(call.state, board).firstOrNull { it.getString("guid") == user }
        val entryData = if (entry == null) {
            JSONObject().put("__typename", "EntryNotFoundAdapter").put("entry", JSONObject.NULL)
        } else {
            JSONObject().put("__typename", "LeaderboardEntryAdapter").put("entry", entryOf(entry))
        }
        return JSONObject().put("node", JSONObject().put("__typename", "NGPLeaderboard").put("fragment", JSONObject().put("entryData", entryData)))
    }

    /**
     * `entryCount` entries from the one [start] picks (the top, or the sender's, centred); entry-not-found when the
     * sender has no score.
     */
    private fun entriesNode(call: Call, start: (List<JSONObject>) -> Int): JSONObject {
        val board = leaderboard(call.state, call.vars.getString("leaderboardName")) ?: return JSONObject().put("node", UNKNOWN_LEADERBOARD_NODE)
        val entries = entries(call.state, board)
        val count = call.vars.getInt("entryCount")
        val at = start(entries)
        val edgeNode = if (at < 0) {
            JSONObject().put("__typename", "EntryNotFoundAdapter").put("entries", JSONObject.NULL)
        } else {
            val from = (at - count / 2).coerceIn(0, maxOf(0, entries.size - count))
            JSONObject().put("__typename", "IntStatAdapter").put("entries", page(entries, from, minOf(entries.size, from + count)))
        }
        return JSONObject().put("node", JSONObject().put("__typename", "NGPLeaderboard").put("fragment", JSONObject().put("edgeNode", edgeNode)))
    }

    /** The profile that plays for the sender: the sender, signed in as a profile once it was given its gamer token. */
    private fun playingProfile(call: Call): String = call.requireUser()

    /** A free handle for the sender, made from its profile name; the last one suggested is kept for it. */
    private fun suggestHandle(call: Call): JSONObject {
        val user = playingProfile(call)
        val taken = profiles(call.state).mapNotNull { it.opt("handle") as? String }.toSet()
        val base = (profiles(call.state).firstOrNull { it.getString("guid") == user }?.getString("name") ?: "player").lowercase()
        val handle = generateSequence(1) { it + 1 }.map { "${base}_$it" }.first { it !in taken }
        call.state.obj("suggestedHandles").put(user, handle)
        return JSONObject().put("upiSuggestHandle", JSONObject().put("handle", JSONObject().put("fullHandle", handle)))
    }

    /** Whether a handle may be the playing profile's: TAKEN when another profile has it, INVALID unless 3 to 16 letters, digits or underscores. */
    private fun handleStatus(call: Call, handle: String): String = when {
        !HANDLE.matches(handle) -> "INVALID"
        profiles(call.state).any { it.getString("guid") != playingProfile(call) && (it.opt("handle") as? String).equals(handle, true) } -> "TAKEN"
        else -> "AVAILABLE"
    }

    private fun checkHandleAvailability(call: Call): JSONObject {
        val status = handleStatus(call, call.vars.getString("handle"))
        return JSONObject().put("upiCheckHandleAvailability", JSONObject().put("status", status).put("message", JSONObject.NULL))
    }

    /** Sets the handle of the sender's playing profile when it may be its. */
    private fun setHandle(call: Call): JSONObject {
        val handle = call.vars.getString("handle")
        val status = handleStatus(call, handle)
        if (status == "AVAILABLE") {
            val profile = profiles(call.state).firstOrNull { it.getString("guid") == playingProfile(call) } ?: throw GraphQlError("No profile plays", "UNAUTHORIZED")
            profile.put("handle", handle)
        }
        val result = JSONObject().put("status", if (status == "AVAILABLE") "SUCCESS" else status).put("message", JSONObject.NULL)
        return JSONObject().put("upiSetHandle", result.put("handle", if (status == "AVAILABLE") handle else JSONObject.NULL))
    }

    /** The players with the board's stat (each by its guid), highest first; equal values share a rank. */
    private fun entries(state: JSONObject, board: JSONObject): List<JSONObject> {
        val stat = board.getString("stat")
        val stats = state.optJSONObject("stats") ?: JSONObject()
        val scores = stats.keys().asSequence().filter { stats.getJSONObject(it).has(stat) }
            .map { it to stats.getJSONObject(it).get(stat) as Number }.sortedByDescending { it.second.toDouble() }.toList()
        return scores.mapIndexed { i, (guid, value) ->
            val profile = profiles(state).firstOrNull { it.getString("guid") == guid }
            val handle = profile?.opt("handle").takeIf { it is String }?.let { JSONObject().put("fullHandle", it) } ?: JSONObject.NULL
            val player = JSONObject().put("name", profile?.getString("name") ?: JSONObject.NULL).put("identity", JSONObject().put("handle", handle))
            val rank = scores.indexOfFirst { it.second.toDouble() == value.toDouble() } + 1
            JSONObject().put("guid", guid).put("position", i + 1).put("rank", rank).put("statValue", value).put("player", JSONObject().put("node", player))
        }
    }

    /** The entries from index [from] to [to] as a connection; an entry's cursor is its position. */
    private fun page(entries: List<JSONObject>, from: Int, to: Int): JSONObject {
        val edges = JSONArray()
        entries.subList(from, to).forEach {
            val node = JSONObject().put("__typename", "LeaderboardEntryAdapter").put("entry", entryOf(it))
            edges.put(JSONObject().put("cursor", it.getInt("position").toString()).put("node", node))
        }
        val first = if (from < to) entries[from].getInt("position").toString() else null
        val last = if (from < to) entries[to - 1].getInt("position").toString() else null
        val pageInfo = JSONObject().put("startCursor", first ?: JSONObject.NULL).put("endCursor", last ?: JSONObject.NULL)
            .put("hasNextPage", to < entries.size).put("hasPreviousPage", from > 0)
        return JSONObject().put("pageInfo", pageInfo).put("edges", edges)
    }

    /** An entry as the operations select it: place, stat value and the player's name and handle. */
    private fun entryOf(entry: JSONObject): JSONObject = JSONObject(entry, arrayOf("position", "rank", "statValue", "player"))

    private fun occurrence(range: JSONObject?): Any =
        range?.let { JSONObject().put("timeRange", JSONObject().put("start", it.getString("start")).put("end", it.getString("end"))) } ?: JSONObject.NULL

    /**
     * The game's achievements for the sender: unlocked ones with when, locked ones with whether they are hidden; a
     * hidden locked one shows no details.
     */
    private fun listAchievements(call: Call): JSONObject {
        val unlocked = call.state.optJSONObject("unlocked")?.optJSONObject(call.requireUser()) ?: JSONObject()
        val all = call.state.optJSONArray("achievements") ?: JSONArray()
        val list = JSONArray()
        for (i in 0 until all.length()) {
            val achievement = all.getJSONObject(i)
            val id = achievement.getString("id")
            val hidden = achievement.optBoolean("hidden")
            val product = if (unlocked.has(id)) {
                val at = Instant.ofEpochMilli(unlocked.getLong(id)).toString()
                JSONObject().put("__typename", "NGPAchievement_Unlocked").put("locked", JSONObject.NULL)
                    .put("readState", JSONObject().put("startedAt", at).put("completedAt", at))
            } else {
                JSONObject().put("__typename", "NGPAchievement_Locked").put("readState", JSONObject.NULL)
                    .put("locked", JSONObject().put("isHidden", hidden))
            }
            // subtitle and icon are the locked description and image, category and rarity the unlocked ones
            val details = JSONObject().put("title", achievement.getString("title")).put("subtitle", achievement.optString("description"))
                .put("category", achievement.optString("unlockedDescription")).put("icon", artUrl(call, achievement.optString("lockedIcon")))
                .put("rarity", artUrl(call, achievement.optString("unlockedIcon")))
                .put("timestamp", JSONObject.NULL).put("points", achievement.optInt("points"))
            val elementData = if (hidden && !unlocked.has(id)) JSONObject.NULL else JSONObject().put("details", details)
            val element = JSONObject().put("id", id).put("productHolder", JSONObject().put("productRef", product)).put("elementData", elementData)
            list.put(JSONObject().put("element", element))
        }
        return JSONObject().put("achievements", list)
    }

    /** The backend's URL of an artwork file; none without a name. */
    private fun artUrl(call: Call, name: String): Any = if (name.isEmpty()) JSONObject.NULL else call.backend.url + GamesBackend.ART_PATH + name

    /**
     * A new single-sign-on token for the signed-in sender. A stored token is spent; a sender not signed in is signed
     * in as its user.
     */
    private fun ssoToken(call: Call): JSONObject {
        val tokens = call.state.obj("ssoTokens")
        val old = call.vars.optString("ssoToken").takeIf { call.vars.has("ssoToken") && !call.vars.isNull("ssoToken") }
        val owner = old?.let { tokens.remove(it) as String? ?: throw GraphQlError("Unknown SSO token", "UNAUTHENTICATED") }
        val user = call.user ?: owner?.also(call::signIn) ?: call.requireUser()
        val token = UUID.randomUUID().toString()
        tokens.put(token, user)
        return JSONObject().put("ngpSsoToken", JSONObject().put("ssoToken", token))
    }

    /** The detail page of the game [id] (no game when it is unknown), its artwork at the asked widths. */
    private fun gameDetailPage(call: Call): JSONObject {
        val games = JSONArray()
        game(call.state, call.vars.getInt("id").toString())?.let { game ->
            val id = game.getInt("id")
            val trailer = game.optJSONObject("trailer")
            games.put(JSONObject().put("__typename", "Game").put("gameId", id).put("unifiedEntityId", "Game:$id")
                .put("title", game.getString("title")).put("tags", JSONObject.NULL)
                .put("gameContentAdvisory", JSONObject().put("contentAdvisory", game.opt("contentAdvisory")))
                .put("subGameInfo", JSONObject().put("universalLinkUri", JSONObject.NULL).put("displaySubtitle", game.opt("genre")))
                .put("developer", JSONObject().put("name", game.opt("developer"))).put("releaseYear", game.opt("releaseYear"))
                .put("promoVideo", promoVideo(game, null))
                .put("heroImageAsset", artwork(game, call.vars.getJSONObject("billboardArtwork")))
                .put("landscapeHeroImageAsset", artwork(game, call.vars.getJSONObject("accentArtwork")))
                .put("recommendedTrailer", trailer ?: JSONObject.NULL))
        }
        return JSONObject().put("games", games)
    }

    /** A game's promo video when it is the one asked for, and its hero images. */
    private fun gameMedia(call: Call): JSONObject {
        val game = game(call.state, call.vars.getString("gameId")) ?: return JSONObject().put("game", JSONObject.NULL)
        val hero = artwork(game, call.vars.getJSONObject("heroArtwork"))
        return JSONObject().put("game", JSONObject().put("gameId", game.getInt("id"))
            .put("promoVideo", promoVideo(game, call.vars.getString("mediaId")))
            .put("heroImageAsset", hero).put("landscapeHeroImageAsset", hero))
    }

    /** The games home page: its first sections (as many as the page capabilities allow), each a row of games. */
    private fun discoveryPage(call: Call): JSONObject =
        JSONObject().put("pinotGamesSdkHomePage", sectionsPage(call, "PinotDefaultGamesSdkHomePage", HOME_PAGE, "primaryArtwork"))

    /** The games menu page: the sections after the row cursor (from the first when none), as many as the capabilities allow. */
    private fun menuPage(call: Call): JSONObject =
        JSONObject().put("pinotGamesSdkMenuPageNew", sectionsPage(call, "PinotDefaultGamesSdkPage", MENU_PAGE, "imageParamsForBoxart"))

    private fun sectionsPage(call: Call, typename: String, id: String, artwork: String): JSONObject {
        val all = sections(call.state)
        val sections = all.drop(all.indexOfFirst { it.getString("id") == call.vars.optString("rowCursor") } + 1)
        val max = call.vars.optJSONObject("options")?.optJSONObject("pageCapabilities")?.optJSONObject("base")
            ?.optInt("maxTotalSections", sections.size) ?: sections.size
        val edges = JSONArray()
        sections.take(max).forEach { edges.put(JSONObject().put("cursor", it.getString("id")).put("node", section(call, it, artwork))) }
        val pageInfo = JSONObject().put("startCursor", sections.firstOrNull()?.getString("id")).put("hasPreviousPage", sections.size < all.size)
            .put("endCursor", sections.take(max).lastOrNull()?.getString("id")).put("hasNextPage", sections.size > max)
        return JSONObject().put("__typename", typename).put("id", id)
            .put("sessionId", UUID.randomUUID().toString())
            .put("trackingInfo", JSONObject().put("__typename", "PinotPageTrackingInfo").put("requestId", UUID.randomUUID().toString()))
            .put("sections", JSONObject().put("totalCount", all.size).put("edges", edges).put("pageInfo", pageInfo))
    }

    /**
     * The section after the edge [afterEdgeApiRef] of the home page (none after the last one); when [parentApiRef]
     * is a section, that section with its games after the game [afterEdgeApiRef] (a section's next page).
     */
    private fun sectionEdge(call: Call): JSONObject {
        val sections = sections(call.state)
        val after = call.vars.getString("afterEdgeApiRef")
        val parent = sections.firstOrNull { it.getString("id") == call.vars.optString("parentApiRef") }
        val index = sections.indexOfFirst { it.getString("id") == after }
        val next = if (parent != null) parent else sections.getOrNull(index + 1)?.takeIf { index >= 0 }
        val element = JSONObject().put("section", if (next == null) JSONObject.NULL else section(call, next, after = after.takeIf { parent != null }))
        return JSONObject().put("pinot", JSONObject().put("page", JSONObject().put("element", element)))
    }

    /**
     * A row of games: a carousel of app-icon tiles with the games' boxshots at the primary artwork's width; a tap
     * opens the game's app. It holds [SECTION_PAGE] games (the `cols` asked, if any) after the game [after] (from
     * the first when null), and says whether more follow.
     */
    private fun section(call: Call, section: JSONObject, artwork: String = "primaryArtwork", after: String? = null): JSONObject {
        val all = section.getJSONArray("games").let { ids -> (0 until ids.length()).map { ids.get(it).toString() } }
        val ids = all.drop(all.indexOf(after) + 1)
        val page = ids.take(call.vars.optInt("cols", SECTION_PAGE))
        val edges = JSONArray()
        for (id in page) {
            val game = game(call.state, id) ?: continue
            val entity = JSONObject().put("unifiedEntity", JSONObject().put("__typename", "Game"))
                .put("contextualArtwork", JSONObject().put("artwork", artwork(game, call.vars.getJSONObject(artwork))))
            edges.put(JSONObject().put("cursor", game.getInt("id").toString())
                .put("node", JSONObject().put("__typename", "PinotAppIconEntityTreatment").put("unifiedEntity", entity)
                    .put("onPress", JSONObject().put("__typename", "PinotNavigateToAppStoreAction").put("id", game.getInt("id").toString())
                        .put("packageName", game.getString("packageName")))))
        }
        val pageInfo = JSONObject().put("hasNextPage", ids.size > page.size).put("endCursor", page.lastOrNull() ?: JSONObject.NULL)
        return JSONObject().put("__typename", "PinotCarouselSection").put("id", section.getString("id"))
            .put("sectionId", section.getString("id")).put("displayString", section.getString("title"))
            .put("loggingData", JSONObject().put("trackId", section.optInt("trackId")).put("count", edges.length()))
            .put("sectionTreatment", JSONObject.NULL)
            .put("entities", JSONObject().put("totalCount", all.size).put("edges", edges).put("pageInfo", pageInfo))
    }

    /** A game's image at the width an artwork input asks for. */
    private fun artwork(game: JSONObject, input: JSONObject): JSONObject {
        val width = input.optJSONObject("dimension")?.optInt("width", 0) ?: 0
        val type = input.optString("artworkType", "BOXSHOT")
        return JSONObject().put("key", "${game.getInt("id")}-$type-$width").put("url", "${game.getString("artworkUrl")}/$type/$width.webp")
    }

    /** The game's promo video, when it has one and it is [mediaId] (any id when null). */
    private fun promoVideo(game: JSONObject, mediaId: String?): Any {
        val videoId = game.optInt("promoVideoId", 0)
        if (videoId == 0 || (mediaId != null && mediaId != videoId.toString())) return JSONObject.NULL
        return JSONObject().put("video", JSONObject().put("__typename", "Video").put("videoId", videoId))
    }

    private fun game(state: JSONObject, id: String): JSONObject? {
        val games = state.optJSONArray("games") ?: JSONArray()
        return (0 until games.length()).map { games.getJSONObject(it) }.firstOrNull { it.getInt("id").toString() == id }
    }

    private fun sections(state: JSONObject): List<JSONObject> {
        val sections = state.optJSONArray("sections") ?: JSONArray()
        return (0 until sections.length()).map { sections.getJSONObject(it) }
    }

    /** The id of the games home page. */
    private const val HOME_PAGE = "home"

    /** The id of the games menu page. */
    private const val MENU_PAGE = "menu"

    /** How many games a page of a section holds when the request does not say. */
    private const val SECTION_PAGE = 10

    /**
     * Up to `limit` entries of a leaderboard after (or before) the `cursor` entry, best stat first; a cursor is the
     * entry's position, and one that is no position starts from the top (or the bottom). An unknown leaderboard has
     * none of the NGPLeaderboard fields.
     */
    private fun leaderboardPage(call: Call, after: Boolean): JSONObject {
        val board = leaderboard(call.state, call.vars.getString("name")) ?: return JSONObject().put("leaderboard", JSONObject())
        val ranked = entries(call.state, board)
        val limit = call.vars.getInt("limit")
        val cursor = call.vars.getString("cursor").toIntOrNull()
        val page = if (after) {
            val from = (cursor ?: 0).coerceIn(0, ranked.size)
            page(ranked, from, minOf(ranked.size, from + limit))
        } else {
            val to = ((cursor ?: Int.MAX_VALUE) - 1).coerceIn(0, ranked.size)
            page(ranked, maxOf(0, to - limit), to)
        }
        val pageInfo = page.getJSONObject("pageInfo")
        val entries = JSONObject().put("node", JSONObject().put("leaderboardEntries", page))
        return JSONObject().put("leaderboard", JSONObject().put("pageState", pageInfo).put("entries", entries))
    }

    /** The sender's privacy settings: each one it set, else the backend's default for it. */
    private fun socialSettings(call: Call): JSONObject {
        val values = JSONObject(call.state.optJSONObject("settingDefaults")?.toString() ?: "{}")
        val own = call.state.obj("settings").obj(call.requireUser())
        own.keys().forEach { values.put(it, own.get(it)) }
        val settings = JSONArray()
        values.keys().forEach { settings.put(JSONObject().put("settingName", it).put("audience", values.get(it))) }
        return JSONObject().put("settings", settings)
    }

    /**
     * A gamer token for a profile of the sender's account, given its PIN when it has one; the sender is signed in
     * as the profile, so that its later requests are answered as that profile.
     */
    private fun profileGamerToken(call: Call): JSONObject {
        val guid = call.vars.getString("profileGuid")
        val user = call.requireUser()
        val accounts = call.state.getJSONArray("accounts")
        val owner = (0 until accounts.length()).map { accounts.getJSONObject(it) }.firstOrNull { account ->
            val profiles = account.getJSONArray("profiles")
            (0 until profiles.length()).any { profiles.getJSONObject(it).getString("guid") == guid }
        }
        val profile = profiles(call.state).firstOrNull { it.getString("guid") == guid }
        val result = when {
            profile == null || (user != guid && user != owner?.getString("guid")) ->
                JSONObject().put("__typename", "Error").put("code", "UNAUTHORIZED").put("message", "Unknown profile $guid")
            !profile.isNull("pin") && profile.getString("pin") != call.vars.optString("pin") ->
                JSONObject().put("__typename", "Error").put("code", "PIN_MISMATCH").put("message", "Wrong PIN")
            else -> {
                val token = UUID.randomUUID().toString()
                call.state.obj("gamerTokens").put(token, guid)
                call.signIn(guid)
                owner?.let { call.state.obj("profileAccounts").put(guid, it.getString("guid")) }
                JSONObject().put("__typename", "GamerToken").put("accountGuid", JSONObject().put("value", guid))
                    .put("accountId", JSONObject().put("value", guid)).put("s3gToken", JSONObject().put("value", token))
            }
        }
        return JSONObject().put("gamerTokenResult", result)
    }

    /** The sender's friends, each with its presence. */
    private fun friends(call: Call): JSONObject = players(call, friendsOf(call.state, call.requireUser()))

    /** Friends of the sender's friends that are not its friends, blocked by it, in an invite with it or itself. */
    private fun suggestedFriends(call: Call): JSONObject {
        val user = call.requireUser()
        val friends = friendsOf(call.state, user)
        val blocked = pairsOf(call.state, "blocks", user)
        val invites = pairs(call.state, "invites").let { all -> (0 until all.length()).map { all.getJSONObject(it) } }
            .filter { it.getString("from") == user || it.getString("to") == user }.flatMap { listOf(it.getString("from"), it.getString("to")) }
        return players(call, friends.flatMap { friendsOf(call.state, it) }.distinct()
            .filter { it != user && it !in friends && it !in blocked && it !in invites })
    }

    private fun players(call: Call, guids: List<String>): JSONObject {
        val edges = JSONArray()
        guids.forEach { guid ->
            val game = call.state.obj("presence").optString(guid).takeIf { it.isNotEmpty() }
            val presence = JSONObject().put("status", if (game != null) "ONLINE" else "OFFLINE").put("lastSeen", JSONObject.NULL)
                .put("game", if (game == null) JSONObject.NULL else JSONObject().put("details", JSONObject().put("gameId", JSONObject.NULL).put("gameTruth", game)))
            val node = JSONObject().put("profile", player(call.state, guid))
                .put("presenceData", JSONObject().put("presence", presence)).put("presenceContexts", JSONArray())
            edges.put(JSONObject().put("node", node))
        }
        return JSONObject().put("viewer", JSONObject().put("players", JSONObject().put("edges", edges)))
    }

    /** The players paired with [guid] as friends, in either order. */
    private fun friendsOf(state: JSONObject, guid: String): List<String> {
        val pairs = state.optJSONArray("friends") ?: JSONArray()
        return (0 until pairs.length()).map { pairs.getJSONArray(it) }.mapNotNull {
            when (guid) {
                it.getString(0) -> it.getString(1)
                it.getString(1) -> it.getString(0)
                else -> null
            }
        }
    }

    /**
     * Adds the sender's stat values to its aggregates, each by its stat's aggregation (MAX, SUM or LATEST); a value
     * whose idempotent key was seen before changes nothing, and a stat the game does not define is an error.
     */
    private fun submitStatValues(call: Call): JSONObject {
        val own = call.state.obj("stats").obj(call.requireUser())
        val seen = call.state.obj("submittedStatKeys")
        val input = call.vars.getJSONArray("input")
        val results = JSONArray()
        for (i in 0 until input.length()) {
            val value = input.getJSONObject(i)
            val name = value.getString("statDefinitionName")
            val aggregation = call.state.obj("statDefinitions").optString(name)
            if (aggregation.isEmpty()) {
                results.put(JSONObject().put("__typename", "NGPStat_UnknownStatDefinitionError"))
                continue
            }
            if (!seen.has(value.getString("idempotentKey"))) {
                seen.put(value.getString("idempotentKey"), name)
                val old = own.optLong(name)
                val new = value.getLong("statValue")
                own.put(name, when {
                    !own.has(name) || aggregation == "LATEST" -> new
                    aggregation == "SUM" -> old + new
                    else -> maxOf(old, new)
                })
            }
            results.put(statValue(name, own.getLong(name)))
        }
        return JSONObject().put("ngpStat_submitStatValuesAsInts", results)
    }

    /** The sender's aggregated value of a stat: not found when it has none, an error for a stat the game lacks. */
    private fun aggregatedStatValue(call: Call): JSONObject {
        val name = call.vars.getString("statDefinitionName")
        val own = call.state.obj("stats").obj(call.requireUser())
        val result = when {
            !call.state.obj("statDefinitions").has(name) -> JSONObject().put("__typename", "NGPStat_UnknownStatDefinitionError")
            !own.has(name) -> JSONObject().put("__typename", "NGPStat_StatValueNotFoundError")
            else -> statValue(name, own.getLong(name))
        }
        return JSONObject().put("ngpStat_aggregatedStatValueAsInt", result)
    }

    private fun statValue(name: String, value: Long): JSONObject = JSONObject().put("__typename", "NGPStat_StatValueSuccess")
        .put("statDefinitionName", name).put("aggregatedStatValueAsInt", value)

    private fun viewer(field: String, edges: JSONArray): JSONObject =
        JSONObject().put("viewer", JSONObject().put(field, JSONObject().put("edges", edges)))

    /** A player as the social operations select it: guid, handle and avatar. */
    private fun player(state: JSONObject, guid: String): JSONObject {
        val profile = profiles(state).first { it.getString("guid") == guid }
        val handle = profile.optString("handle").takeIf { it.isNotEmpty() && it != "null" }
        val handle2 = JSONObject().put("handle", if (handle == null) JSONObject.NULL else JSONObject().put("name", handle))
            .put("avatar", JSONObject().put("image", JSONObject().put("url", profile.optString("avatarUrl"))))
        return JSONObject().put("guid", guid).put("handle2", handle2)
    }

    /** The other members of the pairs under [key] (such as friends or blocks) that name [guid] first. */
    private fun pairsOf(state: JSONObject, key: String, guid: String): List<String> {
        val pairs = state.optJSONArray(key) ?: JSONArray()
        return (0 until pairs.length()).map { pairs.getJSONArray(it) }.filter { it.getString(0) == guid }.map { it.getString(1) }
    }

    private fun leaderboard(state: JSONObject, name: String): JSONObject? {
        val boards = state.optJSONArray("leaderboards") ?: JSONArray()
        return (0 until boards.length()).map { boards.getJSONObject(it) }.firstOrNull { it.getString("name") == name }
    }

    fun account(state: JSONObject, guid: String): JSONObject? {
        val accounts = state.getJSONArray("accounts")
        return (0 until accounts.length()).map { accounts.getJSONObject(it) }.firstOrNull { it.getString("guid") == guid }
    }

    fun profiles(state: JSONObject): List<JSONObject> {
        val accounts = state.getJSONArray("accounts")
        return (0 until accounts.length()).flatMap { i ->
            val profiles = accounts.getJSONObject(i).getJSONArray("profiles")
            (0 until profiles.length()).map { profiles.getJSONObject(it) }
        }
    }

    /** The object under [key], made when missing. */
    private fun JSONObject.obj(key: String): JSONObject = optJSONObject(key) ?: JSONObject().also { put(key, it) }
}
