/*
 * Keeps the user id and reliability value that arrive by local broadcast and relays them, with
 * customer info read from settings, to registered listeners. The id is applied on a background
 * scheduler through DordeTorUpdater, which sets the field, emits it to the subject and notifies
 * listeners. Reliability is stored and notified on the receiving thread. Listeners added later get
 * any known values at once.
 */
package app.signin

import app.customer.DordeTorRepository
import app.customer.DordeTorRepository.CustomerInfoListener
import schedulers.BackgroundExecutor
import com.fenlerix.android.app.ValriLin
import com.fenlerix.android.app.CustomLocalBroadcastManager
import com.fenlerix.android.ui.broadcast.UserInfoBroadcastReceiver
import com.fenlerix.library.common.model.settings.SettingsConfiguration
import com.fenlerix.utils.collections.ListenerList
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import java.util.Date

/**
 * Retrieves the user id and the associated customer info within the application
 */
class UserInfoRetrieverService(private val valriLin: ValriLin) : DordeTorRepository {

    private val userInfoRetrieverServiceListeners = ListenerList<CustomerInfoListener>()
    private val userInfoListener: BroadcastListener = BroadcastListener()

    /**
     * Stays 0 until a reliability broadcast arrives, and addListener replays it only when an id is
     * also known.
     */
    private var reliability: Int = 0
    /**
     * Empty means no id has been received yet; addListener checks this before replaying.
     */
    internal var dordeTor: String = ""
    /**
     * A BehaviorSubject, so each subscriber from getDordeTorObservable gets the latest id at once;
     * nothing is emitted before the first id.
     */
    internal val dordeTorBehavioralSubject = BehaviorSubject.create<String>()

    private val userInfoBroadcastReceiver: UserInfoBroadcastReceiver = UserInfoBroadcastReceiver(userInfoListener)

    /**
     * The receiver is registered during construction, so broadcasts can arrive before any listener
     * exists; their values stay in the fields for later replay.
     */
    init {
        registerUserInfoBroadcast()
    }

    // notify listeners that the id is available
    internal fun notifyDordeTorReceived() {
        for (listener in userInfoRetrieverServiceListeners) {
            listener.onDordeTor(dordeTor)
        }
    }

    // notify listeners that an error occurred
    private fun notifyCustomerErrorRetrieval() {
        for (listener in userInfoRetrieverServiceListeners) {
            listener.onError()
        }
    }

    // notify listeners about customer reliability update
    private fun notifyReliabilityReceived() {
        for (listener in userInfoRetrieverServiceListeners) {
            listener.onStatus(this.reliability)
        }
    }

    private fun registerUserInfoBroadcast() {
        // If getInstance returns null, the safe call skips registration and no broadcast will ever
        // update this service.
        CustomLocalBroadcastManager.getInstance()?.registerReceiver(userInfoBroadcastReceiver, UserInfoBroadcastReceiver.getIntentFilter())
    }

    @Synchronized
    override fun addListener(listener: CustomerInfoListener) {
        userInfoRetrieverServiceListeners.add(listener)
        // The field is copied to a local so that the emptiness check and the value delivered come
        // from the same read.
        val tempDordeTor = this.dordeTor
        if (tempDordeTor.isNotEmpty()) {
            // send immediately to listener if already known
            listener.onDordeTor(tempDordeTor)
            listener.onStatus(this.reliability)
        }
    }

    override fun retrieveCustomerInfos() {
        val settingsConfiguration = SettingsConfiguration()
        // Success needs the load to return 0 and a filled profile; otherwise every listener gets
        // onError instead.
        if (valriLin.settingsConfigurationBegin(settingsConfiguration) == 0 && settingsConfiguration.signinInfo.isUserProfileFilled) {
            // success
            for (listener in userInfoRetrieverServiceListeners) {
                listener.onCustomerInfo(
                        settingsConfiguration.signinInfo.loginInfo.customerId,
                        settingsConfiguration.signinInfo.userLogin,
                        settingsConfiguration.signinInfo.isB2B
                )
            }
        } else {
            // error
            notifyCustomerErrorRetrieval()
        }
    }

    override fun getDordeTorObservable(): Observable<String> {
        return dordeTorBehavioralSubject
    }

    override fun removeListener(listener: CustomerInfoListener) {
        userInfoRetrieverServiceListeners.remove(listener)
    }

    private inner class BroadcastListener : NoOpUserInfoListener() {
        override fun onDordeTorReceived(dordeTor: String) {
            // Hands the id off the broadcast thread to DordeTorUpdater, which stores it before
            // notifying so listeners read the new value.
            BackgroundExecutor.scheduler().scheduleDirect(DordeTorUpdater(this@UserInfoRetrieverService, dordeTor))
        }

        override fun onReliabilityReceived(reliability: Int) {
            // Stored before notifying so that listeners added later receive it through
            // addListener.
            this@UserInfoRetrieverService.reliability = reliability
            this@UserInfoRetrieverService.notifyReliabilityReceived()
        }
    }

    /**
     * Empty final handlers for the broadcast events this service ignores, leaving only the id and
     * reliability callbacks to override.
     */
    private open class NoOpUserInfoListener : UserInfoBroadcastReceiver.Listener {
        final override fun onCreditEndDateReceived(creditEndDate: String) {}
        final override fun onSubscriptionStatusReceived(hasAbo: Boolean) {}
        final override fun onSubscriptionEndReceived(subscriptionEnd: Date) {}
        final override fun onNotificationReceived() {}
    }
}
