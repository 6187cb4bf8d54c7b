/*
 * Holds the application items and a search query as LiveData. filteredItems is a MediatorLiveData
 * that recomputes filterItems whenever either source changes, through FilterObserver. Kind 0
 * passes the new query, and kind 1 reads the current query. selectedItems exposes
 * mutableSelectedItems as plain LiveData, so only this class can set it.
 */
package app.ui.filter;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.phrase.ApplicationItem;
import app.repository.BlacklistRepository;

import java.util.ArrayList;
import java.util.List;

public final class BlacklistViewModel extends BaseViewModel {
    public final BlacklistRepository repository;
    public final MutableLiveData<List<ApplicationItem>> itemsData;
    public final MutableLiveData<String> query;
    public final LiveData<List<ApplicationItem>> filteredItems;
    public final MutableLiveData<List<ApplicationItem>> mutableSelectedItems;
    public final LiveData<List<ApplicationItem>> selectedItems;

    public BlacklistViewModel(BlacklistRepository blacklistRepository) {
        Intrinsics.checkNotNullParameter(blacklistRepository, "blackListRepository");
        this.repository = blacklistRepository;
        this.itemsData = new MutableLiveData<>();
        this.query = new MutableLiveData<>();
        MediatorLiveData mediatorLiveData = new MediatorLiveData();
        // A query change filters the existing items by the new text.
        mediatorLiveData.addSource(this.query, new FilterObserver(mediatorLiveData, this, 0));
        // An item change filters the new items by the stored query.
        mediatorLiveData.addSource(this.itemsData, new FilterObserver(mediatorLiveData, this, 1));
        this.filteredItems = mediatorLiveData;
        MutableLiveData<List<ApplicationItem>> mutableLiveData = new MutableLiveData<>();
        this.mutableSelectedItems = mutableLiveData;
        // Both fields hold the same instance, so a value set on mutableSelectedItems reaches
        // observers of selectedItems.
        this.selectedItems = mutableLiveData;
    }

    // Items whose name contains the query, ignoring case; all items when the query is empty.
    public final List<ApplicationItem> filterItems(String str) {
        List value = this.itemsData.getValue();
        if (value == null) {
            // The list is not loaded yet, so an empty list stands in for it.
            value = kotlin.collections.CollectionsKt.emptyList();
        }
        // With no query or no items, the loaded list itself is returned and no copy is made.
        if ((str == null || str.length() == 0) || value.isEmpty()) {
            return value;
        }
        ArrayList arrayList = new ArrayList();
        for (Object obj : (Iterable) value) {
            // The match ignores case, so the query "cam" keeps an item named "Camera" and drops
            // "Maps".
            if (kotlin.text.StringsKt.contains(((ApplicationItem) obj).getName(), str, true)) {
                arrayList.add(obj);
            }
        }
        return arrayList;
    }
}
