package app.signin

import java.lang.Runnable

class DordeTorUpdater(val owner: UserInfoRetrieverService, val dordeTor: String) : Runnable {
    /**
     * The field is set before notifying, because notifyDordeTorReceived reads owner.dordeTor.
     */
    override fun run() {
        owner.dordeTor = dordeTor
        owner.dordeTorBehavioralSubject.onNext(dordeTor)
        owner.notifyDordeTorReceived()
    }
}
