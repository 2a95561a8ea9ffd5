/*
 * Queries an operator's XML-RPC eligibility service for the current device, with the operator and
 * its URL chosen by WSOperatorHelper. checkStatus sends "status" and, after a delayed read on a
 * timer thread, posts a notifier through a Handler on the calling thread. checkBonus sends
 * "activate" and blocks until it can call a BonusCallback directly. report sends "report" and
 * ignores the reply. Requests run in ExecuteRequestTask or ReportRequestTask, and
 * ExecuteRequestTask turns XML-RPC failures into a map with an "error" or "fault" entry, so
 * callers read every outcome from one map.
 */
package com.fenlerix.android.webservice;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Handler;

import com.fenlerix.android.activity.ICoyoteNewApplication;
import com.fenlerix.android.webservice.xmlrpc.XMLRPCException;
import com.fenlerix.android.webservice.xmlrpc.XMLRPCFault;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import account.EligibleOptionActiveNotifier;
import account.EligibleOptionInactiveNotifier;
import account.NonClientNotifier;
import account.NotEligibleNotifier;
import account.StatusErrorNotifier;
import account.StatusFaultNotifier;
import account.StatusInterruptedNotifier;
import account.StatusTimeoutNotifier;
import log.LogDelegate;
import rpcclient.XmlRpcClient;

public final class WSOperator {
   /**
    * Returns at once; a missing URL calls onFailure synchronously, and other outcomes are posted
    * to the Handler built here, so the calling thread needs a Looper.
    */
   public static void checkStatus(final StatusCallback callback, String appId, String deviceId, androidx.compose.ui.modifier.InitializationCallback initCallback) {
      final Handler handler = new Handler();
      final WSOperatorHelper.Operator operator = WSOperatorHelper.detectOperator();
      String url = WSOperatorHelper.getEligibilityUrl(operator, initCallback);
      if (url == null) {
         LogDelegate.INSTANCE.debug(String.format("Operator %s has no URL", operator.name()));
         callback.onFailure();
      } else {
         LogDelegate.INSTANCE.info("WSSfr check status " + url);
         final ExecuteRequestTask task = new ExecuteRequestTask();
         HashMap params = new HashMap();
         params.put("appId", appId);
         // Only ORANGE_BE and ORANGE_LU get deviceId and an operator code in status requests;
         // PARTNER adds the profile name as "hash" when one is set.
         if (operator == WSOperatorHelper.Operator.ORANGE_BE || operator == WSOperatorHelper.Operator.ORANGE_LU) {
            params.put("deviceId", deviceId);
            params.put("operator", WSOperatorHelper.getOperatorCode());
         }

         ICoyoteNewApplication application = ICoyoteNewApplication.getInstance();
         String profileName = application.getProfileName();
         if (operator == WSOperatorHelper.Operator.PARTNER && profileName != null) {
            params.put("hash", profileName);
         }

         // The method name "status" and the argument map become the XML-RPC call made on
         // ExecuteRequestTask's background thread.
         task.execute(url, "status", params);
         // The result is read on a timer thread and handed back through the handler
         final Timer statusTimer = new Timer("CoyTimerCheckStatus");
         statusTimer.schedule(new TimerTask() {
            @Override
            public final void run() {
               statusTimer.cancel();
               try {
                  Map result = (Map)task.get(10L, TimeUnit.SECONDS);
                  String error = (String)result.get("error");
                  if (error != null) {
                     LogDelegate.INSTANCE.debug(error);
                     // The last notifier argument tells an "error" entry (0) apart from an
                     // exception thrown inside the task (1).
                     handler.post(new StatusErrorNotifier(callback, operator, 0));
                  } else {
                     // A fault map carries fault_code and fault_string as built by
                     // ExecuteRequestTask; only the string reaches the callback, while the code is
                     // just logged.
                     Map fault = (Map)result.get("fault");
                     if (fault != null) {
                        String faultString = (String)fault.get("fault_string");
                        LogDelegate logger = LogDelegate.INSTANCE;
                        Object[] formatArgs = new Object[2];
                        formatArgs[0] = faultString;
                        formatArgs[1] = fault.get("fault_code");
                        logger.debug(String.format("%s(%s)", formatArgs));
                        handler.post(new StatusFaultNotifier(callback, faultString, operator));
                     } else {
                        // The status must be an Integer: 0 posts NonClientNotifier, 1
                        // NotEligibleNotifier, 2 EligibleOptionInactiveNotifier and 3
                        // EligibleOptionActiveNotifier, while any other value posts nothing and
                        // the callback is not called.
                        int status = (Integer)result.get("status");
                        if (status != 0) {
                           if (status != 1) {
                              if (status != 2) {
                                 if (status == 3) {
                                    LogDelegate.INSTANCE.info("[ WSOperator.checkStatus: 3 (client eligible avec option activee) ]");
                                    handler.post(new EligibleOptionActiveNotifier(callback, operator));
                                 }
                              } else {
                                 LogDelegate.INSTANCE.info("[ WSOperator.checkStatus: 2 (client eligible avec option non activee) ]");
                                 handler.post(new EligibleOptionInactiveNotifier(callback, operator));
                              }
                           } else {
                              LogDelegate.INSTANCE.info("[ WSOperator.checkStatus: 1 (client non eligible) ]");
                              handler.post(new NotEligibleNotifier(callback, operator));
                           }
                        } else {
                           LogDelegate.INSTANCE.info("[ WSOperator.checkStatus: 0 (non client) ]");
                           handler.post(new NonClientNotifier(callback, operator));
                        }
                     }
                  }
               } catch (InterruptedException e) {
                  LogDelegate.INSTANCE.logWarning("InterruptedException", e);
                  // Interruption, task failure and timeout each map to their own notifier, so the
                  // callback can tell them apart.
                  handler.post(new StatusInterruptedNotifier(callback, operator));
               } catch (ExecutionException e) {
                  LogDelegate.INSTANCE.logWarning("ExecutionException", e);
                  handler.post(new StatusErrorNotifier(callback, operator, 1));
               } catch (TimeoutException e) {
                  LogDelegate.INSTANCE.logWarning("TimeoutException", e);
                  handler.post(new StatusTimeoutNotifier(callback, operator));
               }

            }
         }, 3000L);
      }
   }

   /**
    * Unlike checkStatus, there is no initial delay and the callback runs on the calling thread,
    * which blocks for up to 10 seconds in get.
    */
   @SuppressLint({"NewApi"})
   public static void checkBonus(BonusCallback callback, String appId, String deviceId, androidx.compose.ui.modifier.InitializationCallback initCallback) {
      WSOperatorHelper.Operator operator = WSOperatorHelper.detectOperator();
      String url = WSOperatorHelper.getEligibilityUrl(operator, initCallback);
      if (url == null) {
         LogDelegate.INSTANCE.debug(String.format("Operator %s has no URL", operator.name()));
         callback.onFailure();
      } else {
         LogDelegate logger = LogDelegate.INSTANCE;
         logger.info("WSOperator check bonus " + url);
         ExecuteRequestTask task = new ExecuteRequestTask();
         HashMap params = new HashMap();
         params.put("appId", appId);
         // deviceId is sent for every operator here, while the operator code is still limited to
         // ORANGE_BE and ORANGE_LU.
         params.put("deviceId", deviceId);
         if (operator == WSOperatorHelper.Operator.ORANGE_BE || operator == WSOperatorHelper.Operator.ORANGE_LU) {
            params.put("operator", WSOperatorHelper.getOperatorCode());
         }

         ICoyoteNewApplication application = ICoyoteNewApplication.getInstance();
         String profileName = application.getProfileName();
         if (operator == WSOperatorHelper.Operator.PARTNER && profileName != null) {
            params.put("hash", profileName);
         }

         task.execute(url, "activate", params);

         Map result;
         try {
            // Interruption, an exception inside the task and a timeout all end in onFailure, so
            // the callback cannot tell them apart.
            result = (Map)task.get(10L, TimeUnit.SECONDS);
         } catch (InterruptedException e) {
            logger.logWarning("InterruptedException", e);
            callback.onFailure();
            return;
         } catch (ExecutionException e) {
            logger.logWarning("ExecutionException", e);
            callback.onFailure();
            return;
         } catch (TimeoutException e) {
            logger.logException(e);
            callback.onFailure();
            return;
         }

         String error = (String)result.get("error");
         if (error != null) {
            logger.debug(error);
            callback.onFailure();
         } else {
            // Fault handling matches checkStatus, but the fault string goes straight to onFault.
            Map fault = (Map)result.get("fault");
            if (fault != null) {
               String faultString = (String)fault.get("fault_string");
               LogDelegate faultLogger = LogDelegate.INSTANCE;
               Object[] formatArgs = new Object[2];
               formatArgs[0] = faultString;
               formatArgs[1] = fault.get("fault_code");
               faultLogger.debug(String.format("%s(%s)", formatArgs));
               callback.onFault(faultString);
            } else {
               String key = (String)result.get("key");
               // A null or empty key counts as no bonus and calls onFailure; only a non-empty key
               // reaches onKeyReceived.
               if (key != null && !"".equals(key)) {
                  LogDelegate keyLogger = LogDelegate.INSTANCE;
                  StringBuilder message = new StringBuilder();
                  message.append("[ WSOperator.checkBonus: YES => activation key is: ");
                  message.append(key);
                  message.append(" ]");
                  keyLogger.info(message.toString());
                  callback.onKeyReceived(key);
               } else {
                  LogDelegate.INSTANCE.info("[ WSOperator.checkBonus: NO ]");
                  callback.onFailure();
               }
            }
         }
      }
   }

   /**
    * Fire-and-forget: the task is started but not awaited, and its reply is discarded; the
    * platform argument is always "android".
    */
   public static void report(String appId, String deviceId, androidx.compose.ui.modifier.InitializationCallback initCallback) {
      WSOperatorHelper.Operator operator = WSOperatorHelper.detectOperator();
      String url = WSOperatorHelper.getEligibilityUrl(operator, initCallback);
      LogDelegate.INSTANCE.info("WSOperator report " + url);
      ReportRequestTask task = new ReportRequestTask();
      HashMap params = new HashMap();
      params.put("appId", appId);
      params.put("deviceId", deviceId);
      params.put("platform", "android");
      task.execute(url, "report", params);
   }

   /**
    * Expects exactly a URL string, an XML-RPC method name and an argument map, in that order; any
    * other parameters give a null result.
    */
   private static final class ExecuteRequestTask extends AsyncTask {
      @Override
      protected final Object doInBackground(Object[] params) {
         Thread.currentThread().setName("CoyATExeRequest");
         Object result;
         if (params != null && params.length == 3) {
            String url = (String)params[0];
            String method = (String)params[1];
            Map arguments = (Map)params[2];
            XmlRpcClient client = new XmlRpcClient(url);

            try {
               // A reply that is not a Map throws ClassCastException here, which get reports to
               // the caller as ExecutionException.
               result = (Map)client.call(method, arguments);
            } catch (XMLRPCException e) {
               LogDelegate logger = LogDelegate.INSTANCE;
               String message = String.format("ExecuteRequest.doInBackground has failed (%s,%s)", e.getClass().getSimpleName(), e.getMessage());
               logger.logWarning(message, e);
               HashMap errorResult = new HashMap();
               // The exact-class comparison means only XMLRPCFault itself becomes a "fault" entry;
               // any other XMLRPCException, subclasses of XMLRPCFault included, becomes an "error"
               // entry holding its message.
               if (e.getClass() == XMLRPCFault.class) {
                  XMLRPCFault fault = (XMLRPCFault)e;
                  HashMap faultMap = new HashMap();
                  faultMap.put("fault_code", fault.getFaultCode());
                  faultMap.put("fault_string", fault.getFaultString());
                  errorResult.put("fault", faultMap);
               } else {
                  errorResult.put("error", e.getMessage());
               }

               result = errorResult;
            }
         } else {
            LogDelegate.INSTANCE.debug("ExecuteRequest.doInBackground Invalid parameters");
            result = null;
         }

         return result;
      }
   }

   /**
    * Same parameter layout as ExecuteRequestTask, but the reply is discarded and failures are only
    * logged; the result is always null.
    */
   private static final class ReportRequestTask extends AsyncTask {
      @Override
      protected final Object doInBackground(Object[] params) {
         Thread.currentThread().setName("CoyATExeReportRequest");
         if (params != null && params.length == 3) {
            String url = (String)params[0];
            String method = (String)params[1];
            Map arguments = (Map)params[2];
            XmlRpcClient client = new XmlRpcClient(url);

            try {
               client.call(method, arguments);
            } catch (XMLRPCException e) {
               LogDelegate.INSTANCE.logWarning("ExecuteReportRequest.doInBackground", e);
            }
         }

         return null;
      }
   }
}
