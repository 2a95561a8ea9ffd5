/*
 * Sends consent to the web service with a salted MD5 signature and retries failed sends. The
 * consent is serialized to the same JSON shape the repository stores, and the salt is appended
 * before hashing. The JSON body and hex hash are then posted, and a non-success response becomes
 * an error. Errors feed a retryWhen that waits 2 and then 4 seconds before resending, and fails on
 * the third error.
 */
package com.fenlerix.gdpr.data

import android.annotation.SuppressLint
import app.gdpr.consent.GdprJsonConsent
import gdprjson.GdprJsonModel
import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.functions.BiFunction
import schedulers.BackgroundExecutor
import map.position.PositionSaver
import mapdata.MapPackage2
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.concurrent.TimeUnit
import kotlin.math.pow

class RemoteConsentSender(
        private val salt: String,
        private val api: GdprWsApi
) : PositionSaver {

    @SuppressLint("CheckResult")
    override fun savePosition(position: MapPackage2): Completable {
        val jsonModel = GdprJsonModel(position.name, position.path, position.url, position.size,
                GdprJsonConsent(
                        position.version.version,
                        position.version.minor,
                        position.version.build,
                        position.version.major))
        val dataString = Gson().toJson(jsonModel)
        // The salt only enters the hash, and the body sent is the unsalted JSON.
        val bytes = (dataString + salt).toByteArray()
        val digest = try {
            val md5 = MessageDigest.getInstance("MD5")
            md5.update(bytes)
            md5.digest()
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException("Algorithm MD5 unsupported.")
        }
        // string form of the salted digest, sent as the hash parameter
        val hash = digest.joinToString("") { "%02x".format(it) }
        // The 16-byte MD5 digest gives a 32-character lowercase hex hash.
        return api.sendConsent(dataString, hash)
                .flatMapCompletable {
                    if (it.isSuccess()) {
                        Completable.complete()
                    } else {
                        Completable.error(Error())
                    }
                }
                .toFlowable<Any>()
                .retryWhen { attempts ->
                    attempts.zipWith(Flowable.range(1, 3), BiFunction<Throwable, Int, Int> { error, i ->
                        if (i >= 3) throw error
                        // Attempts 1 and 2 delay 2^1=2 and 2^2=4 seconds before resubscribing, and
                        // the third error is rethrown, so there are at most three requests.
                        i
                    })
                            .flatMap { i: Int ->
                                Flowable.timer(2.0F.pow(i).toLong(), TimeUnit.SECONDS, BackgroundExecutor.scheduler())
                            }
                }
                .let {
                    Completable.fromPublisher(it)
                }.observeOn(BackgroundExecutor.scheduler())
    }
}
