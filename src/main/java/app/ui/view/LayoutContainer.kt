package app.ui.view

/**
 * Something that holds a layout (its views), such as a [ViewHolder].
 */
interface LayoutContainer
