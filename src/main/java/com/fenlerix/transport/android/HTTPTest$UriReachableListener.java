package com.fenlerix.transport.android;

public interface HTTPTest$UriReachableListener {
        /**
         * Callback after testing connectibility of a URI.
         * @param reachable {@code true} if the URI was reached by the test.
         */
        void onResult(boolean reachable);
    }
