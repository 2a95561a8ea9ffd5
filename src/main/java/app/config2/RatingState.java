package app.config2;

/**
 * Marks a dialog as a rating dialog: its confirm button stays blocked until a rating is given.
 * DEFAULT is the state the dialog builder sets for its modal (rating) dialogs.
 */
public enum RatingState {
    DEFAULT
}
