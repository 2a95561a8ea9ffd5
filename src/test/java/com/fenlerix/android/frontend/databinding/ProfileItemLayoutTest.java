package com.fenlerix.android.frontend.databinding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.fenlerix.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's resources as aapt links them, loaded by Robolectric: a layout inflated through its binding. */
@RunWith(RobolectricTestRunner.class)
public class ProfileItemLayoutTest {

    @Test
    public void theBindingFindsTheViewsOfItsLayout() {
        View root = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.profile_item, null);
        assertNotNull(root.getTag());

        ProfileItemBindingImpl binding = new ProfileItemBindingImpl(null, root);

        assertSame(root, binding.getRoot());
        assertSame(binding, root.getTag(androidx.databinding.library.R.id.dataBinding));
        // the binding takes the layout's tags off the views it found
        assertNull(root.getTag());
        binding.executePendingBindings();
        ((TextView) root).setText("Profile");
    }
}
