/*
 * Click handler for one row, bound to its holder and item. Kind 0 calls the Selecting mode's
 * onSelect, and any other kind calls the Removing mode's onDeselect.
 */
package app.ui.filter;

import android.view.View;

import app.phrase.ApplicationItem;

public final class ItemClickListener implements View.OnClickListener {
  public final int kind;
  public final ApplicationViewHolder owner;
  public final ApplicationItem item;

  public ItemClickListener(ApplicationViewHolder applicationViewHolder, ApplicationItem applicationItem, int kind) {
    this.kind = kind;
    this.owner = applicationViewHolder;
    this.item = applicationItem;
  }

  @Override
  public final void onClick(View view) {
    switch (this.kind) {
      // The kind must match the holder's mode, otherwise the cast throws ClassCastException.
      case 0:
        ((FilterMode.Selecting) this.owner.mode).onSelect.invoke(this.item);
        return;
      default:
        ((FilterMode.Removing) this.owner.mode).onDeselect.invoke(this.item);
        return;
    }
  }
}
