/*
 * Closure passed from findParking to the tracking aspect; its run calls dismissParking on the view
 * model held first in its state.
 */
package com.fenlerix.androidCommons.viewModel.guidance.jalvenor;

import org.aspectj.runtime.internal.AroundClosure;

public class JalveNorViewModel$AjcClosure1 extends AroundClosure {
    public JalveNorViewModel$AjcClosure1(Object[] objArr) {
        super(objArr);
    }

    @Override
    public final Object run(Object[] args) {
        JalveNorViewModel.dismissParking((JalveNorViewModel) this.state[0]);
        return null;
    }
}
