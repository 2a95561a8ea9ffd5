/*
 * Hands out account-related objects built from the stored Context. The model provider is created
 * on first request and the same instance is returned afterwards, while each call for the account
 * view model builds a new factory.
 */
package app.injection;

import android.content.Context;

import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.mobile.viewmodels.myaccount.MyAccountViewModelFactory;

import app.state3.MyAccountComponent;

import factory.ViewModelOwner;

public final class AppServiceLocator {
    private DefaultModelProvider component = null;
    private final Context context;

    public AppServiceLocator(Context context) {
        this.context = context;
    }

    public final ViewModelOwner getAccountComponent() {
        // Created lazily without locking, and later calls on this instance reuse the cached
        // provider.
        if (this.component == null) {
            this.component = new DefaultModelProvider();
        }
        return this.component;
    }

    public final MyAccountComponent getMyAccountViewModel() {
        // The cast requires the Context given to the constructor to be a CoyoteApplication,
        // otherwise a ClassCastException is thrown.
        return new MyAccountViewModelFactory((CoyoteApplication) this.context);
    }
}
