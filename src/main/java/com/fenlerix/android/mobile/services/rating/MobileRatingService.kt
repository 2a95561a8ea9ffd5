/*
 * Decides on each app start whether to show an in-app rating prompt, and sends the written
 * feedback to a web service. observeFeedbackState fetches the remote configuration and records the
 * current launch in a stored session list. Only when enough recent launches fall inside the
 * configured day window does it wait a configured delay, then re-check freemium, navigation, login
 * and the per-period display cap before asking ratingDialogDisplayer for an answer.
 * handleRatingAnswer then sends the user to the store or the feedback form, or resets the
 * counters. The stored isRated flag, session list and dialog list are shared by all these paths,
 * and processStarted keeps the check to one run per service instance.
 */
package com.fenlerix.android.mobile.services.rating

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Build
import app.activityrequest.RequestDispatcher
import app.config2.RatingRepository
import app.measure.Duration2
import app.measure.TimePoint
import app.navigation.events.NavigationStateProvider
import app.signin.SigninInfoSource
import analytics.GenericEvent
import configuration.ConfigurationProvider
import log.LogDelegate
import tracking.TrackingService
import freemium.FreemiumService
import schedulers.BackgroundExecutor
import com.fenlerix.android.R
import com.fenlerix.android.app.CoyoteApplication
import com.fenlerix.android.mobile.activity.rating.RatingFormActivity
import com.fenlerix.android.mobile.models.rating.Attribute
import com.fenlerix.android.mobile.models.rating.RatingAnswer
import com.fenlerix.android.mobile.models.rating.RatingAnswerModel
import com.fenlerix.android.mobile.models.rating.RatingSendFeedbackWsModel
import com.fenlerix.android.mobile.services.login.LoginService
import com.fenlerix.android.mobile.services.rating.request.RatingRequestSender
import com.fenlerix.android.mobile.services.rating.settings.MobileRatingSettingsRepository
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

class MobileRatingService(private val signinInfoAccessor: SigninInfoSource,
                          private val freemiumService: FreemiumService,
                          private val navigationStateService: NavigationStateProvider,
                          private val loginService: LoginService,
                          private val asyncService: RequestDispatcher,
                          private val packageName: String,
                          private val mobileRatingSettingsRepository: MobileRatingSettingsRepository,
                          private val application: CoyoteApplication,
                          private val appId: String,
                          private val ratingWsRequestFactory: RatingRequestSender,
                          private val ratingDialogDisplayer: RatingRepository,
                          private val appConfigurationRepository: ConfigurationProvider,
                          private val trackingService: TrackingService) : RatingService {

    /**
     * Set by the first observeFeedbackState call and never cleared in this class, so every later
     * call completes at once without reading or writing the settings.
     */
    private var processStarted = false
    /**
     * Set only after the dialog request has been subscribed, and checked in the timer callback
     * together with freemium, navigation and login.
     */
    private var dialogShown = false

    /**
     * Tracks the skip event first, then clears the stored rating state so the prompt can come back
     * after enough new launches.
     */
    override fun reset() {
        trackingService.track(GenericEvent("Rating_skip"))
        this.resetRating()
    }

    /**
     * Clearing isRated stops hasRated from short-circuiting later runs of observeFeedbackState.
     */
    private fun resetRating() {
        this.mobileRatingSettingsRepository.settings.isRated.set(false)
        // Leaves a single empty entry rather than an empty set. observeFeedbackState drops it
        // through its isNotEmpty filter, so the launch count starts over.
        this.mobileRatingSettingsRepository.settings.ratingSessionList.set(setOf(""))
    }

    @SuppressLint("CheckResult")
    override fun observeFeedbackState(): Completable {

        // Guard against a second subscription from the same instance; the flag is set before the
        // configuration fetch, so even a failed fetch blocks later runs.
        if (processStarted) {
            return Completable.complete()
        }
        processStarted = true

        // A chaque lancement de l'app, verifier que l'utilisateur ne l'a pas déjà notée
        return this.appConfigurationRepository
                .fetchConfiguration()
                .flatMapCompletable { configuration ->
                    Completable.create { emitter ->
                        when {
                            // A stored rated flag, set by a store visit, a successful feedback or
                            // a dialog error, ends the check before any launch is recorded.
                            hasRated() -> {
                                // user already rated application , don't show dialog
                                emitter.onComplete()
                            }
                            else -> {

                                // Captured once so the age filter and the appended entry use the
                                // same instant.
                                val now = TimePoint.now()

                                // browse the display dates
                                val displayDates: MutableSet<String> = mobileRatingSettingsRepository
                                        .settings.ratingSessionList
                                        .coerce(emptySet())
                                        .filter { it.isNotEmpty() && TimePoint.daysBetween(TimePoint.fromMillis(it.toLong()), now) <= configuration.appConfigurationInfo.storeReview.popupDaysCount }
                                        .toMutableSet()

                                // The filter above drops the empty placeholder and any launch
                                // older than popupDaysCount days, e.g. with popupDaysCount 7 a
                                // launch 9 days ago is discarded, and then the current launch is
                                // appended in its string form, which later runs read back through
                                // toLong and fromMillis.
                                displayDates.add(now.toString())

                                // Written back before the threshold test, so each launch counts
                                // even when no dialog follows.
                                mobileRatingSettingsRepository.settings.ratingSessionList.set(displayDates)

                                // Example: popupDisplayCount 3 with two kept launches plus this
                                // one gives size 3, which is not below 3, so the check goes on to
                                // the delayed display.
                                if (displayDates.size < configuration.appConfigurationInfo.storeReview.popupDisplayCount) {
                                    // not enough to show dialog pop-up
                                    emitter.onComplete()
                                } else {
                                    // The first entry of the filtered set is compared with now; if
                                    // it is more than popupDaysCount days old, the run ends
                                    // without a dialog.
                                    val firstDisplayDate = TimePoint.fromMillis(displayDates.first().toLong())

                                    if (TimePoint.daysBetween(firstDisplayDate, now) > configuration.appConfigurationInfo.storeReview.popupDaysCount) {
                                        emitter.onComplete()
                                    } else {
                                        // freemiums users and navigation active are ignored
                                        emitter.setDisposable(Observable
                                                .timer(Duration2.ofSeconds(configuration.appConfigurationInfo.storeReview.popupStartDisplayDuration.toLong()).roundedSecondsOfMinute, TimeUnit.SECONDS)
                                                .observeOn(BackgroundExecutor.scheduler())
                                                .subscribe {
                                                    // Runs on the background scheduler once the timer
                                                    // set from popupStartDisplayDuration fires, so these
                                                    // conditions reflect the state after the delay
                                                    // rather than at launch.
                                                    if (isFreemium() || isNavigationActive() || !isLoggedIn() || dialogShown) {
                                                        emitter.onComplete()
                                                    } else {
                                                        //app is ready to display rating popUp
                                                        val answerDates: MutableSet<String> = mobileRatingSettingsRepository
                                                                .settings
                                                                .ratingDialogList
                                                                .coerce(emptySet())
                                                                .filter { it.isNotEmpty() && TimePoint.daysBetween(TimePoint.fromMillis(it.toLong()), TimePoint.now()) <= configuration.appConfigurationInfo.storeReview.popupDisplayMaxPeriod }
                                                                .toMutableSet()

                                                        // answerDates holds the dialog displays within
                                                        // popupDisplayMaxPeriod days; e.g. with
                                                        // popupDisplayMaxCount 2 and two such displays, no
                                                        // further dialog is shown in that period.
                                                        if (answerDates.size >= configuration.appConfigurationInfo.storeReview.popupDisplayMaxCount) {
                                                            // maximum number of answers for the period was reached
                                                            emitter.onComplete()
                                                        } else {
                                                            // The display is recorded before the dialog result
                                                            // arrives, so it counts toward the cap whatever the
                                                            // user answers.
                                                            answerDates.add(TimePoint.now().toString())
                                                            mobileRatingSettingsRepository.settings.ratingDialogList.set(answerDates)

                                                            // doFinally completes the outer Completable after
                                                            // either an answer or an error from the dialog.
                                                            ratingDialogDisplayer
                                                                    .ratingAnswer
                                                                    .doFinally { emitter.onComplete() }
                                                                    .subscribe(
                                                                            { ratingAnswerModel -> handleRatingAnswer(ratingAnswerModel) },
                                                                            {
                                                                                // On a dialog error the app is marked as rated, so
                                                                                // hasRated skips the prompt on later launches.
                                                                                mobileRatingSettingsRepository.settings.isRated.set(true)
                                                                            }
                                                                    )

                                                            dialogShown = true
                                                        }
                                                    }
                                                })
                                    }
                                }
                            }
                        }
                    }
                }
    }

    /**
     * The returned Completable only ever completes, after a success or error message dialog has
     * been shown; a failed request is reported through that message rather than as an error.
     */
    @SuppressLint("CheckResult")
    override fun sendFeedback(numStars: String, comment: String): Completable {
        return Completable.create { emitter ->
            this.sendFeedbackRequest(
                    comment,
                    numStars,
                    emitter)
        }
    }

    private fun sendFeedbackRequest(comment: String,
                                    numStars: String,
                                    emitter: CompletableEmitter) {
        // Combines the signed-in customer id, appId, the comment and an Attribute of the star
        // count with the device model, brand and Android release, plus fixed literals used as they
        // stand.
        val ratingWsModel = RatingSendFeedbackWsModel(signinInfoAccessor.signinInfo.loginInfo.customerId,
                "5009",
                appId,
                "11.3.1820",
                comment,
                "Parcours de notation",
                Attribute(numStars, Build.MODEL, Build.BRAND, Build.VERSION.RELEASE))
        // On failure only the error message is shown and isRated stays false, so the rating prompt
        // can still appear on later launches.
        this.ratingWsRequestFactory
                .sendFeedbackRequest(ratingWsModel)
                .subscribe({ emitter.showFeedbackSuccess() }) {
                    ratingDialogDisplayer
                            .sendRating(R.string.rating_feedback_error_dialog_message)
                            .subscribe { emitter.onComplete() }
                }
    }

    /**
     * An extension on the emitter so the success path can complete the caller's Completable once
     * the message dialog finishes; isRated is stored before the dialog is shown.
     */
    private fun CompletableEmitter.showFeedbackSuccess() {
        mobileRatingSettingsRepository.settings.isRated.set(true)
        // TODO les strings différent en cas de réussite ou d'erreur ?
        ratingDialogDisplayer
                .sendRating(R.string.rating_feedback_success_dialog_message)
                .subscribe { this.onComplete() }
    }

    /**
     * Acts on the answer delivered by ratingDialogDisplayer in observeFeedbackState; any answer
     * other than the three handled leaves the settings untouched.
     */
    private fun handleRatingAnswer(ratingAnswerModel: RatingAnswerModel) {
        when (ratingAnswerModel.ratingAnswer) {
            // isRated is stored before the store is opened, so the prompt stays off even if no
            // store app can handle the link.
            RatingAnswer.MARKET -> {
                // that's it, we're done!
                mobileRatingSettingsRepository.settings.isRated.set(true)
                val url = "market://details?id=$packageName"
                // A missing market app is only logged; the exception does not reach the dialog
                // subscription.
                try {
                    asyncService.startUri(Intent.ACTION_VIEW, url, null)
                } catch (e: ActivityNotFoundException) {
                    LogDelegate.debug("Unable to find market app")
                }
            }
            // The star value is tracked and passed to RatingFormActivity as RATING_VALUE; isRated
            // stays unset until sendFeedback succeeds.
            RatingAnswer.FEEDBACK -> {
                val rating: Float = ratingAnswerModel.ratingNote
                trackingService.track(GenericEvent("Rating_stars_rated").addAttribute("rating_stars", rating.toString()))

                asyncService.startActivityWithIntent(RatingFormActivity::class.java, false) { intent: Intent ->
                    intent.putExtra("RATING_VALUE", rating)
                }
            }
            // Clears isRated and the session list, so the launch count has to be reached again
            // before the next prompt.
            RatingAnswer.LATER -> {
                this.resetRating()
            }
            else -> {
                // nothing to do
            }
        }
    }

    /**
     * An unset flag counts as not rated.
     */
    private fun hasRated(): Boolean = mobileRatingSettingsRepository.settings.isRated.coerce(false)

    private fun isFreemium(): Boolean = freemiumService.isFreemium()

    private fun isNavigationActive(): Boolean = navigationStateService.isNavigating

    private fun isLoggedIn(): Boolean = loginService.isLoggedIn
}
