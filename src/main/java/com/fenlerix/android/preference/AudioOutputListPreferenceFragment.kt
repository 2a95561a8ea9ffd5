/*
 * Lets the user pick the Bluetooth audio profile from a list. onCreate reads the stored profile
 * and the array of profile values. A tap goes to onItemSelected, which ignores the active profile
 * and applies other choices through onItemClicked. For HSP without the Bluetooth connect
 * permission, it asks for that permission first. A grant only raises shouldReselect, and onResume
 * then replays the saved parent and position.
 */
package com.fenlerix.android.preference

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import com.fenlerix.android.jump.activity.settings.PermissionRequester
import com.fenlerix.android.settings.model.SoundSettings
import com.fenlerix.android.settings.repository.SoundSettingsRepository
import com.fenlerix.coyote.services.permission.PermissionService
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import app.resources4.ArrayIds
import app.resources4.StringResources

class AudioOutputListPreferenceFragment : ListPreferenceFragment() {

    companion object {
        const val DEFAULT_POSITION = 0
    }

    private lateinit var parent: AdapterView<*>
    private var selectedPosition: Int = 0
    private val soundSettingsRepository: SoundSettingsRepository by inject()
    private var activeProfile: Int = 0
    private lateinit var audioOutputTypes: Array<String>
    private var shouldReselect = false
    private val permissionService: PermissionService by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activeProfile = soundSettingsRepository.settings.bluetoothProfile
            .coerce(SoundSettings.BluetoothProfile.A2DP.value)
        audioOutputTypes = resources.getStringArray(ArrayIds.bluetooth_profile_values)
    }

    override fun onResume() {
        super.onResume()
        // The flag is reset before replaying, so one grant causes one replay. parent is always set
        // by then, because only onItemSelected leads to shouldReselect being true.
        if (shouldReselect) {
            shouldReselect = false
            onItemClicked(parent, selectedPosition)
        }
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mList.onItemClickListener =
            AdapterView.OnItemClickListener { parent, _, position, _ ->
                onItemSelected(parent, position)
            }
    }

    private fun onItemSelected(parent: AdapterView<*>, position: Int) {
        this.parent = parent
        selectedPosition = position
        // Each value entry must be an integer string, because parseInt throws otherwise. position
        // indexes this array, so list rows and array entries must line up.
        val profile = Integer.parseInt(audioOutputTypes[position])
        // activeProfile is read only in onCreate, so taps on the profile that was stored at
        // creation are ignored.
        if (profile != activeProfile) {
            // The request path is taken only when canRequestPermission returns false; otherwise
            // the choice is applied straight away.
            if (profile == SoundSettings.BluetoothProfile.HSP.value && !permissionService.canRequestPermission(
                    PermissionService.SupportedPermission.BLUETOOTH_CONNECT)) {
                val message = resources.getString(StringResources.permission_mandatory_bluetooth_connect)
                get<PermissionRequester>().requestPermission(message)
                    .subscribe { result ->
                        if (result == PermissionService.PermissionRequestResult.ALL_GRANTED) {
                            onBluetoothPermissionGranted()
                        }
                    }
            } else {
                onItemClicked(parent, position)
            }
        }
    }

    private fun onBluetoothPermissionGranted() {
        shouldReselect = true
    }

}
