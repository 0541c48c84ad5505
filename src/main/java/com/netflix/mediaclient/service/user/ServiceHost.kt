package com.netflix.mediaclient.service.user

import android.content.Context
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository

/** What the user agent's sign-in workflows work with: the app's context, the profile state and the GraphQL repository. */
class ServiceHost(
    @JvmField val context: Context,
    private val store: UserProfileState,
    private val repository: () -> GraphQLRepository,
) {
    fun profileStore(): UserProfileState = store

    fun getGraphQLRepository(): GraphQLRepository = repository()
}

/** The sign-in of a user: email and password, with the reCAPTCHA token (or the reason there is none). */
data class LoginParams(
    val email: String,
    val password: String,
    val recaptchaToken: String?,
    val recaptchaStatus: String?,
    val recaptchaTime: Int,
)

/** Hears how a password sign-in ended. */
fun interface LoginListener {
    fun onPasswordLoginComplete(status: com.netflix.mediaclient.android.app.Status)
}
