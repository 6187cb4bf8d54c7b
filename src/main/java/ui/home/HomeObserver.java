/*
 * Applies observed values to the home screen, with one observer class serving four streams: the
 * kind given at construction decides how each new value is cast and applied. Kind 0 takes a
 * Boolean that sets ads up or tears them down, kind 1 a Boolean for the go-premium button, kind 2
 * a list for the phrase adapter, and any other kind a FilterMode for the action bar. A value of
 * the wrong type for the kind fails its cast.
 */
package ui.home;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ListAdapter;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.prirolio.new_base.R;
import com.prirolio.new_base.ui.home.HomeActivity;

import ads.AdManager;

import com.prirolio.new_base.utils.CommonUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;


/**
 * Observer for the [HomeActivity] that updates its UI when an observed value changes.
 *
 * @param kind Selects which part of the UI is updated when a change occurs.
 * @param activity Instance of [HomeActivity] to be updated.
 */
public final class HomeObserver implements Observer {
    public final int kind;
    public final HomeActivity activity;

    public HomeObserver(HomeActivity homeActivity, int kind) {
        this.kind = kind;
        this.activity = homeActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                HomeActivity homeActivity = this.activity;
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                // When the value is false, a fresh AdManager replaces any previous one, gets a
                // medium-rectangle banner, and starts loading an interstitial and an adaptive
                // banner into the container; when true, the manager is cleared and the container
                // emptied.
                if (!bool.booleanValue()) {
                    AdManager newManager = new AdManager(homeActivity, 0, 2);
                    homeActivity.adManager = newManager;
                    AdView adView = new AdView(newManager.context);
                    adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
                    adView.setAdUnitId(newManager.context.getString(R.string.admob_banner_id));
                    newManager.reset();
                    newManager.bannerAd = adView;
                    AdManager adManager = homeActivity.adManager;
                    if (adManager != null) {
                        adManager.loadInterstitial();
                    }
                    AdManager bannerManager = homeActivity.adManager;
                    if (bannerManager != null) {
                        FrameLayout frameLayout = homeActivity.getViewBinding().adViewContainer;
                        Intrinsics.checkNotNullExpressionValue(frameLayout, "viewBinding.adViewContainer");
                        bannerManager.loadAdaptiveBanner(frameLayout);
                    }
                } else {
                    homeActivity.adManager = null;
                    homeActivity.getViewBinding().adViewContainer.removeAllViews();
                }
                View container = homeActivity.getViewBinding().adViewContainer;
                Intrinsics.checkNotNullExpressionValue(container, "viewBinding.adViewContainer");
                // The container is visible exactly when ads were set up above: false gives VISIBLE
                // and true gives GONE.
                container.setVisibility(!bool.booleanValue() ? View.VISIBLE : View.GONE);
                return;
            }
            case 1: {
                HomeActivity homeActivity = this.activity;
                Boolean isVisible = (Boolean) obj;
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                View btnGoPremium = homeActivity.getViewBinding().btnGoPremium;
                Intrinsics.checkNotNullExpressionValue(btnGoPremium, "viewBinding.btnGoPremium");
                Intrinsics.checkNotNullExpressionValue(isVisible, "it");
                btnGoPremium.setVisibility(isVisible.booleanValue() ? View.VISIBLE : View.GONE);
                return;
            }
            case 2: {
                HomeActivity homeActivity = this.activity;
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                Intrinsics.checkNotNullParameter(list, "item");
                // The adapter must be set before the first list arrives; otherwise an
                // UninitializedPropertyAccessException naming phraseListAdapter is thrown instead
                // of the list being dropped.
                ListAdapter listAdapter = homeActivity.adapter;
                if (listAdapter != null) {
                    listAdapter.submitList(list);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("phraseListAdapter");
                    throw null;
                }
            }
            default: {
                AppCompatActivity appCompatActivity = this.activity;
                FilterMode filterMode = (FilterMode) obj;
                Intrinsics.checkNotNullParameter(appCompatActivity, "this$0");
                Intrinsics.checkNotNullExpressionValue(filterMode, "mode");
                FilterMode.FilterAll filterAll = FilterMode.FilterAll.INSTANCE;
                // Any mode other than the FilterAll singleton counts as filtered and shows the up
                // button; FilterAll has no equals override, so only its shared INSTANCE matches
                // here.
                boolean isFiltered = !Intrinsics.areEqual(filterMode, filterAll);
                // Each getSupportActionBar call is null-checked, so an activity without an action
                // bar skips these updates.
                ActionBar actionBar = appCompatActivity.getSupportActionBar();
                if (actionBar != null) {
                    actionBar.setDisplayShowHomeEnabled(isFiltered);
                }
                ActionBar actionBar2 = appCompatActivity.getSupportActionBar();
                if (actionBar2 != null) {
                    actionBar2.setDisplayHomeAsUpEnabled(isFiltered);
                }
                // FilterAll shows the home title and FilterCategory the category's label; a
                // FilterMode of any other class leaves the title as it was.
                if (Intrinsics.areEqual(filterMode, filterAll)) {
                    ActionBar actionBar3 = appCompatActivity.getSupportActionBar();
                    if (actionBar3 != null) {
                        actionBar3.setTitle(R.string.home);
                    }
                } else if (filterMode instanceof FilterMode.FilterCategory) {
                    ActionBar actionBar4 = appCompatActivity.getSupportActionBar();
                    if (actionBar4 != null) {
                        actionBar4.setTitle(CommonUtils.getCategoryLabel(appCompatActivity, ((FilterMode.FilterCategory) filterMode).category, true));
                    }
                }
                return;
            }
        }
    }
}
