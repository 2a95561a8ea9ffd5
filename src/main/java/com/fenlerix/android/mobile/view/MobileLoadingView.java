/*
 * Supplies the loading overlay for the mobile library: on the first request it inflates the mobile
 * loading layout through data binding and attaches the animation descriptors and the view model
 * given to the constructor. Every later call returns that same root view.
 */
package com.fenlerix.android.mobile.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.fenlerix.android.R;
import com.fenlerix.android.databinding.LoadingViewMobileBinding;
import com.fenlerix.android.mobile.app.onboarding.animation.LoadingAnimationRepository;
import com.fenlerix.android.mobile.viewmodels.signout.LoadingViewModel;
import com.fenlerix.androidCommons.services.dialog.OverlayView;

/**
 * Vue de chargement de la librairie Mobile.
 */
public class MobileLoadingView implements OverlayView {

  /**
   * Created lazily by createView and then kept, so the layout is inflated at most once per
   * instance.
   */
  private LoadingViewMobileBinding binding;

  private LoadingViewModel viewModel;

  /**
   * Constructeur.
   *
   * @param viewModel modele de vue pour le chargement
   */
  public MobileLoadingView(LoadingViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public View createView(Context context) {
    // The context is only used for the first inflation; later calls ignore it and reuse the
    // existing binding.
    if (binding == null) {
      binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.loading_view_mobile, null, false);
      binding.setAnimations(LoadingAnimationRepository.getDescriptors());
      binding.setViewModel(viewModel);
    }
    return binding.getRoot();
  }
}
