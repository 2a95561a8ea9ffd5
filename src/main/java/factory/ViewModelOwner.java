package factory;

/**
 * What the application's service locator hands out as the maker of the main screen's alert view
 * models (AlertViewModelFactory and its subclasses); users cast it to the factory they create
 * the view models with.
 */
public interface ViewModelOwner {
}
