/*
 * One callback object serves four different Rx and listener roles and holds two untyped values
 * whose meaning depends on which role is invoked. Each subscribe overload casts first and second
 * to the types its static helper expects and passes the emitter through. A caller must therefore
 * build the instance with values that match the one role it will be used for, and a mismatch fails
 * with ClassCastException only when that method runs.
 */
package com.fenlerix.android.mobile.activity.galrerio.playstore.old;

import com.fenlerix.android.icoyote.services.authentication.DefaultAuthenticationService;
import com.fenlerix.coyote.commons.Address;
import com.fenlerix.coyote.services.destination.DefaultDestination;
import com.fenlerix.coyote.services.position.LatLonPosition;
import com.fenlerix.recognition.domain.CoyoteSpeechToTextService;

import customer.AuthenticationRequest;
import app.navigation3.DestinationManager;
import app.positioning.listener.AddressResolver;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.util.List;

public final class OldPlayStoreBillingCallbacks implements SingleOnSubscribe, AddressResolver.AddressResolverListener, io.reactivex.CompletableOnSubscribe, ObservableOnSubscribe {
    public final Object first;
    public final Object second;

    public OldPlayStoreBillingCallbacks(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onAddressResolved(Address address) {
        // Only second is read here, and the destination is set only when both the resolved address
        // and the position are present, so a failed resolution leaves the current destination
        // untouched.
        LatLonPosition position = (LatLonPosition) this.second;
        if (address != null && position != null) {
            DefaultDestination destination = new DefaultDestination(address, position);
            ((DestinationManager) org.koin.java.KoinJavaComponent.get(DestinationManager.class)).setDestination(destination);
        }
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        CoyoteSpeechToTextService.subscribeRecognition((CoyoteSpeechToTextService) this.first, (io.reactivex.disposables.a_2) this.second, emitter);
    }

    @Override
    public final void subscribe(io.reactivex.CompletableEmitter emitter) {
        DefaultAuthenticationService.subscribeAuthentication((AuthenticationRequest) this.first, (DefaultAuthenticationService) this.second, emitter);
    }

    @Override
    public final void subscribe(SingleEmitter emitter) {
        OldPlayStoreBillingService.subscribeProductQuery((List) this.first, (OldPlayStoreBillingService) this.second, emitter);
    }
}
