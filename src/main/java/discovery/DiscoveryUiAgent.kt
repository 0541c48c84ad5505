package discovery

import app.pinot.artwork.ArtworkParams
import app.pinot.artwork.DefaultArtworkConfig
import app.services.BaseAgent
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.FormFactor
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import errors.ErrorCatalog

/**
 * The platform's agent behind the games menu and discovery screens: the user agent whose current profile asks
 * for the pages, the repository they are asked through and the artwork sizes of this device.
 */
class DiscoveryUiAgent(context: PlatformClientContext) : BaseAgent(context, emptyList()) {
    val userAgent: UserAgent?
        get() = agentLocator.getAgent(UserAgent::class.java)

    val repositoryParams: RepositoryParams by lazy {
        val tablet = appContext.resources.configuration.smallestScreenWidthDp >= 600
        RepositoryParams(graphQLRepository, ArtworkParams(DefaultArtworkConfig(if (tablet) FormFactor.TABLET else FormFactor.PHONE)))
    }

    override fun doInit() = initCompleted(ErrorCatalog.OK)

    class RepositoryParams(val graphQLRepository: GraphQLRepository, val graphQLArtworkParams: ArtworkParams)
}
