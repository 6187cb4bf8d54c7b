package ui.home;

import kotlin.jvm.internal.Intrinsics;

import app.phrase.ListItem;

import com.prirolio.new_base.ui.home.HomeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * This class is a lambda expression that is used to handle the selection of a category in the home
 * screen. It takes a [ListItem] as a parameter and updates the filter mode accordingly.
 *
 * @property activity Instance of the [HomeActivity] that is used to update the filter mode.
 */
public final class CategorySelectedLambda extends Lambda implements Function1 {
    public final HomeActivity activity;

    public CategorySelectedLambda(HomeActivity homeActivity) {
        super(1);
        activity = homeActivity;
    }

    /**
     * Replaces the filter with one for the chosen category. FilterCategory compares by category,
     * so picking the same category again gives an equal value.
     */
    @Override
    public Object invoke(Object obj) {
        ListItem listItem = (ListItem) obj;
        Intrinsics.checkNotNullParameter(listItem, "category");
        HomeActivity homeActivity = activity;
        HomeViewModel viewModel = homeActivity.getHomeViewModel();
        viewModel.mutableState.setValue(new FilterMode.FilterCategory(listItem));
        return Unit.INSTANCE;
    }
}
