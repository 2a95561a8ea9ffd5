/*
 * Does less than the library's fragment: the screen is bound to the list at once rather than in a
 * posted message, and no activity result or saved hierarchy state is handed to the
 * PreferenceManager, so preference state is not restored after the activity is recreated.
 */
package android.support.v4.preference;

import android.app.Activity;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import java.lang.reflect.Method;

/*
 * Stand-in for android.support.v4.preference.PreferenceFragment (the small "support-v4
 * preference fragment" library, not served by any registry): a support-library Fragment that hosts
 * a platform PreferenceScreen, as the platform's android.preference.PreferenceFragment does for
 * platform fragments. Written from the app's calls (getPreferenceManager, getPreferenceScreen,
 * setPreferenceScreen, addPreferencesFromResource, findPreference, onPreferenceTreeClick). The
 * package-private PreferenceManager members that the platform fragment calls are reached by
 * reflection, as the library does.
 */
public abstract class PreferenceFragment extends Fragment implements PreferenceManager.OnPreferenceTreeClickListener {

    private static final int FIRST_REQUEST_CODE = 100;

    private PreferenceManager preferenceManager;
    private ListView list;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferenceManager = new PreferenceManager(requireActivity(), FIRST_REQUEST_CODE);
        invoke("setOnPreferenceTreeClickListener", new Class<?>[]{PreferenceManager.OnPreferenceTreeClickListener.class}, this);
    }

    /**
     * A bare ListView made in code, with the id android.R.id.list, takes the place of the layout
     * the library inflates.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = new ListView(inflater.getContext());
        listView.setId(android.R.id.list);
        return listView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View listView = view.findViewById(android.R.id.list);
        list = listView instanceof ListView ? (ListView) listView : null;
        bindPreferences();
    }

    @Override
    public void onStop() {
        super.onStop();
        invoke("dispatchActivityStop", new Class<?>[0]);
    }

    @Override
    public void onDestroyView() {
        list = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        invoke("dispatchActivityDestroy", new Class<?>[0]);
    }

    public PreferenceManager getPreferenceManager() {
        return preferenceManager;
    }

    public PreferenceScreen getPreferenceScreen() {
        return (PreferenceScreen) invoke("getPreferenceScreen", new Class<?>[0]);
    }

    public void setPreferenceScreen(PreferenceScreen preferenceScreen) {
        Object changed = invoke("setPreferences", new Class<?>[]{PreferenceScreen.class}, preferenceScreen);
        if (Boolean.TRUE.equals(changed) && preferenceScreen != null) {
            bindPreferences();
        }
    }

    public void addPreferencesFromResource(int preferencesResId) {
        Activity activity = requireActivity();
        setPreferenceScreen(preferenceManager.inflateFromResource(activity, preferencesResId, getPreferenceScreen()));
    }

    public Preference findPreference(CharSequence key) {
        return preferenceManager == null ? null : preferenceManager.findPreference(key);
    }

    public ListView getListView() {
        return list;
    }

    @Override
    public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen, Preference preference) {
        return false;
    }

    private void bindPreferences() {
        PreferenceScreen preferenceScreen = getPreferenceScreen();
        if (preferenceScreen != null && list != null) {
            preferenceScreen.bind(list);
        }
    }

    private Object invoke(String name, Class<?>[] types, Object... args) {
        if (preferenceManager == null) {
            return null;
        }
        try {
            Method method = PreferenceManager.class.getDeclaredMethod(name, types);
            method.setAccessible(true);
            return method.invoke(preferenceManager, args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("PreferenceManager." + name, e);
        }
    }
}
