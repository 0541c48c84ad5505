package app.gamesession

import account.AccountData
import app.graphql.queries.CurrentAccountQuery
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.webclient.model.leafs.UserProfileImpl
import org.json.JSONObject
import x5.ApolloGraphQLRepository

/** Fetches the signed-in account and its profiles from the backend. */
class AccountFetcher(private val repository: ApolloGraphQLRepository) {
    /** How a fetch ended, and the account when it succeeded. */
    class Result(private val statusCode: StatusCode, private val accountData: AccountData?) {
        fun statusCode(): StatusCode = statusCode

        fun accountData(): AccountData? = accountData

        override fun toString(): String = "$statusCode"
    }

    suspend fun fetch(): Result = try {
        val response = repository.query(CurrentAccountQuery())
        val account = response.data?.currentAccount
        val guid = account?.get("guid") as String?
        if (guid == null || response.hasErrors()) {
            Result(StatusCode.NOT_AUTHORIZED, null)
        } else {
            @Suppress("UNCHECKED_CAST")
            val profiles = (account["profiles"] as List<Map<String, Any?>>?)?.map { UserProfileImpl(JSONObject(it)) }
            Result(StatusCode.OK, AccountData(guid, account["token"] as String?, profiles))
        }
    } catch (e: ApolloNetworkException) {
        Result(StatusCode.NETWORK_ERROR, null)
    } catch (e: ApolloException) {
        Result(StatusCode.REQUEST_FAILED, null)
    }
}
