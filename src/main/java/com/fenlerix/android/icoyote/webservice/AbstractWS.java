package com.fenlerix.android.icoyote.webservice;

import android.os.AsyncTask;
import android.os.Bundle;

public abstract class AbstractWS<T extends WSModel> implements WSExecutor<T>
{
    public interface WSAsyncListener
    {
        /**
         * Notified when async task is completed.
         * @param result the WSError result code.
         * @param response the response Bundle which could contain result values.
         */
        void onResult(WSError result, Bundle response);
    }

    /**
     * Prepare and send the request. Store the response.
     *
     * @param params    The different parameters needed to send the request.
     * @param response  The response we will get.
     *
     * @return the WS error
     */
    public abstract WSError performRequest(T params, Bundle response);

    /**
     * Reflects only the latest task; an earlier task still running after a new execute() is not
     * seen.
     */
    public boolean isRunning()
    {
        return task != null && task.getStatus() == AsyncTask.Status.RUNNING;
    }

    public void execute(WSAsyncListener listener, T params) {
        // Each call replaces the stored task, so one instance can start overlapping requests.
        task = new WSAsyncTask(listener);
        task.execute(params);
    }

    private WSAsyncTask task;

    /**
     * Async task to execute web service.
     */
    private class WSAsyncTask extends AsyncTask<T, Void, WSError>
    {
        private final WSAsyncListener listener;

        private Bundle bundle;

        WSAsyncTask(WSAsyncListener listener)
        {
            this.listener = listener;
            // A fresh Bundle per task. It is filled on the background thread and only handed to
            // the listener after completion.
            bundle = new Bundle();
        }

        @SafeVarargs
        @Override
        protected final WSError doInBackground(T... params)
        {
            // AsyncTask threads are pooled, so this name stays on the pool thread after the
            // request ends.
            Thread.currentThread().setName("CoyATWS");
            // Only the first parameter is used; execute() always passes exactly one.
            return performRequest(params[0], bundle);
        }

        @Override
        protected void onPostExecute(WSError result)
        {
            super.onPostExecute(result);
            // Runs on the main thread, so the listener may touch views.
            listener.onResult(result, bundle);
        }
    }
}
