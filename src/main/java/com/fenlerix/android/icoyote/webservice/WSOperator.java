/*
 * Talks to an operator-specific XML-RPC server with three commands, "activate", "status" and
 * "report", each sent from an AsyncTask. The URL and some parameters depend on the operator that
 * WSOperatorHelper detects, and a null URL makes activation or a status check report failure
 * without sending anything. activate waits for the reply on the calling thread,
 * scheduleStatusCheck waits on a Timer thread and posts callbacks through a Handler, and
 * sendReport does not wait. WSOperatorExecuteTask turns XML-RPC exceptions into a map with a
 * "fault" or "error" entry, and both waiting methods check these before reading "key" or "status".
 */
package com.fenlerix.android.icoyote.webservice;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Handler;

import com.lordevia.android.WebServicesConfiguration;
import com.fenlerix.android.activity.ICoyoteNewApplication;
import com.fenlerix.android.icoyote.webservice.WSOperatorHelper.Operator;
import com.fenlerix.android.icoyote.webservice.xmlrpc.XMLRPCClient2;
import com.fenlerix.android.icoyote.webservice.xmlrpc.XMLRPCException;
import com.fenlerix.android.icoyote.webservice.xmlrpc.XMLRPCFault;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class WSOperator {

    /**
     * Sends "activate" and reports a bonus key, a server fault or a failure to bonusListener. The
     * listener is called on the thread that called this method, because the method blocks there
     * for up to 10 seconds on the task result.
     */
    @SuppressLint("NewApi")
    public static void activate(final WSOperatorBonusListener bonusListener, final String appId, final String deviceId, WebServicesConfiguration webServicesConfiguration) {
        Operator operator = WSOperatorHelper.detectOperator();
        String url = WSOperatorHelper.getServerUrl(operator, webServicesConfiguration);
        // A null URL means the detected operator has no enabled service, so failure is reported
        // before any task is created.
        if (url == null) {
            String.format("Operator %s has no URL", operator.name());
            bonusListener.onFailure(operator);
            return;
        }

        AsyncTask<Object, Void, Map<String, Object>> executeTask = new WSOperatorExecuteTask();

        Map<String, String> commandParameters = new HashMap<>();
        commandParameters.put("appId", appId);
        commandParameters.put("deviceId", deviceId);
        // Only ORANGE_BE and ORANGE_LU requests carry the operator id, which WSOperatorHelper
        // reads from RouteController.
        if ((operator == Operator.ORANGE_BE) || (operator == Operator.ORANGE_LU))
            commandParameters.put("operator", WSOperatorHelper.getOperatorId());

        // The profile name goes out as "hash" only for PARTNER, the operator that detectOperator
        // picks when this same value is non-null.
        String hash = ICoyoteNewApplication.getInstance().getProfileName();
        if ((operator == Operator.PARTNER) && (hash != null))
            commandParameters.put("hash", hash);

        // The arguments are in the url, command, parameters order that WSOperatorExecuteTask casts
        // them back from.
        executeTask.execute(url, "activate", commandParameters);

        try {
            // Waits at most 10 seconds. The task is not cancelled on timeout, and the catch below
            // turns the timeout into onFailure.
            Map<String, Object> result = executeTask.get(10, TimeUnit.SECONDS);
            String error = (String) result.get("error");
            // "error" is set for an XMLRPCException that is not an XMLRPCFault.
            if (error != null) {
                bonusListener.onFailure(operator);
            } else {
                // Has a fault
                Map<String, Object> fault = (Map<String, Object>) result.get("fault");
                if (fault != null) {
                    final String faultString = (String) fault.get("fault_string");
                    Object faultCode = fault.get("fault_code");
                    String faultLog = String.format("%s(%s)", faultString, faultCode);
                    // Only the fault string reaches the listener, and the fault code is not passed
                    // on.
                    bonusListener.onFault(faultString,operator);
                } else {
                    String bonusKey = (String) result.get("key");
                    // A missing or empty key counts as failure, so a reply whose key is "" ends in
                    // onFailure.
                    if ((bonusKey != null) && (!"".equals(bonusKey))) {
                        bonusListener.onKeyReceived(bonusKey,operator);
                    } else {
                        bonusListener.onFailure(operator);
                    }
                }
            }
        } catch (InterruptedException | ExecutionException | TimeoutException e) {
            // Interruption, an exception thrown by the task and the timeout all end in onFailure.
            bonusListener.onFailure(operator);
        }
    }

    /**
     * Sends "status" at once. A Timer thread reads the reply 3 seconds later and posts the
     * matching callback to the thread that called this method.
     */
    @SuppressWarnings("unchecked")
    public static void scheduleStatusCheck(final WSOperatorStatusListener statusListener, final String appId, final String deviceId,WebServicesConfiguration webServicesConfiguration) {
        // new Handler() binds to the calling thread's Looper, so the caller must have one. Every
        // callback below is posted there.
        final Handler mainHandler = new Handler();
        final Operator operator = WSOperatorHelper.detectOperator();
        String url = WSOperatorHelper.getServerUrl(operator, webServicesConfiguration);
        if (url == null) {
            String.format("Operator %s has no URL", operator.name());
            statusListener.onStatusKo(operator);
            return;
            }

        final AsyncTask<Object, Void, Map<String, Object>> statusTask = new WSOperatorExecuteTask();

        Map<String, String> commandParameters = new HashMap<>();
        commandParameters.put("appId", appId);

        // Unlike activate, deviceId is sent only for ORANGE_BE and ORANGE_LU, together with the
        // operator id.
        if ((operator == Operator.ORANGE_BE) || (operator == Operator.ORANGE_LU)) {
            commandParameters.put("deviceId", deviceId);
            commandParameters.put("operator", WSOperatorHelper.getOperatorId());
            }

        String hash = ICoyoteNewApplication.getInstance().getProfileName();
        if ((operator == Operator.PARTNER) && (hash != null))
            commandParameters.put("hash", hash);

        // The request runs while the timer waits, so a callback comes at least 3 seconds after
        // this call and roughly 13 seconds after it at most.
        statusTask.execute(url, "status", commandParameters);

        final Timer statusCheckTimer = new Timer("CoyTimerCheckStatus");
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                // Cancelling first lets the timer thread end once this single run returns. The run
                // itself still completes.
                statusCheckTimer.cancel();
                try {
                    // The wait happens on the timer thread, not the caller's, and it lasts at most
                    // 10 more seconds.
                    Map<String, Object> result = statusTask.get(10, TimeUnit.SECONDS);

                    String error = (String) result.get("error");
                    if (error != null) {
                        mainHandler.post(() -> statusListener.onStatusKo(operator));
                    } else {
                        // Has a fault
                        Map<String, Object> fault = (Map<String, Object>) result.get("fault");
                        if (fault != null) {
                            final String faultString = (String) fault.get("fault_string");
                            Object faultCode = fault.get("fault_code");
                            String faultLog = String.format("%s(%s)", faultString, faultCode);
                            mainHandler.post(new Runnable() {
                                public void run() {
                                    statusListener.onStatusError(faultString,operator);
                                }
                            });
                        } else {
                            // The status is unboxed from the reply map, so the server must send it
                            // as an integer.
                            int status = (int) result.get("status");
                            // Status values 0 to 3 each post their own callback, and any other
                            // value posts nothing.
                            switch (status) {
                                case 0:
                                    mainHandler.post(() -> statusListener.onNotClient(operator));
                                    break;
                                case 1:
                                    mainHandler.post(() -> statusListener.onNoBonus(operator));
                                    break;
                                case 2:
                                    mainHandler.post(() -> statusListener.onBonusNotActivated(operator));
                                    break;
                                case 3:
                                    mainHandler.post(() -> statusListener.onBonusActivated(operator));
                                    break;
                            }
                        }
                    }
                } catch (InterruptedException e) {
                    // Interruption, task failure and timeout each post onStatusKo.
                    mainHandler.post(() -> statusListener.onStatusKo(operator));
                } catch (ExecutionException e) {
                    mainHandler.post(() -> statusListener.onStatusKo(operator));
                } catch (TimeoutException e) {
                    mainHandler.post(() -> statusListener.onStatusKo(operator));
                }
            }
        };
        statusCheckTimer.schedule(timerTask, 3000);
    }

    /**
     * Sends "report" with the device and the platform and returns at once. The caller gets no
     * result or callback, and WSOperatorReportTask drops XML-RPC errors.
     */
    @SuppressWarnings("unchecked")
    public static void sendReport(String appId, String deviceId,WebServicesConfiguration webServicesConfiguration) {
        Operator operator = WSOperatorHelper.detectOperator();
        String url = WSOperatorHelper.getServerUrl(operator, webServicesConfiguration);

        AsyncTask<Object, Void, Void> reportTask = new WSOperatorReportTask();

        Map<String, String> commandParameters = new HashMap<>();
        commandParameters.put("appId", appId);
        commandParameters.put("deviceId", deviceId);
        commandParameters.put("platform", "android");

        reportTask.execute(url, "report", commandParameters);
    }

    /**
     * Calls the server and discards both the reply and any XMLRPCException.
     */
    private static class WSOperatorReportTask extends AsyncTask<Object, Void, Void> {

        WSOperatorReportTask() {
        }

        @Override
        protected Void doInBackground(Object... params) {
            Thread.currentThread().setName("CoyATExeReportRequest");
            // With any count other than three parameters, nothing is sent.
            if ((params != null) && (params.length == 3)) {
                String url = (String) params[0];
                String command = (String) params[1];
                Map<String, String> commandParameters = (Map<String, String>) params[2];

                XMLRPCClient2 xmlrpcClient = new XMLRPCClient2(url);
                try {
                    xmlrpcClient.call(command, commandParameters);
                } catch (XMLRPCException e) {
                    // Do nothing
                }
            }
            return null;
        }
    }

    /**
     * Shared by activate and scheduleStatusCheck. It returns the server's reply map, or a new map
     * with a single "fault" or "error" entry built from the exception.
     */
    private static class WSOperatorExecuteTask extends AsyncTask<Object, Void, Map<String, Object>> {

        WSOperatorExecuteTask() {
        }

        @Override
        protected Map<String, Object> doInBackground(Object... params) {
            Thread.currentThread().setName("CoyATExeRequest");
            Map<String, Object> result = null;
            // With any count other than three parameters, the result stays null.
            if ((params != null) && (params.length == 3)) {
                String url = (String) params[0];
                String command = (String) params[1];
                Map<String, String> commandParameters = (Map<String, String>) params[2];

                XMLRPCClient2 xmlrpcClient = new XMLRPCClient2(url);
                try {
                    result = (Map<String, Object>) xmlrpcClient.call(command, commandParameters);
                } catch (XMLRPCException e) {
                    String logMessage = String.format("ExecuteRequest.doInBackground has failed (%s,%s)", e.getClass().getSimpleName(), e.getMessage());

                    result = new HashMap<>();
                    // The exact class is compared, so a subclass of XMLRPCFault takes the "error"
                    // branch.
                    if (e.getClass() == XMLRPCFault.class) {
                        XMLRPCFault fault = (XMLRPCFault) e;
                        // The fault is repackaged under fault_code and fault_string, the keys that
                        // both waiting methods read.
                        Map<String, Object> coyoteFault = new HashMap<>();
                        coyoteFault.put("fault_code", fault.getFaultCode());
                        coyoteFault.put("fault_string", fault.getFaultString());
                        result.put("fault", coyoteFault);
                    } else {
                        // Callers test this value rather than the key, so a null message does not
                        // count as an error.
                        result.put("error", e.getMessage());
                    }
                }
            }
            return result;
        }
    }
}
