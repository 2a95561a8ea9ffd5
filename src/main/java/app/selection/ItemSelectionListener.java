/*
 * Callbacks for a Command being selected, the selection being cleared, or one Command being
 * replaced by another.
 */
package app.selection;

import asset.copy.Command;

public interface ItemSelectionListener {
  void onItemSelected(Command selectedItem);
  void onSelectionCleared();
  void onItemReplaced(Command previousItem, Command nextItem);
}
