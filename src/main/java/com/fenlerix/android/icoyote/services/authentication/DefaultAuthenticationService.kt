package com.fenlerix.android.icoyote.services.authentication

import android.annotation.SuppressLint
import android.content.Context

import com.lordevia.android.ServerV2Configuration
import app.customer.DordeTorRepository
import com.fenlerix.libraries.authentication.AuthenticationApi
import com.fenlerix.libraries.authentication.AuthenticationUrlOverload
import com.fenlerix.libraries.authentication.Error
import com.fenlerix.libraries.authentication.Reason
import com.fenlerix.libraries.authentication.Token

import io.reactivex.Completable
import io.reactivex.Single

import org.slf4j.LoggerFactory

/**
 * Default implementation of [AuthenticationService] to use the [AuthenticationApi], which will call the dedicated endpoint for authentication token.
 * @param authenticationApi api in charged of retrieving authentication token from dedicated server
 * @param authenticationModelProvider builder of authenticationModel associated to a given dordetor
 * @param userInfoRetrieverService service in charge of getting the dordetor
 */
@SuppressLint("CheckResult")
class DefaultAuthenticationService(private val authenticationApi: AuthenticationApi,
                                   private val authenticationModelProvider: AuthenticationModelProvider,
                                   userInfoRetrieverService: DordeTorRepository,
                                   context: Context,
                                   private val path: String,
                                   private val serverV2Configuration: ServerV2Configuration) : AuthenticationService {
    private val logger = LoggerFactory.getLogger(DefaultAuthenticationService::class.java.simpleName)

    private val authStartCompletable: Completable

    init {
        // The context is set once, before the start sequence below can run.
        authenticationApi.setContext(context)
        // Nothing here runs until the first getToken subscription. cache() then subscribes
        // upstream only once and replays the completion to every later caller. Each emitted
        // dordeTor stops and restarts the api, but only the first successful start completes this.
        // A failed start, or an error on the id stream, is only logged. Callers then wait until a
        // later id starts the api successfully.
        authStartCompletable = Completable.create { authCompletableEmitter ->
            userInfoRetrieverService.dordeTorObservable
                .map(authenticationModelProvider::createAuthenticationModel)
                .subscribe({ authenticationModel ->
                    authenticationApi.stop()
                    val authenticationUrlOverload = AuthenticationUrlOverload(serverV2Configuration.authHost(),
                        serverV2Configuration.portAsString(),
                        serverV2Configuration.tokenPath())
                    val errorStartApi = authenticationApi.start(path, authenticationModel, authenticationUrlOverload)
                    // ALREADY_STARTED counts as success, so a restart never blocks waiting
                    // callers.
                    if (errorStartApi == Error.AUTH_API_OK || errorStartApi == Error.AUTH_API_SERVICE_ALREADY_STARTED) {
                        authCompletableEmitter.onComplete()
                        logger.debug("AuthenticationApi is successfully started")
                    } else {
                        logger.error("Error while starting AuthenticationApi, error: $errorStartApi")
                    }
                }, {
                    logger.error("Error while getting AuthenticationModel", it)
                })
        }.cache() // IMPORTANT to share the sequence of authorization handling
    }

    /**
     * Retrieve a [Token], based on given context and [Reason] or a [AuthenticationError].
     * The request waits until the [AuthenticationApi] is started; if the token request fails,
     * the function returns an [AuthenticationError]
     */
    override fun getToken(context: String, reason: Reason): Single<Token> {
        logger.debug("getToken request context: $context, reason: $reason")
        // The token request is made only after the api start has completed. Each subscription to
        // the returned Single makes a new request to the api.
        return authStartCompletable.andThen(Single.create<Token> { singleEmitter ->
            authenticationApi.getToken(context, reason, DefaultAuthenticationServiceTokenCallback(singleEmitter, this))
        })
    }
}
