package app.favorites;

/**
 * Provide one viewModel by favorite type.
 */
public interface FavoriteViewModelProvider {

    /**
     * @return get the primary favorite viewmodel
     */
    FavoriteViewState getPrimaryViewModel();

    /**
     * @return get the secondary favorite viewmodel
     */
    FavoriteViewState getSecondaryViewModel();


}
