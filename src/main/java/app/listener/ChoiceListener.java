/*
 * Receives a confirmed NavigationRequest and every change of the selected Choice.
 */
package app.listener;

public interface ChoiceListener {

    void onChoiceConfirmed(NavigationRequest value);

    void onSelectionChanged(Choice object);

    interface Choice {}
}
