package com.fenlerix.android.mobile.services.partner.signin;

import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.androidCommons.services.thread.ThreadDispatcherService;

import operator.OperatorDialogView;

/**
 * {@link SignInRequestFactory} that decorates a {@link CoyoteSignInRequest}
 * to handle retry, operator forcing and threading dispatch
 *
 * The signin request operates as follow:
 * 1. show connecting
 * 2. perform raw signin, with retries, in worker thread
 * 3. after the result is returned, do not execute the callback immediatly,
 * but hop back to the calling thread first
 * 4. dismiss connecting
 * 5. the callback then executes its logic,
 * and maybe shows a connection error or an match block
 */
public final class CoyoteSignInRequestFactory implements PartnerSignInServiceImpl.SignInRequestFactory {

    private final OperatorDialogView operatorDialog;
    private final CoyoteApplication coyoteApplication;
    private final ThreadDispatcherService threadDispatcher;

    /**
     * Creates a signin provider using the operatorDialog and service threads
     * to create the signin request
     * @param operatorDialog dialog
     * @param coyoteApplication application
     * @param threadDispatcher service threads
     */
    public CoyoteSignInRequestFactory(final OperatorDialogView operatorDialog, final CoyoteApplication coyoteApplication, final ThreadDispatcherService threadDispatcher) {
        this.operatorDialog = operatorDialog;
        this.coyoteApplication = coyoteApplication;
        this.threadDispatcher = threadDispatcher;
    }

    /**
     * Provides the signin request by creating the raw signin request,
     * and decorating it to support threading, retries, operator forcing
     */
    @Override
    public SignInRequest createSignInRequest() {
        // Innermost first. Retries wrap only the raw request, so they run on the worker thread.
        // The thread hop sits inside the connecting indicator, so the indicator is shown on the
        // calling thread and dismissed after the result hops back. Result dispatch is outermost,
        // so its dialogs appear only after connecting is dismissed.
        final SignInRequest coyoteSignInRequest = new CoyoteSignInRequest(coyoteApplication.getValriLin());
        final SignInRequest retryRequest = new RetrySignInRequest(coyoteSignInRequest);
        final SignInRequest threadHopping = new ThreadHoppingSignInRequest(retryRequest, threadDispatcher);
        final SignInRequest geoContentAware = new GeoContentSignInRequest(threadHopping, operatorDialog);
        final SignInRequest forceOperatorDispatch = new SignInResultDispatcher(geoContentAware, operatorDialog);
        return forceOperatorDispatch;
    }


}
