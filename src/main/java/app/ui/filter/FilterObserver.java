package app.ui.filter;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import app.phrase.ApplicationItem;

import java.util.List;

public final class FilterObserver implements Observer {
  public final int kind;
  public final MediatorLiveData<List<ApplicationItem>> liveData;
  public final BlacklistViewModel viewModel;

  public FilterObserver(MediatorLiveData<List<ApplicationItem>> liveData, BlacklistViewModel viewModel, int kind) {
    this.kind = kind;
    this.liveData = liveData;
    this.viewModel = viewModel;
  }

  @Override
  public final void onChanged(Object object) {
    // Kind 0 is the query source and filters by the new query. Other kinds filter the new items by
    // the current query.
    switch (this.kind) {
      case 0:
        this.liveData.setValue(this.viewModel.filterItems((String) object));
        return;
      default:
        this.liveData.setValue(this.viewModel.filterItems(this.viewModel.query.getValue()));
        return;
    }
  }
}
