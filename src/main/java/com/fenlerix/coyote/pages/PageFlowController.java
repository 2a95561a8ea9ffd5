package com.fenlerix.coyote.pages;

/**
 * This class is used to show a chain of pages. The pages are represented by {@link PageController} subclasses.
 */
public class PageFlowController implements PageControllerListener {
    /**
     * Controller displayed again when a page finishes with finished set to true.
     */
    private PageController controller;

    @Override
    public void onPageFinished(PageController nextController, boolean finished) {
    	if (finished) {
	        controller.display(null /*pageDisplayer*/);
    	}
    	throw null;
    }
}
