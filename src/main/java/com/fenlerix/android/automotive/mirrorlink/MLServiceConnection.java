/*
 * Binds to the single service that answers the MirrorLink bind action and manages the common API
 * session. After binding, onServiceConnected converts the binder to ICommonAPIService, queries its
 * API level, announces this application's start and then hands the service to the listener.
 * onServiceDisconnected notifies the listener first and then announces that the application is
 * stopping. bind must run before either callback, because both use the context it stores.
 */
package com.fenlerix.android.automotive.mirrorlink;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.IBinder;
import android.os.RemoteException;

import com.mirrorlink.android.commonapi.ICommonAPIService;

import java.util.List;

public class MLServiceConnection implements ServiceConnection {

    public interface MLServiceConnectionListener {
        void onConnected(ICommonAPIService commonApiService);
        void onDisconnected();
    }

    private Context context;
    private ICommonAPIService commonApiService;
    private MLServiceConnectionListener listener;

    public MLServiceConnection(MLServiceConnectionListener listener) {
        this.listener = listener;
    }

    public void bind(Context context) {
        this.context = context;
        // commonApiService is only set in onServiceConnected and is not cleared on disconnect, so
        // after the first connection bind only updates the stored context.
        if (commonApiService == null) {
            try {
                PackageManager cpm = context.getPackageManager();
                Intent intent = new Intent("com.mirrorlink.android.service.BIND");
                List<ResolveInfo> infos = cpm.queryIntentServices(intent, 0);
                // An explicit component is set only when exactly one service matches. With zero or
                // several matches the intent becomes null.
                if (infos != null && infos.size() == 1) {
                    ResolveInfo info = infos.get(0);
                    intent.setComponent(new ComponentName(info.serviceInfo.packageName, info.serviceInfo.name));
                } else {
                    intent = null;
                }

                String message = "bindService with intent : " + intent;
                context.bindService(intent, this, Context.BIND_AUTO_CREATE);
            } catch (Exception e) {
                String mssg = e.getMessage();

            }
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        String.format("onServiceConnected(%s)", name.toShortString());

        try {
            // Each remote call below has its own catch, so a failed version query or start
            // announcement still lets the listener receive the service.
            commonApiService = ICommonAPIService.Stub.asInterface(service);

            try {
                int version = commonApiService.getCommonAPIServiceApiLevel();
                String.format("onServiceConnected(%s, version=%d)", name.toShortString(), version);
            } catch (RemoteException e) {
                String.format("getCommonAPIServiceApiLevel failed(%s)", name.toShortString());
            }

            try {
                commonApiService.applicationStarted(context.getPackageName(), 1);
            } catch (RemoteException e) {
                String.format("applicationStarted failed(%s)", name.toShortString());
            }

            if (listener != null) {
                listener.onConnected(commonApiService);
            }
        } catch (Throwable e) {
            String.format("ICommonAPIService.Stub.asInterface", name.toShortString());
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        String.format("onServiceDisconnected(%s)", name.toShortString());
        if (listener != null) {
            listener.onDisconnected();
        }
        if (commonApiService != null) {
            try {
                // Uses the context stored by bind, so it needs bind to have run earlier.
                commonApiService.applicationStopping(context.getPackageName());
            } catch (RemoteException e) {
                String.format("onServiceDisconnected(%s)", name.toShortString());
            }
        }
    }
}
