/*
 * Runs the four-page onboarding shown at first launch. onCreate builds the pages, wraps them in an
 * OnBoardingViewModel with a listener, and binds that model, a view provider, the shared theme and
 * the animation descriptors to the layout. The listener turns page changes and skip requests into
 * tracking events and closes the activity with RESULT_CANCELED on a skip or RESULT_OK on finish.
 * Back shows an exit confirmation whose callback fades the activity out.
 */
package com.fenlerix.android.mobile.activity.onboarding;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.fenlerix.android.R;
import com.fenlerix.android.activity.DispatchingUserEventsActivity;
import com.fenlerix.android.activity.OnboardingTypeActivity;
import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.databinding.ActivityFirstLaunchBinding;
import com.fenlerix.android.mobile.app.onboarding.animation.OnboardingAnimationRepository;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.mobile.onboarding.BasicPage;
import com.fenlerix.android.mobile.onboarding.DefaultLocalizedStringAccessor;
import com.fenlerix.android.mobile.onboarding.ForecastPage;
import com.fenlerix.android.mobile.onboarding.OnBoardingViewModel;
import com.fenlerix.android.mobile.onboarding.OnboardingPage;
import com.fenlerix.android.mobile.onboarding.OnboardingViewProvider;
import com.fenlerix.android.mobile.onboarding.WelcomePage;
import com.fenlerix.android.mobile.services.shutdown.DialogExitService;
import com.fenlerix.android.tracking.Tracker;
import com.fenlerix.android.tracking.TrackingEventEnum;

import app.route.RouteController;

import java.util.ArrayList;
import java.util.List;

public class FirstLaunchActivity extends DispatchingUserEventsActivity implements OnboardingTypeActivity {

    // page numbers are 1-based
    private TrackingEventEnum getSkipEvent(int currentPage) {
        // Page 2 gives SKIP_TWO and page 3 gives SKIP_THREE; every other value, 1 and 4 included,
        // falls through to SKIP_ONE.
        switch (currentPage) {
            case 2:
                return TrackingEventEnum.SKIP_TWO;
            case 3:
                return TrackingEventEnum.SKIP_THREE;
            default:
                return TrackingEventEnum.SKIP_ONE;
        }
    }

    // page numbers are 1-based
    private TrackingEventEnum getPageEvent(int currentPage) {
        // Pages 2 to 4 get their own event; any other number, such as 1 or 0, yields PAGE_ONE.
        switch (currentPage) {
            case 2:
                return TrackingEventEnum.PAGE_TWO;
            case 3:
                return TrackingEventEnum.PAGE_THREE;
            case 4:
                return TrackingEventEnum.PAGE_FOUR;
            default:
                return TrackingEventEnum.PAGE_ONE;
        }
    }

    /**
     * super.onBackPressed is not called, so back never closes the activity directly.
     * finishWithFadeOut is handed to DialogExitService as the confirmation callback.
     */
    @Override
    public void onBackPressed() {
        ((CoyoteApplication)getApplicationContext()).getServiceRepository()
                .get(DialogExitService.class)
                .showExitConfirmation(() -> finishWithFadeOut());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CoyoteApplication application = (CoyoteApplication) getApplicationContext();

        RouteController telephonyIdProvider = application.getServiceRepository().get(RouteController.class);
        DefaultLocalizedStringAccessor localizedStringAccessor = new DefaultLocalizedStringAccessor(this.getResources());



        // The page ids and their order (welcome, forecast, community, navigation) are the same as
        // the ids and order of the descriptors that OnboardingAnimationRepository returns and that
        // are bound below.
        List<OnboardingPage> pages = new ArrayList<>();
        // first page : welcome
        String welcomeTitle = getString(R.string.onboarding_welcome_title);
        String welcomeBody = getString(R.string.onboarding_welcome_overview);
        pages.add(
                new WelcomePage("welcome", welcomeTitle, welcomeBody, "")
        );
        // second page : forecast
        pages.add(
                new ForecastPage("forecast", localizedStringAccessor, telephonyIdProvider)
        );

        // third page : declaration
        pages.add(
                new BasicPage("community", getString(R.string.onboarding_declaration_title), getString(R.string.onboarding_declaration_overview))
        );

        // fourth page : navigation
        pages.add(
                new BasicPage("navigation", getString(R.string.onboarding_navigation_title), getString(R.string.onboarding_navigation_overview))
        );

        // The listener is an inner class so it can call this activity's setResult, finish and
        // event-mapping methods.
        OnBoardingViewModel onBoardingViewModel = new OnBoardingViewModel(pages, new OnboardingViewModelListenerImpl());
        MobileThemeViewModel themeViewModel = application.getServiceRepository().get(MobileThemeViewModel.class);

        // DataBindingUtil.setContentView inflates the layout, sets it as content and returns the
        // binding that the setters below use.
        ActivityFirstLaunchBinding activityBinding = DataBindingUtil.setContentView(this, R.layout.activity_first_launch);
        activityBinding.setOnBoardingViewModel(onBoardingViewModel);
        activityBinding.setOnboardingViewProvider(new OnboardingViewProvider(themeViewModel));
        activityBinding.setThemeViewModel(themeViewModel);
        activityBinding.setAnimationDescriptors(OnboardingAnimationRepository.getAnimationDescriptors());
    }


    private class OnboardingViewModelListenerImpl implements OnBoardingViewModel.OnboardingViewModelListener {

        @Override
        public void onPageChanged(int currentPage) {
            Tracker.getInstance().trackEvent(getPageEvent(currentPage));
        }

        @Override
        public void onPageRequested(int currentPageToSkip) {
            // The result code is set before finish so it goes back with the closing activity. The
            // skip is still tracked afterwards, because finish only schedules the close and does
            // not stop this method.
            setResult(RESULT_CANCELED);
            finish();
            Tracker.getInstance().trackEvent(getSkipEvent(currentPageToSkip));
        }

        @Override
        public void onFinished() {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Calling overridePendingTransition right after finish replaces the default exit transition:
     * no_anim for the screen coming back and fadeout for this one.
     */
    private void finishWithFadeOut() {
        finish();
        overridePendingTransition(R.anim.no_anim, R.anim.fadeout);

    }
}
