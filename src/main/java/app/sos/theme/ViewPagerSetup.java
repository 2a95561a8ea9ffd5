package app.sos.theme;

import alert.icon.DrasaTroViewModel;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.view.PageAdapter;

import org.koin.java.KoinJavaComponent;

import app.lifecycle.LifecycleBinder;

public final class ViewPagerSetup {
    public static void setUp(ViewPager viewPager, final DrasaTroViewModel drasaTroViewModel, boolean reverse) {
        // All setup is skipped unless getAdapter() returns null, so a second call adds no further adapter
        // or listener.
        if (viewPager.getAdapter() == null) {
            viewPager.setAdapter(new PageAdapter(viewPager.getContext(), drasaTroViewModel));
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public final void onPageScrollStateChanged(int state) {
                }

                @Override
                public final void onPageScrolled(int position, float offset, int offsetPixels) {
                }

                // Only position 0 sets held to true; every other page sets it to false.
                @Override
                public final void onPageSelected(int position) {
                    drasaTroViewModel.setHeld(position == 0);
                }
            });
            // The first argument is ViewPager's reverse drawing order; the reverse flag goes
            // separately to the transformer.
            viewPager.setPageTransformer(true, new ReversiblePageTransformer(reverse));
        }
    }

    /**
     * Shows in the frame the one confirmation page that applies when the pager is hidden: the
     * first page's layout when firstPage is true, as PageAdapter builds it. Built once per frame.
     */
    public static void showSinglePage(FrameLayout frame, DrasaTroViewModel drasaTroViewModel, boolean firstPage) {
        if (frame.getChildCount() == 0 && drasaTroViewModel != null) {
            CoyoteApplication application = (CoyoteApplication) frame.getContext().getApplicationContext();
            LifecycleBinder lifecycleBinder = KoinJavaComponent.get(LifecycleBinder.class);
            frame.addView(application.getModuleFactory().getViewModelFactory().getMainViewModel().createDrasaTroConfirmationItem(LayoutInflater.from(frame.getContext()), frame, drasaTroViewModel, lifecycleBinder.getOwner(), firstPage));
        }
    }
}
