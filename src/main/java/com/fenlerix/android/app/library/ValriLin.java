/*
 * Routes every ValriLinController call to a single ValriLinAPIImpl held in the apiImpl field.
 * create2 gathers device identity, storage paths, network values, drowsiness settings and the last
 * saved position into a ValriLinConfigurationModel. It hands that model, with the download
 * service, to a new implementation instance. destroy tears the instance down and clears the field,
 * and between those two calls start, stop and poll drive it. Every method except create2 and
 * destroy checks the field and either forwards its argument unchanged or, when no instance exists,
 * returns 0 (void methods do nothing). Static setup loads the native library, creates the crash
 * watcher and starts a repeating timer that does not depend on any instance.
 */
package com.fenlerix.android.app.library;

import android.os.Environment;

import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.app.ValriLinController;
import com.fenlerix.android.parameter.ParameterStore;
import com.fenlerix.library.ValriLinAPIImpl;
import com.fenlerix.library.NativeCrash;
import com.fenlerix.library.common.listener.AlertConfirmationListener;
import com.fenlerix.library.common.listener.CartographyListener;
import com.fenlerix.library.common.listener.ValriLinListener;
import com.fenlerix.library.common.listener.MapEncryptionListener;
import com.fenlerix.library.common.listener.NetworkStatusListener;
import com.fenlerix.library.common.listener.alert.AlertDatabaseListener;
import com.fenlerix.library.common.listener.alert.AlertListener;
import com.fenlerix.library.common.listener.alert.AlertLiveListener;
import com.fenlerix.library.common.listener.display.CoyoteDisplayListener;
import com.fenlerix.library.common.listener.drowsiness.DrowsinessListener;
import com.fenlerix.library.common.listener.forecast.ForecastRoadAlertListener;
import com.fenlerix.library.common.listener.location.GpsStatusListener;
import com.fenlerix.library.common.listener.location.LocationListener;
import com.fenlerix.library.common.listener.mappoi.AlertSetListener;
import com.fenlerix.library.common.listener.overspeed.OverspeedDisplayListener;
import com.fenlerix.library.common.listener.parameters.ParametersListener;
import com.fenlerix.library.common.listener.scouts.ScoutDataListener;
import com.fenlerix.library.common.listener.servermessage.ServerMessageListener;
import com.fenlerix.library.common.listener.speedLimit.SpeedLimitAuthorizationListener;
import com.fenlerix.library.common.listener.speedLimit.SpeedLimitDatabaseListener;
import com.fenlerix.library.common.listener.speedLimit.SpeedLimitListener;
import com.fenlerix.library.common.listener.traffictemperature.TrafficTemperatureListener;
import com.fenlerix.library.common.listener.user.UserInfoListener;
import com.fenlerix.library.common.model.ValriLinConfigurationModel;
import com.fenlerix.library.common.model.INetworkSettingsModel;
import com.fenlerix.library.common.model.download.result.AlertDatabaseDownloadResultModel;
import com.fenlerix.library.common.model.download.result.SpeedLimitDownloadResultModel;
import com.fenlerix.library.common.model.feedback.AlertConfirmationModel;
import com.fenlerix.library.common.model.feedback.DrasaTroModel;
import com.fenlerix.library.common.model.feedback.SpeedLimitDeclarationModel;
import com.fenlerix.library.common.model.location.LocationModel;
import com.fenlerix.library.common.model.servermessage.ServerMessageModel;
import com.fenlerix.library.common.model.settings.SettingsConfiguration;
import com.fenlerix.library.download.DownloadService;
import com.rennorex.location.Location;

import java.util.Timer;

/**
 * Controller backed by ValriLinAPIImpl. The native library and crash watcher are set up once
 * per class load, and the service exists only between create2 and destroy.
 */
public final class ValriLin implements ValriLinController {

	private static String TAG = "ValriLinLib";

	/**
	 * Started once in the static block and shared by all instances; the Timer(String) constructor
	 * creates a non-daemon thread, and no other code in this class refers to the timer.
	 */
	private static Timer crashTimer;

	/**
	 * Null before create2 and after destroy; the null checks in the wrappers rely on this to turn
	 * calls made outside that window into no-ops.
	 */
	private ValriLinAPIImpl apiImpl;

	/**
	 * Static, so one instance serves every ValriLin object in the process.
	 */
	static NativeCrash nativeCrash;
	static {
		// Loads the native library named valriLin (libvalriLin.so on Android) before NativeCrash
		// is created, so native methods called afterwards can be resolved; if loading fails, an
		// UnsatisfiedLinkError is thrown and the class fails to initialize.
		System.loadLibrary("valriLin");
		nativeCrash = new NativeCrash();
		nativeCrash.create();

        crashTimer = new Timer("CrashTimer");
        // CrashCheckTask first runs 100 ms after scheduling and then every 1000 ms; schedule uses
        // fixed delay, so a slow run pushes the next one later rather than bunching runs together.
        crashTimer.schedule(new CrashCheckTask(), 100, 1000);
	}

	@Override
	public void create2(DownloadService downloadService) {

		// Reads everything the configuration needs before the implementation is created, drawing
		// on the application object, the parameter store, the static path helpers and Environment.
		CoyoteApplication app = CoyoteApplication.u();

		final ParameterStore store = app.Q();
	
		ValriLinConfigurationModel settings = new ValriLinConfigurationModel();

		// A null device id is replaced by a fixed fallback string, so setDeviceId never receives
		// null from this method.
		String deviceId = app.m().a();
		if(deviceId==null) {
			deviceId = "9876543210";
		}
		settings.setDeviceId(deviceId);
		
		// Device type, partner id, web service key and software version below are fixed literals,
		// not values read from the store.
		settings.setDeviceType("4096");

		// ICCID and IMSI are passed on without the null check that the device id gets.
		settings.setICCID(app.m().b());
		settings.setIMSI(app.m().c());

		// Each path is the absolute path of a File taken from a static method of the application
		// class.
		settings.setDatabasePath(CoyoteApplication.w().getAbsolutePath());
		settings.setMapPath(CoyoteApplication.x().getAbsolutePath());
		settings.setSpeedLimitPath(CoyoteApplication.y().getAbsolutePath());
		settings.setSettingsPath(CoyoteApplication.D().getAbsolutePath());
		// The same helper supplies both speed limit update paths: the result of a(true) goes to
		// the full update path and the result of a(false) to the incremental one.
		settings.setSLFullUpdatePath(CoyoteApplication.a(true).getAbsolutePath());
		settings.setSLIncrementalUpdatePath(CoyoteApplication.a(false).getAbsolutePath());
		// The document path is the root of shared external storage as reported by Environment, not
		// an application-specific directory.
		settings.setDocumentPath(Environment.getExternalStorageDirectory().getAbsolutePath());

		// The four store values go to the constructor by position, so their order has to match its
		// parameter list.
		INetworkSettingsModel networkSetting = new INetworkSettingsModel(store.h(), store.e(), store.f(),
				store.g());
		settings.setNetworkSettings(networkSetting);

		settings.setPartnerId("2180");
		settings.setWebServiceKey("YOUR_WEB_SERVICE_KEY");
		settings.setSoftwareVersion("8.09");
		settings.setNbMinutesForConnectionNone(10);
		settings.setDrowsinessPath(CoyoteApplication.E().getAbsolutePath());
		// The drowsiness values are read from the store once per create2 call and copied into the
		// model here.
		settings.setDrowsinessMaxDrivingTime(store.o());
		settings.setDrowsinessIcWeighting(store.p());
		settings.setDrowsinessHrWeighting(store.q());

		app.U();
		// All eight version fields are set to 0 rather than to real version numbers.
		settings.setApplicationVersion(0);
		settings.setBootLoaderVersion(0);
		settings.setFlashVersion(0);
		settings.setLauncherVersion(0);
		settings.setOsVersion(0);
		settings.setRomVersion(0);
		settings.setSdVersion(0);
		settings.setUsbUpdaterVersion(0);
		
		// Saved coordinates are set only when the application returns a location; when it returns
		// null, neither setter is called.
		Location loc = app.S();
		if(loc != null){
			settings.setSavedLatitude(loc.getLatitude());
			settings.setSavedLongitude(loc.getLongitude());
		}
		String cc = store.n();
		// Maps the country code "UNKNOWN" to "NONE", and any other value, null included, passes
		// through as is. For example, "UNKNOWN" becomes "NONE", while "FR" stays "FR".
		settings.setSavedCountryCode("UNKNOWN".equals(cc) ? "NONE" : cc);
		// The field is assigned before createValriLin runs, so the wrappers already call
		// through while creation is in progress. Each create2 builds a new instance and overwrites
		// the field.
		apiImpl = new ValriLinAPIImpl();
		// Creation receives the fully built model, so every setter above has to run before this
		// call; the model is not touched again in this method.
		apiImpl.createValriLin(settings, downloadService);

	}

	@Override
	public void destroy() {
		// Requires a preceding create2, because this call dereferences the field without the null
		// check the other methods use.
		apiImpl.destroyValriLin();
		// Clearing the field turns every guarded wrapper into a no-op until the next create2
		// assigns a fresh instance.
		apiImpl = null;
	}

	@Override
	public void start() {
        // Does nothing if create2 has not run or if destroy has already run; stop and poll follow
        // the same rule.
        if (null != apiImpl) {
            apiImpl.startValriLin();
        }
		
	}
	
	@Override
	public void stop() {
        if (null != apiImpl) {
            apiImpl.stopValriLin();
        }
		
	}

	@Override
	public void poll() {
        if (apiImpl != null) {
            apiImpl.pollValriLin();
        }
    }

	@Override
	public void updateLocation(LocationModel location) {
        // The model is handed over unchanged; when no instance exists, the location is dropped,
        // not queued.
        if (apiImpl != null) {
            apiImpl.updateLocation(location);
        }
    }

	@Override
	public int updateTimestamp(long timestamp) {
        if (apiImpl != null) {
            return apiImpl.updateTimestamp(timestamp);
        } else {
            return 0;
        }
	}

	@Override
	public int updateNmeaLocation(String loc) {
        if (apiImpl != null) {
            return apiImpl.updateNMEALocation(loc);
        } else {
            return 0;
        }
	}

	@Override
	public int beginSettingsConfiguration(SettingsConfiguration settings) {
        if (apiImpl != null) {
	        return apiImpl.settingsConfigurationBegin(settings);
        } else {
            return 0;
        }
	}

	@Override
	public int commitSettingsConfiguration(SettingsConfiguration settings) {
        if (apiImpl != null) {
            return apiImpl.settingsConfigurationCommit(settings);
        } else {
            return 0;
        }
	}

	@Override
	public int addAlertListener(AlertListener tempAlertListener) {
        if (apiImpl != null) {
            return apiImpl.addAlertListener(tempAlertListener);
        } else {
            return 0;
        }
	}

	@Override
	public int removeAlertListener(AlertListener tempAlertListener) {
        if (apiImpl != null) {
            return apiImpl.removeAlertListener(tempAlertListener);
        } else {
            return 0;
        }
	}

	@Override
	public int addAlertSetListener(AlertSetListener alertListener) {
        // Registration goes to addMapAlertSetListener while removal goes to
        // removeAlertSetListener, so the two delegate names do not match.
        if (apiImpl != null) {
            return apiImpl.addMapAlertSetListener(alertListener);
        } else {
            return 0;
        }
	}

	@Override
	public int removeAlertSetListener(AlertSetListener alertListener) {
        if (apiImpl != null) {
            return apiImpl.removeAlertSetListener(alertListener);
        } else {
            return 0;
        }
	}

	@Override
	public int addForecastRoadAlertListener(ForecastRoadAlertListener alertListener) {
        // Forecast road alert listeners are registered through addForecastDataListener and removed
        // through removeForecastDataListener.
        if (apiImpl != null) {
            return apiImpl.addForecastDataListener(alertListener);
        } else {
		    return 0;
        }
	}
	
	@Override
	public int removeForecastRoadAlertListener(ForecastRoadAlertListener alertListener) {
        if (apiImpl != null) {
            return apiImpl.removeForecastDataListener(alertListener);
        } else {
          return 0;
        }
	}
	
	@Override
	public int addLocationListener(LocationListener trackingListener) {
        if (apiImpl != null) {
            // Registration goes through setLocationListener while removal uses
            // removeLocationListener, and both results are returned to the caller unchanged.
            int result = apiImpl.setLocationListener(trackingListener);
            String.format("setLocationListener has returned %d", result);
            return result;
          } else {
      		  return 0;
          }
	}

	@Override
	public int removeLocationListener(LocationListener trackingListener) {
        if (apiImpl != null) {
            int result = apiImpl.removeLocationListener(trackingListener);
            String.format("removeLocationListener has returned %d", result);
            return result;
          } else {
      		  return 0;
          }
	}

	@Override
	public int addScoutDataListener(ScoutDataListener mScoutsListener) {
        if (apiImpl != null) {
            return apiImpl.addScoutDataListener(mScoutsListener);
        } else {
            return 0;
        }
	}
	
	@Override
	public int removeScoutDataListener(ScoutDataListener mScoutsListener) {
        if (apiImpl != null) {
            return apiImpl.removeScoutDataListener(mScoutsListener);
        } else {
            return 0;
        }
	}

	@Override
	public int addSpeedLimitListener(SpeedLimitListener speedLimitListener) {
        if (apiImpl != null) {
            return apiImpl.addSpeedLimitListener(speedLimitListener);
        } else {
            return 0;
        }
	}

	@Override
	public int removeSpeedLimitListener(SpeedLimitListener speedLimitListener) {
        if (apiImpl != null) {
            return apiImpl.removeSpeedLimitListener(speedLimitListener);
        } else {
          return 0;
        }
	}

	@Override
	public int beginDrasaTro(DrasaTroModel alert, boolean witnessCase) {
        if (apiImpl != null) {
            return apiImpl.alertDeclareBegin(alert, witnessCase);
        } else {
            return 0;
        }
	}
	
	@Override
	public int commitDrasaTro(DrasaTroModel alert) {
        if (apiImpl != null) {
            return apiImpl.alertDeclareCommit(alert);
        } else {
        return 0;
        }
	}
	
	@Override
	public int cancelDrasaTro(DrasaTroModel alert) {
        if (apiImpl != null) {
            return apiImpl.alertDeclareCancel(alert);
        } else {
            return 0;
        }
	}
	
	@Override
	public int addAlertConfirmationListener(AlertConfirmationListener alertConfirmationListener) {
        if (apiImpl != null) {
            return apiImpl.addAlertConfirmationListener(alertConfirmationListener);
        } else {
            return 0;
      }
	}

	@Override
	public int removeAlertConfirmationListener(AlertConfirmationListener alertConfirmationListener) {
        if (apiImpl != null) {
            return apiImpl.removeAlertConfirmationListener(alertConfirmationListener);
        } else {
            return 0;
        }
	}

	@Override
	public int addNetworkStatusListener(NetworkStatusListener listener) {
        if (apiImpl != null) {
            return apiImpl.addNetworkStatusListener(listener);
        } else {
            return 0;
        }
	}
	
	@Override
	public int addAlertDatabaseListener(AlertDatabaseListener alertDatabaseListener) {
        if (apiImpl != null) {
            return apiImpl.addAlertDatabaseListener(alertDatabaseListener);
        } else {
            return 0;
        }
	}

	@Override
	public int removeAlertDatabaseListener(AlertDatabaseListener alertDatabaseListener) {
        if (apiImpl != null) {
            return apiImpl.removeAlertDatabaseListener(alertDatabaseListener);
        } else {
            return 0;
        }
	}

	@Override
	public int removeNetworkStatusListener(NetworkStatusListener listener) {
        if (apiImpl != null) {
            return apiImpl.removeNetworkStatusListener(listener);
        } else {
           return 0;
        }
	}

	@Override
	public int commitAlertConfirmation(AlertConfirmationModel alertConfirmation) {
        if (apiImpl != null) {
            return apiImpl.alertConfirmationCommit(alertConfirmation);
        } else {
            return 0;
        }
	}

	@Override
	public int beginSpeedLimitDeclaration(SpeedLimitDeclarationModel speedLimitDeclaration) {
        if (apiImpl != null) {
            return apiImpl.speedLimitDeclareBegin(speedLimitDeclaration);
        } else {
            return 0;
        }
	}
	
	@Override
	public int commitSpeedLimitDeclaration(SpeedLimitDeclarationModel speedLimitDeclaration) {
        if (apiImpl != null) {
            return apiImpl.speedLimitDeclareCommit(speedLimitDeclaration);
        } else {
          return 0;
        }
	}

	@Override
	public int cancelSpeedLimitDeclaration(SpeedLimitDeclarationModel speedLimitDeclaration) {
        if (apiImpl != null) {
            return apiImpl.speedLimitDeclareCancel(speedLimitDeclaration);
        } else {
            return 0;
        }
	}

	@Override
	public int addGpsStatusListener(GpsStatusListener trackingListener) {
        if (apiImpl != null) {
            return apiImpl.addGpsStatusListener(trackingListener);
        } else {
            return 0;
        }
	}

	@Override
	public int removeGpsStatusListener(GpsStatusListener trackingListener) {
        if (apiImpl != null) {
            return apiImpl.removeGpsStatusListener(trackingListener);
        } else {
            return 0;
        }
	}

	@Override
	public int addCoyoteDisplayListener(CoyoteDisplayListener coyoteDisplayListener) {
		if (apiImpl != null){
			return apiImpl.addCoyoteDisplayListener(coyoteDisplayListener);
		} else {
			return 0;
		}
	}

	@Override
	public int removeCoyoteDisplayListener(CoyoteDisplayListener coyoteDisplayListener) {
		if (apiImpl != null){
			return apiImpl.removeCoyoteDisplayListener(coyoteDisplayListener);
		} else {
			return 0;
		}
	}

	@Override
	public int addSpeedLimitDatabaseListener(SpeedLimitDatabaseListener listener) {
		if (apiImpl != null){
			return apiImpl.addSpeedLimitDatabaseListener(listener);
		} else {
			return 0;
		}
	}

	@Override
	public int removeSpeedLimitDatabaseListener(SpeedLimitDatabaseListener listener) {
		if (apiImpl != null){
			return apiImpl.removeSpeedLimitDatabaseListener(listener);
		} else {
			return 0;
		}
	}


	@Override
	public int addCartographyListener(CartographyListener listener) {
		if (apiImpl != null){
			return apiImpl.addCartographyListener(listener);
		} else {
			return 0;
		}
	}

	@Override
	public int removeCartographyListener(CartographyListener listener) {
		if (apiImpl != null){
			return apiImpl.removeCartographyListener(listener);
		} else {
			return 0;
		}
	}

	@Override
	public int addParametersListener(ParametersListener listener) {
        if (apiImpl != null){
            return apiImpl.addParametersListener(listener);
        } else {
            return 0;
        }
	}

	@Override
	public int removeParametersListener(ParametersListener listener) {
        if (apiImpl != null){
            return apiImpl.removeParametersListener(listener);
        } else {
            return 0;
        }
	}

	@Override
	public int addAlertLiveListener(AlertLiveListener listener) {
        if (apiImpl != null){
            return apiImpl.addAlertLiveListener(listener);
        } else {
            return 0;
        }
	}

	@Override
	public int removeAlertLiveListener(AlertLiveListener listener) {
        if (apiImpl != null){
            return apiImpl.removeAlertLiveListener(listener);
        } else {
            return 0;
        }
	}

	@Override
	public int onSpeedLimitDownloadResult(SpeedLimitDownloadResultModel speedLimitDownloadResult) {
        if (apiImpl != null){
            return apiImpl.onSpeedLimitDownloadResult(speedLimitDownloadResult);
        } else {
            return 0;
        }
	}

	@Override
	public int onAlertDatabaseDownloadResult(AlertDatabaseDownloadResultModel alertDatabaseDownloadResult) {
        if (apiImpl != null){
            return apiImpl.onAlertDatabaseDownloadResult(alertDatabaseDownloadResult);
        } else {
            return 0;
        }
	}

	@Override
	public int addUserInfoListener(UserInfoListener listener) {
        if (apiImpl != null){
            return apiImpl.addUserInfoListener(listener);
        } else {
            return 0;
        }
	}

	@Override
	public int removeUserInfoListener(UserInfoListener listener) {
        if (apiImpl != null){
            return apiImpl.removeUserInfoListener(listener);
        } else {
            return 0;
        }
	}

	@Override
	public int addMapEncryptionListener(MapEncryptionListener listener) {
        if (apiImpl != null){
            return apiImpl.addMapEncryptionListener(listener);
        } else {
            return 0;
        }
	}

	@Override
	public int removeMapEncryptionListener(MapEncryptionListener listener) {
        if (apiImpl != null){
            return apiImpl.removeMapEncryptionListener(listener);
        } else {
            return 0;
        }
	}

    @Override
    public int addServerMessageListener(ServerMessageListener listener) {
        if (apiImpl != null){
            return apiImpl.addServerMessageListener(listener);
        } else {
            return 0;
        }
    }

    @Override
    public int removeServerMessageListener(ServerMessageListener listener) {
        if (apiImpl != null){
            return apiImpl.removeServerMessageListener(listener);
        } else {
            return 0;
        }
    }

    @Override
    public int popServerMessage(ServerMessageModel serverMessage) {
        if (apiImpl != null){
            return apiImpl.popServerMessage(serverMessage);
        } else {
            return 0;
        }
    }

    @Override
    public int acknowledgeServerMessage(ServerMessageModel serverMessage) {
        if (apiImpl != null){
            return apiImpl.acknowledgeServerMessage(serverMessage);
        } else {
            return 0;
        }
    }

    @Override
    public int addOverspeedDisplayListener(OverspeedDisplayListener listener) {
        if (apiImpl != null){
            return apiImpl.addOverspeedDisplayListener(listener);
        } else {
            return 0;
        }
    }

    @Override
    public int removeOverspeedDisplayListener(OverspeedDisplayListener listener) {
        if (apiImpl != null){
            return apiImpl.removeOverspeedDisplayListener(listener);
        } else {
            return 0;
        }
    }

    @Override
    public int addDrowsinessListener(DrowsinessListener listener) {
        if (apiImpl != null){
            return apiImpl.addDrowsinessListener(listener);
        } else {
            return 0;
        }
    }

    @Override
    public int removeDrowsinessListener(DrowsinessListener listener) {
        if (apiImpl != null){
            return apiImpl.removeDrowsinessListener(listener);
        } else {
            return 0;
        }
    }

    @Override
    public int commitDrowsiness(int mode) {
        if (apiImpl != null){
            return apiImpl.drowsinessCommit(mode);
        } else {
            return 0;
        }
    }

    @Override
    public int addTrafficTemperatureListener(TrafficTemperatureListener trafficTemperatureListener) {
        if (apiImpl != null){
            return apiImpl.addTrafficTemperatureListener(trafficTemperatureListener);
        } else {
            return 0;
        }
    }

    @Override
    public int removeTrafficTemperatureListener(TrafficTemperatureListener trafficTemperatureListener) {
        if (apiImpl != null){
            return apiImpl.removeTrafficTemperatureListener(trafficTemperatureListener);
        } else {
            return 0;
        }
    }

    @Override
    public int addValriLinListener(ValriLinListener valriLinListener) {
        if (apiImpl != null){
            return apiImpl.addValriLinListener(valriLinListener);
        } else {
            return 0;
        }
   }

    @Override
    public int removeValriLinListener(ValriLinListener valriLinListener) {
        if (apiImpl != null){
            return apiImpl.removeValriLinListener(valriLinListener);
        } else {
            return 0;
        }
    }

    @Override
    public int addSpeedLimitAuthorizationListener(SpeedLimitAuthorizationListener speedLimitAuthorizationListener) {
        if (apiImpl != null) {
            return apiImpl.addSpeedLimitAuthorizationListener(speedLimitAuthorizationListener);
        } else {
            return 0;
        }
    }

    @Override
    public int removeSpeedLimitAuthorizationListener(SpeedLimitAuthorizationListener speedLimitAuthorizationListener) {
        if (apiImpl != null) {
            return apiImpl.removeSpeedLimitAuthorizationListener(speedLimitAuthorizationListener);
        } else {
            return 0;
        }
    }

    @Override
    public int resetUserSpeedLimit() {
        if (apiImpl != null) {
            return apiImpl.resetUserSpeedLimit();
        } else {
            return 0;
        }
    }

}
