package app.permissions

/**
 * Handed to the route detail list items: with it set, an item shows its route options as icons
 * followed by their messages.
 */
object DetailsViewModel
