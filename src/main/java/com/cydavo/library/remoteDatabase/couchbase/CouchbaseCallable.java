/*
 * Wraps one of three deferred calls in a single Callable: the constructor fixes an index and a
 * target, and call() casts the target to the type that index expects and returns that call's
 * result.
 */
package com.cydavo.library.remoteDatabase.couchbase;

import com.fenlerix.androidCommons.services.imagehandling.ThemeImageLoadingRequest;
import com.fenlerix.recognition.domain.SpeechRecognizerSTTFacade;

import java.util.concurrent.Callable;

public final class CouchbaseCallable implements Callable {

    public final int caseIndex;
    public final Object target;

    public CouchbaseCallable(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final Object call() {
        switch (caseIndex){
            case 0:
                ((CouchbaseImpl) target).launchManualUpdate();
                // launchManualUpdate yields no value of its own, so Unit.INSTANCE is returned to
                // give call() a non-null result.
                return kotlin.Unit.INSTANCE;
            case 1:
                return ThemeImageLoadingRequest.loadThemeImage((ThemeImageLoadingRequest)target);
            default:
                // Any index other than 0 or 1 lands here, so the target must then be a
                // SpeechRecognizerSTTFacade or the cast throws ClassCastException.
                return SpeechRecognizerSTTFacade.createRecognizer((SpeechRecognizerSTTFacade)target);
        }
    }
}
