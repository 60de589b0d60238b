/*
 * Base RecyclerView adapter over an in-memory list, where each subclass supplies an id for its
 * items. removeById and updateItem scan for the first item whose id matches, then remove or
 * replace it with a notification for that one position. replaceItems swaps the whole list. Removal
 * and replacement also call notifyChangedAt with 50 on the observable base.
 */
package app.list;

import androidx.recyclerview.widget.RecyclerView;

import app.animation2.ObservableAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseListAdapter<T> extends ObservableAdapter<RecyclerView.ViewHolder> {
    public final ArrayList<T> items = new ArrayList<>();

    public final boolean isEmpty() {
        return this.items.isEmpty();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public abstract String getId(T item);

    public final void removeById(String hakunaId) {
        int position = -1;
        int index = 0;
        Iterator<T> iterator = this.items.iterator();

        while (iterator.hasNext()) {
            T it = iterator.next();
            // areEqual is null-safe, so a null id matches an item whose id is null.
            if (Intrinsics.areEqual(hakunaId, this.getId(it))) {
                position = index;
                break;
            }

            ++index;
        }

        // An unknown id changes nothing and sends no notification.
        if (position >= 0) {
            this.items.remove(position);
            this.notifyItemRemoved(position);
            this.notifyChangedAt(50);
        }

    }

    public final void updateItem(T item) {
        int found = -1;
        int index = 0;
        Iterator<T> iterator = this.items.iterator();

        while (iterator.hasNext()) {
            T current = iterator.next();
            if (Intrinsics.areEqual(this.getId(current), this.getId(item))) {
                found = index;
                break;
            }

            ++index;
        }

        int position = found;
        // With no match nothing is added; updateItem only replaces existing entries.
        if (position >= 0) {
            this.items.set(position, item);
            this.notifyItemChanged(position);
        }

    }

    public final void replaceItems(List<? extends T> newItems) {
        this.items.clear();
        // The elements are copied into the adapter's own list, so later changes to newItems do not
        // reach the adapter.
        this.items.addAll(newItems);
        this.notifyDataSetChanged();
        this.notifyChangedAt(50);
    }
}
