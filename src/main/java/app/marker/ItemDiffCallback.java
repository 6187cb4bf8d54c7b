/*
 * Compares list items for RecyclerView diffing in two modes chosen by kind: 0 treats items as
 * ItemGroup entries, and any other value treats them as MultipleContentItem entries. DiffUtil
 * first calls areItemsTheSame to match identities, then areContentsTheSame on matched pairs, then
 * getChangePayload on pairs whose contents differ. Callers must pass items of the type their kind
 * implies, or the casts throw ClassCastException.
 */
package app.marker;

import androidx.recyclerview.widget.DiffUtil;

import app.phrase.ItemGroup;
import app.phrase.MultipleContentItem;

import kotlin.jvm.internal.Intrinsics;

public final class ItemDiffCallback<T> extends DiffUtil.ItemCallback<T> {

    /**
     * Selects the comparison mode: 0 for ItemGroup lists and anything else for MultipleContentItem
     * lists. getChangePayload returns its own payload only when this is exactly 1.
     */
    public final int kind;

    public ItemDiffCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean areContentsTheSame(T oldItem, T newItem) {

        switch (kind) {

            case 0:
                ItemGroup oldItem2 = (ItemGroup) oldItem;
                ItemGroup newItem2 = (ItemGroup) newItem;
                Intrinsics.checkNotNullParameter(oldItem2, "oldItem");
                Intrinsics.checkNotNullParameter(newItem2, "newItem");
                // If the two items differ in subtype, or belong to a subtype other than NamedGroup
                // or ItemWrapper, they count as changed without equals being called.
                if (!(oldItem2 instanceof ItemGroup.NamedGroup) || !(newItem2 instanceof ItemGroup.NamedGroup)) {
                    if (!(oldItem2 instanceof ItemGroup.ItemWrapper) || !(newItem2 instanceof ItemGroup.ItemWrapper)) {
                        return false;
                    }
                }

                return Intrinsics.areEqual(oldItem2, newItem2);

            default:
                MultipleContentItem oldItem3 = (MultipleContentItem) oldItem;
                MultipleContentItem newItem3 = (MultipleContentItem) newItem;
                Intrinsics.checkNotNullParameter(oldItem3, "oldItem");
                Intrinsics.checkNotNullParameter(newItem3, "newItem");
                return Intrinsics.areEqual(oldItem3, newItem3);

        }
    }

    @Override
    public boolean areItemsTheSame(T oldItem, T newItem) {

        switch (kind) {

            case 0:
                ItemGroup oldItem2 = (ItemGroup) oldItem;
                ItemGroup newItem2 = (ItemGroup) newItem;
                Intrinsics.checkNotNullParameter(oldItem2, "oldItem");
                Intrinsics.checkNotNullParameter(newItem2, "newItem");
                // Named groups are matched by name alone, so renaming a group makes it look like a
                // removal plus an insertion rather than an update.
                if ((oldItem2 instanceof ItemGroup.NamedGroup) && (newItem2 instanceof ItemGroup.NamedGroup)) {
                    return Intrinsics.areEqual(((ItemGroup.NamedGroup) oldItem2).getName(), ((ItemGroup.NamedGroup) newItem2).getName());
                }
                else if ((oldItem2 instanceof ItemGroup.ItemWrapper) && (newItem2 instanceof ItemGroup.ItemWrapper)) {
                    // Wrapped items are matched by their item's raw key. For example, keys 7 and 7
                    // match even when other fields differ, and areContentsTheSame then decides
                    // whether the row is rebound.
                    int one = ((ItemGroup.ItemWrapper) oldItem2).getItem().getRawKey();
                    int other = ((ItemGroup.ItemWrapper) newItem2).getItem().getRawKey();
                    return one == other;
                }

                return false;

            default:
                MultipleContentItem oldItem3 = (MultipleContentItem) oldItem;
                MultipleContentItem newItem3 = (MultipleContentItem) newItem;
                Intrinsics.checkNotNullParameter(oldItem3, "oldItem");
                Intrinsics.checkNotNullParameter(newItem3, "newItem");
                // Identity comes from the id, compared with null-tolerant equality, so two null
                // ids count as the same item.
                return Intrinsics.areEqual(oldItem3.getId(), newItem3.getId());

        }
    }

    @Override
    public Object getChangePayload(T oldItem, T newItem) {

        switch (kind) {

            case 1:
                MultipleContentItem oldItem2 = (MultipleContentItem) oldItem;
                MultipleContentItem newItem2 = (MultipleContentItem) newItem;
                Intrinsics.checkNotNullParameter(oldItem2, "oldItem");
                Intrinsics.checkNotNullParameter(newItem2, "newItem");
                // When the content differs, payload 1 lets the adapter update that part of the row
                // in place. Otherwise it falls back to the default payload, which is null and
                // leads to a full rebind.
                return !Intrinsics.areEqual(oldItem2.getContent(), newItem2.getContent()) ?
                        Integer.valueOf(1) : super.getChangePayload(oldItem, newItem);

            default:
                return super.getChangePayload(oldItem, newItem);

        }
    }
}
