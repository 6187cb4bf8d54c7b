/*
 * Runs when a marker is picked in MarkerSelectDialog. Registry markers log an analytics event, and
 * shortcut markers are recorded in the view model's shortcut map by raw key. Every marker is then
 * posted as an Event on phraseError and the dialog is dismissed. The dialog's viewModel must
 * already be resolved, which its onCreate does.
 */
package app.marker;

import app.event.Event;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.analytics.ktx.ParametersBuilder;

import com.prirolio.new_base.utils.AnalyticsLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Map;

public final class MarkerClickHandler extends Lambda implements Function1 {

    public final MarkerSelectDialog fragment;

    public MarkerClickHandler(MarkerSelectDialog fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object obj) {
        Marker it = (Marker) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        PhraseDetailViewModel viewModel = fragment.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        Intrinsics.checkNotNullParameter(it, "markerType");

        if (it instanceof MarkerRegistry) {
            MarkerRegistry entry = (MarkerRegistry) it;

            AnalyticsLogger analytics = AnalyticsLogger.INSTANCE;

            Intrinsics.checkNotNullParameter(entry, "type");

            // Group name and marker text are joined into one string; for example, group "date" and
            // text "today" give "select_date_today". The same string fills both event parameters.
            String content = "select_" + entry.getGroupName() + "_" + entry.getText();
            FirebaseAnalytics firebaseAnalytics = AnalyticsLogger.analytics;
            ParametersBuilder builder = new ParametersBuilder();
            builder.param("item_name", content);
            builder.param("popup_insert_content", content);
            firebaseAnalytics.logEvent("popup_insert", builder.getBundle());
        }
        else if (it instanceof ShortcutMarker) {
            Map markerMap = (Map) viewModel.getShortcutMarkers();
            int key = it.getRawKey();
            // A raw key that is already present is overwritten, so the map keeps only the latest
            // marker for each key.
            markerMap.put(key, it);
        }

        // Markers that are neither registry nor shortcut markers skip both branches, but they are
        // still posted and still close the dialog.
        Event event = new Event(it);
        viewModel.phraseError.setValue(event);
        fragment.dismiss();
        return Unit.INSTANCE;
    }
}
