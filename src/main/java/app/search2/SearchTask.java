package app.search2;

import asset.copy.Command;
import service.BaseService;

final class SearchTask extends BaseService {
    final HereSearchEngine owner;
    final Command search;

    /**
     * Runs the deferred search, then hands itself to the map controller's detach.
     */
    @Override
    public final void runTask() {
        this.search.execute();
        owner.listener.detach(this);
    }

    SearchTask(HereSearchEngine owner, Command search) {
        this.owner = owner;
        this.search = search;
    }
}
