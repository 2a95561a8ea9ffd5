/*
 * Keeps one consent record as a JSON string in a storage setting and pushes consent changes to
 * subscribers through a PublishSubject. Writes serialize the incoming package with Gson and emit
 * it, reads parse the stored string or fall back to a default built from the status flag, and
 * clearing stores an empty string and emits the default. A login stream, subscribed on the
 * background scheduler, emits the stored consent when it turns true and the default when it turns
 * false. Subscribers see only emissions made after they subscribe.
 */
package com.fenlerix.gdpr.data

import android.annotation.SuppressLint
import app.consent.ConsentModel
import schedulers.BackgroundExecutor
import app.gdpr.consent.GdprJsonConsent
import gdprjson.GdprJsonModel
import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import map.position.PositionStore
import mapdata.MapPackage2
import org.apache.commons.lang3.BooleanUtils

@SuppressLint("CheckResult")
class DefaultConsentRepository(private val dataSource: GDPRConsentStorageDataSource,
                               loginObservable: Observable<Boolean>,
                               initValue: Boolean) : PositionStore {

    companion object {
        /**
         * Emits the stored consent on login and the default consent on logout.
         */
        private fun subscribeLoginObservable(loginObservable: Observable<Boolean>, repo: DefaultConsentRepository) {
            loginObservable
                    .distinctUntilChanged()
                    .subscribe {
                        if (it) {
                            repo.getConsentSubject().onNext(repo.getPosition())
                        } else {
                            repo.getConsentSubject().onNext(repo.newDefaultConsent())
                        }
                    }
        }
    }

    private var consentSubject = PublishSubject.create<MapPackage2>()

    /**
     * BooleanUtils maps true to 1 and false to 0, so initValue true gives 0 and false gives 1 for
     * all three default flags.
     */
    private val status: Int = BooleanUtils.toInteger(!initValue)

    init {
        BackgroundExecutor.scheduler().scheduleDirect {
            subscribeLoginObservable(loginObservable, this)
        }
    }

    private fun newDefaultConsent(): GdprJsonModel {
        return GdprJsonModel("0", "0", "0", 0, GdprJsonConsent(0, status, status, status))
    }

    override fun setPosition(position: MapPackage2) {
        // Kotlin's as throws ClassCastException for any other MapPackage2 implementation.
        position as ConsentModel
        with(dataSource.getConsentSettings().observeValue()) {
            val gdprJsonModel = GdprJsonModel(position.name, position.path, position.url, position.size, GdprJsonConsent(
                    position.version.version,
                    position.version.minor,
                    position.version.build,
                    position.version.major))
            set(Gson().toJson(gdprJsonModel))
            // Emits the given object, not the serialized model.
            consentSubject.onNext(position)
        }
    }

    override fun getPosition(): MapPackage2 {
        dataSource.getConsentSettings().observeValue().get().let {
            // An empty string, as written by clearPosition, also yields the default.
            return if (it.isNullOrEmpty()) {
                newDefaultConsent()
            } else {
                Gson().fromJson(it, GdprJsonModel::class.java)
            }
        }
    }

    override fun clearPosition() {
        dataSource.getConsentSettings().observeValue().set("")
        consentSubject.onNext(newDefaultConsent())
    }

    override fun getPositionStream(): Observable<MapPackage2> {
        return consentSubject
    }

    fun getConsentSubject(): PublishSubject<MapPackage2> = consentSubject

}
