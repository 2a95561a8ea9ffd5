/*
 * Kotlin front end to the native "Authentication" library, which it loads on construction. A
 * caller must call setContext before start, because start passes the context's asset manager to
 * native code before anything else. start creates an "authentication" subdirectory under the given
 * path and hands it to native code. getToken, stop and setMaxSeverity forward straight to native
 * functions.
 */
package com.fenlerix.libraries.authentication

import android.content.Context
import android.content.res.AssetManager
import android.util.Log
import java.io.File

class AuthenticationApi : Authentication {
    internal val TAG = "AuthenticationApi"

    private external fun nativeSetAssetManager(assetManager: AssetManager?): Error

    private external fun nativeStart(plPersistentDataPath: String?, plAuthInfo: AuthenticationModel?, plAuthenticationUrlOverload: AuthenticationUrlOverload?): Error

    private external fun nativeStop(): Error

    private external fun nativeGetToken(plRenewalReason: String?, plIntent: Reason, callback: AuthCallback): Error

    private external fun do_setMaxSeverity(
        pl_descrption_severity: LogSeverity
    ): Error?

    private var context: Context? = null

    fun setContext(newContext: Context) : Error {
        context = newContext
        return Error.AUTH_API_OK
    }

    override public fun start(path: String, authenticationModel: AuthenticationModel): Error {
        return start(path, authenticationModel, null)
    }

    /**
     * Without a context, start returns before touching the directory or native code.
     */
    override public fun start(path: String, authenticationModel: AuthenticationModel, authenticationUrlOverload: AuthenticationUrlOverload?): Error {
        context?.let {
            nativeSetAssetManager(it.assets)
        } ?: run {
            return Error.AUTH_API_ANDROID_CONTEXT_NOT_SET
        }
        var lRetour = Error.AUTH_API_ERROR
        // For a path "/data/app" the native side receives "/data/app/authentication".
        val authenticationDirectoryPath = path + File.separator + "authentication"
        val authenticationDirectory = File(authenticationDirectoryPath)
        var createAuthenticationDirectory = true
        if (!authenticationDirectory.exists()) {
            createAuthenticationDirectory = authenticationDirectory.mkdirs()
        }
        // If mkdirs fails, nativeStart is skipped and the call returns AUTH_API_ERROR.
        if(createAuthenticationDirectory) {
            lRetour = nativeStart(
                authenticationDirectoryPath,
                authenticationModel,
                authenticationUrlOverload
            )
        }
        return lRetour
    }

    /**
     * Returns the native call's status at once; the token itself arrives later through
     * authCallback.
     */
    override public fun getToken(context: String,reason: Reason,authCallback: AuthCallback): Error {
        return nativeGetToken(context, reason, authCallback)
    }

    override val apiVersion: String
        get() = Version.API

    fun setMaxSeverity(severity: LogSeverity) {
        // The Error returned by the native call is discarded.
        do_setMaxSeverity(severity)
    }

    fun stop(): Error {
        return nativeStop()
    }

    /**
     * Runs after TAG is initialised, so the log line can use it. A load failure is only logged, so
     * any later native call fails with UnsatisfiedLinkError.
     */
    init {
        try{
            //Native lib Authentication load
            System.loadLibrary("Authentication")
        } catch (e: UnsatisfiedLinkError){
            Log.e(TAG, "Error loading AuthenticationApi lib : " + e)
        }
    }
}
