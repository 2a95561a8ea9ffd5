package app.sos.theme;

import alert.icon.DrasaTroViewModel;

import androidx.viewpager.widget.ViewPager;

import com.fenlerix.android.view.PageAdapter;

public final class ViewPagerSetup {
    public static void setUp(ViewPager viewPager, final DrasaTroViewModel drasaTroViewModel, boolean reverse) {
        // All setup is skipped unless i() returns null, so a second call adds no further adapter
        // or listener.
        if (viewPager.i() == null) {
            viewPager.setAdapter(new PageAdapter(viewPager.getContext(), drasaTroViewModel));
            viewPager.c(new ViewPager.i_2() {
                @Override
                public final void c(int state) {
                }

                @Override
                public final void a(int position, float offset) {
                }

                // Only position 0 sets held to true; every other page sets it to false.
                @Override
                public final void d(int position) {
                    drasaTroViewModel.setHeld(position == 0);
                }
            });
            // The first argument is ViewPager's reverse drawing order; the reverse flag goes
            // separately to the transformer.
            viewPager.setPageTransformer(true, new ReversiblePageTransformer(reverse));
        }
    }
}
