/*
 * Activity that builds a configuration, creates and starts the ValriLin engine, and then forwards
 * Android GPS fixes to it. It implements both Android's LocationListener and the library's
 * LocationListener, so it has two onLocationChanged overloads. The Location overload converts each
 * fix to a LocationModel and passes it to updateLocation. The LocationModel overload receives the
 * library's callbacks. The download service given to the engine is an inner class whose methods do
 * nothing.
 */
package com.fenlerix.library;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Environment;
import android.telephony.TelephonyManager;

import com.fenlerix.library.common.model.CodeConfigurationModel;
import com.fenlerix.library.common.model.ValriLinConfigurationModel;
import com.fenlerix.library.common.model.INetworkSettingsModel;
import com.fenlerix.library.common.model.download.AlertDatabaseDownloadModel;
import com.fenlerix.library.common.model.download.CartographyDownloadModel;
import com.fenlerix.library.common.model.download.SoftwareUpdateDownloadModel;
import com.fenlerix.library.common.model.download.SpeedLimitDownloadModel;
import com.fenlerix.library.common.model.location.LocationModel;
import com.fenlerix.library.download.DownloadService;

public class LibraryTestActivity extends Activity implements LocationListener, com.fenlerix.library.common.listener.location.LocationListener {

	/**
	 * Package-private and non-final; onCreate is the only code shown that assigns it.
	 */
	ValriLinAPIImpl valriLin;
	/**
	 * Passed to createValriLin; because its methods are empty, any download request the engine
	 * makes through it is dropped.
	 */
	private AndroidDownloadService downloadService;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		
		downloadService = new AndroidDownloadService();
		ValriLinConfigurationModel configuration = new ValriLinConfigurationModel();
		CodeConfigurationModel codeConfiguration = new CodeConfigurationModel(
				"", 2, true, true, true, true, true, true,
				true, false);
		
		TelephonyManager mTelephonyMgr = (TelephonyManager) getApplicationContext()
		.getSystemService(Context.TELEPHONY_SERVICE);
		// getDeviceId can return null when no ID is available; the fallback keeps setDeviceId from
		// receiving null.
		String deviceId = mTelephonyMgr.getDeviceId();
		if(deviceId == null) {
			deviceId = "9876543210";
		}
		configuration.setDeviceId(deviceId);
		configuration.setDatabaseTestPath(Environment.getExternalStorageDirectory().getAbsolutePath());
		// Both groups of four arguments are given identical values.
		INetworkSettingsModel networkSettingsModel = new INetworkSettingsModel("tcpka","n3.traffic-server.example",48009,"","tcpka","n3.traffic-server.example",48009,"");
		configuration.setNetworkSettings(networkSettingsModel);
		// valriLin is assigned before location updates are requested below. Otherwise
		// onLocationChanged(Location) would call updateLocation on null.
		valriLin = new ValriLinAPIImpl();

		// Creation, start and listener registration run in this order, and all of them run before
		// GPS updates are requested.
		valriLin.createValriLin(configuration, downloadService, codeConfiguration, null);
		valriLin.startValriLin(false);
		valriLin.setLocationListener(this);
                
        LocationManager locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);

        // A minimum time and distance of 0 delivers every fix; callbacks run on this thread's
        // looper, the main thread.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, this);
        
	}
        
        @Override
        protected void onDestroy() {
        	LocationManager locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
        	// Without this call, GPS callbacks would keep reaching this destroyed activity and
        	// holding a reference to it.
        	locationManager.removeUpdates(this);
        	super.onDestroy();
        }

        /**
         * These engine callbacks are left empty, so tunnel and GPS fix events are ignored.
         */
        public void onTunnelActivation(boolean enable) {
        }

		public void onGPSFix() {
        }

		public void onGPSLost() {
        }

        public void onLocationChanged(Location location) {
        	// Both timestamps come from the current clock rather than location.getTime(), so they
        	// record when the fix was received; the literal 3, 0 and "segmentId" arguments are the
        	// same for every fix.
        	LocationModel locationModel = new LocationModel(location.getLatitude(), location.getLongitude(), location.getAltitude(), location.getBearing(),
					location.getSpeed(), System.currentTimeMillis(), 3, location.getAccuracy(), System.currentTimeMillis(), 0, "segmentId");

        		valriLin.updateLocation(locationModel);

        }

        /**
         * Provider enable, disable and status changes are ignored.
         */
        public void onProviderDisabled(String provider) {
        	
        }

        public void onProviderEnabled(String provider) {
        }

        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

		@Override
		public void onLocationChanged(LocationModel model) {
			model.toString();
		}

	/**
	 * Inner (non-static) class, so each instance holds a reference to the activity.
	 */
	class  AndroidDownloadService implements DownloadService {

		@Override
		public void addCartographyDownload(CartographyDownloadModel cartographyDownload) {

		}

		@Override
		public void addSpeedLimitDownload(SpeedLimitDownloadModel speedLimitDownload) {

		}

		@Override
		public void addAlertDatabaseDownload(AlertDatabaseDownloadModel alertDatabaseDownloadModel) {

		}

		@Override
		public void addSoftwareUpdateDownload(SoftwareUpdateDownloadModel softwareUpdateDownload) {

		}
	}
}
