/*
 * Publishes driving safety reminders as SECURITY-type messages on a PublishSubject that popup code
 * subscribes to through getMessages(). A background task fires every 110 minutes, picks a random
 * DrivingSecurityMessage and emits it only while the last country code stored by
 * handleCountryUpdate equals "FR", ignoring case. The country service listener registered in init
 * supplies those codes. clear() pushes an ACK-type message onto the same subject.
 */
package com.fenlerix.android.securitymessage

import android.content.Context
import app.resources4.DrawableIds
import app.resources4.StringResources
import app.routing.provider.SecurityMessage
import com.fenlerix.android.startup_security_message.Type
import com.fenlerix.coyote.services.countryserverupdate.CountryServerUpdateService
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import schedulers.BackgroundExecutor

class DefaultDrivingMessageProvider(countryServerUpdateService: CountryServerUpdateService, private val drivingSecurityMessageConfig: DrivingSecurityMessageRanker, private val context: Context): SecurityMessageSource {

    // Attribute

    private val messageSubject: PublishSubject<SecurityMessage> = PublishSubject.create()
    private val messages:PublishSubject<SecurityMessage> = messageSubject
    /**
     * Until a country is reported, this value matches no country, so no reminder is emitted.
     */
    private var countryCode = "NONE"

    private fun emitRandomMessage() {
        if (countryCode.equals("FR", ignoreCase = true)) {
            val message = DrivingSecurityMessage.values().random()
            val priority = drivingSecurityMessageConfig.getPriority(message)
            // getRank returns a string resource id, which is turned into the message text here.
            val rank = context.getString(drivingSecurityMessageConfig.getRank(message))
            val security = SecurityMessage(priority, rank, type = Type.SECURITY)
            messageSubject.onNext(security)
        }
    }

    // Init

    init {
        // The first run comes 110 minutes after construction, not at once, and later runs follow
        // every 110 minutes.
        BackgroundExecutor.scheduler().schedulePeriodicallyDirect({ this.emitRandomMessage() }, 110, 110, TimeUnit.MINUTES)
        countryServerUpdateService.addListener(CountryUpdateListener(this))
    }

    companion object {
        /**
         * What CountryUpdateListener does with each country the service reports.
         */
        @JvmStatic
        fun handleCountryUpdate(owner: DefaultDrivingMessageProvider, countryCode: String) {
            owner.countryCode = countryCode
        }
    }

    // SecurityMessageSource

    override fun clear() {
        // Nothing is removed here. An ACK message is emitted instead, and
        // DefaultSecurityMessagePopupService drops it while a SECURITY message is still pending.
        messageSubject.onNext(SecurityMessage(DrawableIds.ic_info, context.getString(StringResources.prompt_ack_speed_limit_confirm), type = Type.ACK))
    }

    override fun getMessages(): Observable<SecurityMessage> {
        // This is a PublishSubject, so a subscriber only receives messages emitted after it
        // subscribes.
        return messages
    }
}
