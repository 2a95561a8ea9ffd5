package com.fenlerix.android.mobile.onboarding;

import androidx.annotation.NonNull;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import java.util.List;

/**
 * ViewModel qui gère l'affichage de l'onboarding.
 * Chaque étape affichée est représentée par un objet {@link OnboardingPage}.
 */
public class OnBoardingViewModel extends BaseObservable {
    private final List<OnboardingPage> pages;
    private final OnboardingViewModelListener listener;
    private int selectedIndex = 0;

    /**
     * The listener must be non-null. onPageChanged runs before pages is assigned, so the listener
     * must not read pages back during construction.
     */
    public OnBoardingViewModel(List<OnboardingPage> pages, @NonNull OnboardingViewModelListener listener) {
        this.listener = listener;
        /* Le listener est notifié de la page initiale. */
        this.listener.onPageChanged(selectedIndex);
        this.pages = pages;
    }

    /**
     * Retourne la page actuellement affichée.
     */
    @Bindable
    public OnboardingPage getCurrentPage() {
        // Throws if pages is empty or selectedIndex is out of range.
        return pages.get(selectedIndex);
    }

    /**
     * Retourne l'index de la page affichée.
     */
    @Bindable
    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Retourne la liste des pages de l'onboarding.
     */
    @Bindable
    public List<OnboardingPage> getPages() {
        return pages;
    }

    /**
     * Passe à la page suivante, et déclenche le listener avec la nouvelle page.
     */
    public void next() {
        // Does nothing on the last page, so the index never passes pages.size() - 1.
        if (!isLastPage()) {
            setSelectedIndex(selectedIndex + 1);
        }
    }

    /**
     * Retourne si l'étape affichée est la dernière ou non.
     */
    @Bindable
    public boolean isLastPage() {
        // An empty list counts as last page: 0 >= -1.
        return selectedIndex >= (pages.size() - 1);
    }

    public void requestNextPage() {
        // Only notifies the listener, e.g. at index 2 it requests 3; selectedIndex stays unchanged
        // until setSelectedIndex is called.
        listener.onPageRequested(selectedIndex + 1);
    }

    /**
     * Déclenche la fin de l'onboarding.
     */
    public void finish() {
        listener.onFinished();
    }

    /**
     * Passer à la page à l'index voulue.
     */
    public void setSelectedIndex(int selectedIndex) {
        // No bounds check: callers must keep the index within pages. Bound views are refreshed
        // only after the field and the listener are updated.
        this.selectedIndex = selectedIndex;
        listener.onPageChanged(this.selectedIndex+1);
        // data-binding property ids
        notifyPropertyChanged(698);
        notifyPropertyChanged(644);
        notifyPropertyChanged(1021);
    }

    public interface OnboardingViewModelListener {
        /**
         * Cette fonction est appelée quand l'index de la page affichée a changé.
         */
        void onPageChanged(int index);
        /**
         * Cette fonction est appelée à la fin de l'onboarding.
         */
        void onFinished();

        void onPageRequested(int index);

    }
}
