/*
 * Carries the data used to open the favorite editor: destination, label, address and favorite
 * type. These are set once in the constructor, and the class has getters but no setters.
 */
package app.favorites.ui;

import com.fenlerix.coyote.model.favorites.Favorite;
import com.fenlerix.coyote.services.destination.Destination;

public final class FavoriteDraft {

    private Destination destination;
    private String label;
    private String address;
    private Favorite.FavoriteType type;

    /**
     * Argument order is destination, label, address, type; the edit presenter reads the address
     * value as the favorite id.
     */
    public FavoriteDraft(Destination destination, String label, String address, Favorite.FavoriteType type) {
        this.destination = destination;
        this.label = label;
        this.type = type;
        this.address = address;
    }

    public Destination getDestination() {
        return destination;
    }

    public String getAddress() {
        return address;
    }

    public String getLabel() {
        return label;
    }

    public Favorite.FavoriteType getType() {
        return type;
    }
}
