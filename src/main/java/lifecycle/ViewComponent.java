/*
 * Contract for a view part that reports which view types it handles and can be destroyed.
 */
package lifecycle;

public interface ViewComponent {

    boolean canHandle(String viewType);

    void destroy();
}
