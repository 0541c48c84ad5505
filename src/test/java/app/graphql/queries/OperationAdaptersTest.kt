package app.graphql.queries

import app.pinot.model.LeaderboardEntries
import app.pinot.model.FragmentAdapter
import app.pinot.model.PublicIdentityAdapter
import app.pinot.model.StatValueResultAdapter
import app.schema.ArtworkParams
import app.schema.AudienceScope
import app.schema.ErrorCode
import app.schema.IconVariant
import app.schema.OnlineStatus
import app.schema.ProfileIdInput
import app.schema.TokenScope
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.BufferedSinkJsonWriter
import com.apollographql.apollo3.api.json.BufferedSourceJsonReader
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery
import data.adapters.MarkAsReadResultAdapter
import data.adapters.PinotGamesSdkMenuPageNewVariablesAdapter
import data.adapters.PreviousOccurrenceDataAdapter
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class OperationAdaptersTest {
    private fun <T> read(adapter: Adapter<T>, json: String): T =
        adapter.fromJson(BufferedSourceJsonReader(Buffer().writeUtf8(json)), CustomScalarAdapters.Empty)

    private fun <T> write(adapter: Adapter<T>, value: T): String {
        val buffer = Buffer()
        BufferedSinkJsonWriter(buffer).use { adapter.toJson(it, CustomScalarAdapters.Empty, value) }
        return buffer.readUtf8()
    }

    /** Reads the response, and checks that writing it back and reading again gives the same Data. */
    private fun <D : Operation.Data> roundTrip(operation: Operation<D>, json: String): D {
        val data = read(operation.adapter(), json)
        assertEquals(data, read(operation.adapter(), write(operation.adapter(), data)))
        return data
    }

    private fun variables(operation: Operation<*>): String {
        val buffer = Buffer()
        BufferedSinkJsonWriter(buffer).use {
            it.beginObject()
            operation.serializeVariables(it, CustomScalarAdapters.Empty)
            it.endObject()
        }
        return buffer.readUtf8()
    }

    @Test
    fun signInOperationsReadTheLoginConfigurationAndTheAutoLoginToken() {
        val config = roundTrip(NgpLoginConfigurationQuery(),
            """{"ngpLoginConfiguration":{"recaptchaConfig":{"siteKey":"site-1","timeout":2500}},""" +
                """"countries":[{"id":"FR","name":"France","callingCode":"33"}]}""")
        assertEquals("site-1", config.getData()?.getRecaptchaConfig()?.getSiteKey())
        assertEquals(2500, config.getData()?.getRecaptchaConfig()?.getTimeout())
        assertEquals("33", config.countries!![0].callingCode)

        val tokenRequest = TokenRequest(TokenScope.WEBVIEW_MOBILE_GAME)
        assertEquals("""{"scope":"WEBVIEW_MOBILE_GAME"}""", variables(tokenRequest))
        assertEquals("tok-9", roundTrip(tokenRequest, """{"createAutoLoginToken":"tok-9"}""").token())
    }

    @Test
    fun socialQueriesReadInvitesWithTheSenderPresenceAndBlockedPlayers() {
        val invites = roundTrip(IncomingInvitesQuery(),
            """{"viewer":{"incomingInvites":{"edges":[{"createdAt":"2024-05-01T10:00:00Z","sender":{""" +
                """"profile":{"guid":"P2","handle2":{"handle":{"name":"ann"},"avatar":{"image":{"url":"http://a/1.png"}}}},""" +
                """"presenceData":{"presence":{"status":"ONLINE","lastSeen":null,"game":{"details":{"gameId":"81","gameTruth":"t"}}}},""" +
                """"presenceContexts":["lobby"]}}]}}}""")
        val invite = invites.viewer!!.incomingInvites!!.edges!![0]
        assertEquals("2024-05-01T10:00:00Z", invite.invitedAt)
        assertEquals("P2", invite.sender.profile.guid)
        assertEquals("ann", invite.sender.profile.handle2?.handle?.name)
        assertEquals("http://a/1.png", invite.sender.profile.handle2?.avatar?.image?.url)
        assertEquals(OnlineStatus.ONLINE, invite.sender.presenceData.presence?.status)
        assertEquals("81", invite.sender.presenceData.presence?.game?.details?.gameId)

        val blocked = roundTrip(BlockedPlayersQuery(),
            """{"viewer":{"blockedPlayers":{"edges":[{"node":{"profile":{"guid":"P3","handle2":null}}}]}}}""")
        assertEquals("P3", blocked.viewer!!.blockedPlayers!!.edges!![0].node.profile.guid)

        val identity = """{"__typename":"NGPPublicIdentity","publicIdentity":null}"""
        assertEquals(identity, write(PublicIdentityAdapter.obj(), read(PublicIdentityAdapter.obj(), identity)))
    }

    @Test
    fun resultUnionsFillOnlyThePartTheirTypenameNames() {
        val presence = SetPresenceMutation(app.schema.SetPresenceInput("GAME_PRESENCE", app.schema.AudienceScope.FRIENDS))
        assertEquals("""{"input":{"settingId":"GAME_PRESENCE","scope":"FRIENDS"}}""", variables(presence))
        val updated = roundTrip(presence,
            """{"ngpPlayerPrivacy_updatePrivacySetting":{"__typename":"CacheObjectTypes","settingId":"GAME_PRESENCE"}}""").payload
        assertEquals("GAME_PRESENCE", updated.onCacheObjectTypes?.settingId)
        assertNull(updated.onSettingUpdateError)
        val refused = roundTrip(presence,
            """{"ngpPlayerPrivacy_updatePrivacySetting":{"__typename":"SettingUpdateError","message":"no"}}""").payload
        assertEquals("no", refused.onSettingUpdateError?.message)
        assertNull(refused.onCacheObjectTypes)

        val profileId = ProfileIdMutation(ProfileIdInput("player-1"))
        assertEquals("F1", roundTrip(profileId,
            """{"payload":{"__typename":"IconVariantAdapter","id":"F1"}}""").payload?.onIconVariantAdapter?.id)
        val locked = roundTrip(profileId, """{"payload":{"__typename":"LockedAchievementAdapter","message":"m"}}""").payload!!
        assertEquals("m", locked.onLockedAchievementAdapter?.message)
        assertNull(locked.onIconVariantAdapter)

        val gamerToken = GamerTokenQuery(gameId = "81", accountGuid = "A1", gameSessionId = null)
        assertEquals("""{"gameId":"81","accountGuid":"A1","gameSessionId":null}""", variables(gamerToken))
        val token = roundTrip(gamerToken, """{"gamerTokenResult":{"__typename":"GamerToken","accountGuid":{"value":"A1"},""" +
            """"accountId":{"value":"7"},"s3gToken":{"value":"s3g"}}}""").gamerTokenResult!!
        assertEquals("s3g", token.onGamerToken?.s3gToken?.value)
        val error = roundTrip(gamerToken,
            """{"gamerTokenResult":{"__typename":"Error","code":"NOT_A_CODE","message":"x"}}""").gamerTokenResult!!
        assertEquals(ErrorCode.UNKNOWN__, error.onError?.code)
        assertNull(error.onGamerToken)

        val unlocked = read(MarkAsReadResultAdapter.obj(true),
            """{"__typename":"NGPAchievement_AchievementLockedError","achievementName":"first","message":"locked"}""")
        assertEquals("first", unlocked.achievementLockedError?.achievementName)
        assertNull(unlocked.markAsReadSuccess)
        val stat = read(StatValueResultAdapter.obj(true),
            """{"__typename":"NGPStat_StatValueSuccess","statDefinitionName":"score","aggregatedStatValueAsInt":12}""")
        assertEquals(12, stat.onNgpStatValueSuccess?.aggregatedStatValueAsInt)
        assertNull(stat.onNgpStatValueNotFoundError)
    }

    @Test
    fun settingsQueryReadsEachSettingAndProfileTokenQuerySendsThePin() {
        val settings = roundTrip(SocialSettingsQuery(), """{"settings":[{"settingName":"GAME_PRESENCE","audience":"YOU"},""" +
            """{"settingName":"OTHER","audience":"EVERYONE"},null]}""").settings!!
        assertEquals("GAME_PRESENCE", settings[0]?.settingName())
        assertEquals(AudienceScope.YOU, settings[0]?.audience())
        assertEquals(AudienceScope.UNKNOWN__, settings[1]?.audience())
        assertNull(settings[2])

        val profileToken = ProfileGamerTokenQuery("PRF2", "1234")
        assertEquals("""{"profileGuid":"PRF2","pin":"1234"}""", variables(profileToken))
        val token = roundTrip(profileToken, """{"gamerTokenResult":{"__typename":"GamerToken","accountGuid":{"value":"PRF2"},""" +
            """"accountId":{"value":"u2"},"s3gToken":{"value":"t2"}}}""").gamerTokenResult!!
        assertEquals("t2", token.onGamerToken?.s3gToken?.value)
    }

    @Test
    fun achievementsQueryReadsEachAchievementWithItsProductAndDetails() {
        val data = roundTrip(ListAchievementsQuery(), """{"achievements":[{"element":{"id":"a1","productHolder":{"productRef":""" +
            """{"__typename":"ProgressionTag","readState":{"startedAt":"2024-01-01","completedAt":null},"locked":{"isHidden":true}}},""" +
            """"elementData":{"details":{"title":"First","subtitle":null,"category":"c","icon":null,"rarity":5,"timestamp":null,"points":10}}}}]}""")
        val element = data.achievements!![0].element
        assertEquals("a1", element.id)
        assertEquals("ProgressionTag", element.productHolder.productRef().__typename)
        assertEquals("2024-01-01", element.productHolder.productRef().readState?.startedAt)
        assertEquals(true, element.productHolder.productRef().locked?.isHidden)
        assertEquals(10, element.elementData?.details?.points)
    }

    @Test
    fun menuPageQueryWritesItsVariablesAndReadsThePageOnlyForAPageType() {
        val params = ArtworkParams(Optional.Present(IconVariant.SDP), Optional.Absent, Optional.Absent,
            Optional.Absent, Optional.Absent)
        val query = PinotGamesSdkMenuPageNewQuery(null, "row-2", params, params)
        val buffer = Buffer()
        BufferedSinkJsonWriter(buffer).use {
            it.beginObject()
            PinotGamesSdkMenuPageNewVariablesAdapter.serializeVariables(it, CustomScalarAdapters.Empty, query)
            it.endObject()
        }
        assertEquals("""{"options":null,"rows":10,"cols":10,"rowCursor":"row-2","entityCursor":null,"pageVersion":null,""" +
            """"sectionVersion":null,"imageParamsForBoxart":{"artworkType":"SDP"},"imageParamsForAppIcon":{"artworkType":"SDP"}}""",
            buffer.readUtf8())

        val page = read(query.adapter(),
            """{"pinotGamesSdkMenuPageNew":{"__typename":"PinotDefaultGamesSdkPage","sections":null,"id":"page-1"}}""")
        assertEquals("page-1", page.pinotGamesSdkMenuPageNew?.page?.summary?.id)
        assertNull(read(query.adapter(),
            """{"pinotGamesSdkMenuPageNew":{"__typename":"Other","id":"page-1"}}""").pinotGamesSdkMenuPageNew?.page)
    }

    @Test
    fun leaderboardFragmentsReadEntriesAndThePreviousOccurrence() {
        val entriesJson = """{"pageInfo":{"startCursor":"a","endCursor":"b","hasNextPage":true,"hasPreviousPage":false},""" +
            """"edges":[{"cursor":"c1","node":{"__typename":"LeaderboardEntryAdapter","entry":{"position":1,"rank":1,"statValue":900,""" +
            """"player":{"node":{"name":"Ann","identity":{"handle":{"fullHandle":"ann"}}}}}}}]}"""
        val entries: LeaderboardEntries = read(FragmentAdapter.obj(), entriesJson)
        assertEquals("ann", entries.edges[0].node.entry.player.node.identity?.handle?.fullHandle)
        assertEquals(entries, read(FragmentAdapter.obj(), write(FragmentAdapter.obj(), entries)))

        val info = roundTrip(LeaderboardInfoQuery("weekly"), """{"leaderboard":{"__typename":"NGPLeaderboard","details":{"name":"weekly",""" +
            """"count":3,"occurrence":{"timeRange":{"start":"2024-05-01","end":"2024-05-08"}},"entries":null}}}""")
        assertEquals("NGPLeaderboard", info.leaderboard()?.typename())
        assertEquals(3, info.leaderboard()?.details()?.count())
        assertEquals("2024-05-08", info.leaderboard()?.details()?.occurrence()?.timeRange()?.end)
        val page = roundTrip(LeaderboardPageAfterQuery("weekly", 10, "b"),
            """{"leaderboard":{"__typename":"NGPLeaderboard","details":{"name":"weekly","count":3,"occurrence":null,""" +
                """"entries":{"leaderboardEntries":$entriesJson}}}}""")
        assertEquals(entries, page.leaderboard()?.details()?.entries()?.leaderboardEntries())
        val rank = roundTrip(RankQuery("weekly", 1), """{"leaderboard":{"pageState":null,"entries":{"node":{"leaderboardEntries":$entriesJson}}}}""")
        assertEquals(entries, rank.leaderboard?.entries?.node?.leaderboardEntries)
        assertEquals("""{"name":"weekly","limit":10,"cursor":"b"}""", variables(LeaderboardEntriesAfterQuery("weekly", 10, "b")))
        assertEquals("""{"name":"weekly","limit":5,"cursor":"a"}""", variables(LeaderboardEntriesBeforeQuery("weekly", 5, "a")))

        val current = roundTrip(queries.CurrentPlayerEntryQuery("weekly"), """{"node":{"__typename":"NGPLeaderboard","fragment":""" +
            """{"entryData":{"__typename":"NGPLeaderboardEntry","entry":{"position":4,"rank":3,"statValue":120,""" +
            """"player":{"node":{"name":"Ann","identity":{"handle":{"fullHandle":"ann#1"}}}}}}}}}""")
        assertEquals("ann#1", current.node?.fragment?.entryData?.entry?.player?.node?.identity?.handle?.fullHandle)
        val top = roundTrip(queries.LeaderboardEntriesQuery("weekly", 10),
            """{"node":{"__typename":"NGPLeaderboard","fragment":{"edgeNode":{"__typename":"NGPLeaderboardEntries","entries":$entriesJson}}}}""")
        assertEquals(entries, top.node?.fragment?.edgeNode?.entries)

        val previous = read(PreviousOccurrenceDataAdapter.obj(),
            """{"ngpLeaderboard_previousOccurrence":{"__typename":"NGPLeaderboard","name":"weekly"}}""")
        assertEquals("weekly", previous.previousOccurrence?.name)
    }
}
