/*
 * AspectJ around-closure that, when the tracking aspect runs it, starts the initial search for the
 * view model stored first in its state array.
 */
package com.fenlerix.androidCommons.viewModel.search;

import org.aspectj.runtime.internal.AroundClosure;

public class SearchPageViewModel$AjcClosure1 extends AroundClosure {
    public SearchPageViewModel$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public final Object run(Object[] args) {
        SearchPageViewModel.runInitialSearch((SearchPageViewModel) this.state[0]);
        return null;
    }
}
