/*
 * Binder interface that carries the value a user entered for a sign-in request, plus a done
 * callback, across processes. On the receiving side, Stub takes incoming transactions, reads the
 * string and callback binder in the order the Proxy wrote them, and calls onInputCompleted.
 * Callers get an object from asInterface: the local Stub itself when in the same process,
 * otherwise a Proxy that writes the arguments into a parcel and sends a one-way transaction. When
 * that transaction returns false, the Proxy calls a process-wide default implementation that can
 * be set once.
 */
package androidx.car.app.model.signin;

/**
 * A receiver for values provided by the user for a input sign-in request.
 *
 */
public interface IOnInputCompletedListener extends android.os.IInterface {
    /**
     * Subclasses supply onInputCompleted; the Stub handles decoding incoming calls and dispatching
     * them to it.
     */
    public abstract static class Stub extends android.os.Binder implements androidx.car.app.model.signin.IOnInputCompletedListener {
        private static final java.lang.String DESCRIPTOR = "androidx.car.app.model.signin.IOnInputCompletedListener";

        /**
         * Code shared by Proxy and onTransact; both sides must use the same value for the call to
         * reach the right branch.
         */
        static final int TRANSACTION_onInputCompleted = 2;

        public Stub() {
            // Registering under DESCRIPTOR is what lets queryLocalInterface return this object
            // directly for callers in the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static androidx.car.app.model.signin.IOnInputCompletedListener asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // A same-process binder yields the real object, so no parceling happens; any other
            // binder is wrapped in a Proxy.
            if (((iin != null) && (iin instanceof androidx.car.app.model.signin.IOnInputCompletedListener))) {
                return ((androidx.car.app.model.signin.IOnInputCompletedListener) iin);
            }
            return new androidx.car.app.model.signin.IOnInputCompletedListener.Stub.Proxy(obj);
        }

        public static androidx.car.app.model.signin.IOnInputCompletedListener getDefaultImpl() {
            return androidx.car.app.model.signin.IOnInputCompletedListener.Stub.Proxy.sDefaultImpl;
        }

        /**
         * Throws once a default is already stored, even if impl is null; otherwise stores impl and
         * returns true, or returns false for null and leaves the field unset.
         */
        public static boolean setDefaultImpl(androidx.car.app.model.signin.IOnInputCompletedListener impl) {
            // Only one user of this interface can use this function
            // at a time. This is a heuristic to detect if two different
            // users in the same process use this function.
            if (androidx.car.app.model.signin.IOnInputCompletedListener.Stub.Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (impl != null) {
                androidx.car.app.model.signin.IOnInputCompletedListener.Stub.Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_onInputCompleted: {
                    // Checks the interface token written by writeInterfaceToken before any
                    // argument is read.
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    androidx.car.app.IOnDoneCallback _arg1;
                    // A null binder in the parcel gives a null callback through asInterface.
                    _arg1 = androidx.car.app.IOnDoneCallback.Stub.asInterface(data.readStrongBinder());
                    this.onInputCompleted(_arg0, _arg1);
                    // No reply is written because the caller sends this call as one-way with a
                    // null reply parcel.
                    return true;
                }
                default: {
                    // Unknown codes go to Binder, which returns false for them.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        private static class Proxy implements androidx.car.app.model.signin.IOnInputCompletedListener {
            public static androidx.car.app.model.signin.IOnInputCompletedListener sDefaultImpl;
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            public java.lang.String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void onInputCompleted(java.lang.String value, androidx.car.app.IOnDoneCallback callback) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(value);
                    _data.writeStrongBinder(((callback != null) ? callback.asBinder() : null));
                    // FLAG_ONEWAY means transact returns without waiting for the other side to run
                    // the method.
                    boolean _status = mRemote.transact(androidx.car.app.model.signin.IOnInputCompletedListener.Stub.TRANSACTION_onInputCompleted, _data, null, android.os.IBinder.FLAG_ONEWAY);
                    // The fallback runs only when transact reports failure and a default
                    // implementation has been set.
                    if (!_status && (androidx.car.app.model.signin.IOnInputCompletedListener.Stub.getDefaultImpl() != null)) {
                        androidx.car.app.model.signin.IOnInputCompletedListener.Stub.getDefaultImpl().onInputCompleted(value, callback);
                        return;
                    }
                } finally {
                    // Recycling in finally returns the parcel to the pool even if a write or the
                    // fallback call throws.
                    _data.recycle();
                }
            }
        }
    }

    void onInputCompleted(java.lang.String value, androidx.car.app.IOnDoneCallback callback) throws android.os.RemoteException;

    class Default implements androidx.car.app.model.signin.IOnInputCompletedListener {
        @Override
        public android.os.IBinder asBinder() {
            // Default has no binder and ignores every call.
            return null;
        }

        @Override
        public void onInputCompleted(java.lang.String value, androidx.car.app.IOnDoneCallback callback) throws android.os.RemoteException {
        }
    }
}
