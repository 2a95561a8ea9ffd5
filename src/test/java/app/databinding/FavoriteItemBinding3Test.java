package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;

import com.fenlerix.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import alert.MapThemeResources;
import alert.MapThemeResourcesTest;

/**
 * A search or favourite row in landscape (search_item_mobile, bound by FavoriteItemBinding3): the
 * row's swiped-aside action area takes the theme's delete background color, so its labels, drawn
 * in the delete color, stay readable on it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class FavoriteItemBinding3Test {

    @Test
    public void theActionAreaTakesTheDeleteBackgroundColorUnderItsDeleteColoredLabels() {
        Application application = RuntimeEnvironment.getApplication();
        MapThemeResources theme = MapThemeResourcesTest.dayTheme();
        View root = LayoutInflater.from(application).inflate(R.layout.search_item_mobile, null);
        assertEquals("layout-land/search_item_mobile_0", root.getTag());
        FavoriteItemBinding3 binding = new FavoriteItemBinding3(null, root);
        binding.setSearchItem(theme);
        binding.executePendingBindings();

        Drawable background = binding.contentContainer.getBackground();
        assertTrue(background instanceof ColorDrawable);
        assertEquals(theme.getSearchDeleteBackgroundColor(), ((ColorDrawable) background).getColor());
    }
}
