/*
 * Runs a request's run method off the main thread through an AsyncTask, then hands the WSError and
 * the Bundle that run filled to a listener on the main thread. Each execute2 call builds a fresh
 * task, because an AsyncTask can run only once, and isRunning reflects only the most recent one.
 */
package com.fenlerix.android.webservice;

import android.os.AsyncTask;
import android.os.Bundle;

import account.WebServiceRequest;

public abstract class WebServiceTask<T extends WebServiceRequest> {

    public interface ResultListener2 {
        void onResult(WSError WSError, Bundle dataBundle);
    }

    private ExecutionTask taskRunning;

    public final void execute2(ResultListener2 resultListener, T matchRequest) {
        taskRunning = new ExecutionTask(resultListener);
        taskRunning.execute(matchRequest);
    }

    public final boolean isRunning() {
        return taskRunning != null && taskRunning.getStatus() == AsyncTask.Status.RUNNING;
    }

    public abstract WSError run(T matchRequest, Bundle dataBundle);

    private final class ExecutionTask extends AsyncTask<T, Integer, WSError> {
        private final ResultListener2 listener;
        private Bundle resultBundle;

        ExecutionTask(ResultListener2 listener1) {
            listener = listener1;
            resultBundle = new Bundle();
        }

        @SafeVarargs
        @Override
        protected final WSError doInBackground(T... matchRequest) {
            Thread.currentThread().setName("CoyATWS");
            // Only the first request is used, and resultBundle is the same Bundle later passed to
            // the listener.
            return run(matchRequest[0], resultBundle);
        }

        @Override
        protected final void onPostExecute(WSError WSError) {
            super.onPostExecute(WSError);
            listener.onResult(WSError, resultBundle);
        }
    }
}
