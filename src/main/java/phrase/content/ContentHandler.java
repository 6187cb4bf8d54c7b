/*
 * Declares a content handler that keeps a cache of shortcut markers, with static bodies in
 * DefaultImpls that receive the handler as an argument. addShortcutMarkersToCached refills that
 * cache from a phrase's content and note markers on the default coroutine dispatcher. stripMarkers
 * then uses the cache, or the registry's key map, to find the first annotation span in getSpans
 * order whose length no longer matches its marker, cuts it out and moves the selection to the cut.
 * Shortcut spans are found only once the cache has been filled.
 */
package phrase.content;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import android.text.Annotation;
import android.text.Spannable;
import android.text.SpannableStringBuilder;

import androidx.lifecycle.LiveData;

import app.phrase.ListItem;
import app.phrase.Phrase;

import app.marker.Marker;
import app.marker.MarkerRegistry;
import app.marker.ShortcutMarker;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public interface ContentHandler {
   /**
    * Cache keyed by raw key; addShortcutMarkersToCached replaces its contents, and stripMarkers
    * looks up "shortcut:" spans in it by their parsed index.
    */
   Map<Integer, ShortcutMarker> getCachedMarkers();

   LiveData<Phrase> getStateLiveData();

   boolean hasPendingUpdates();

   boolean isBusy();

   void setEnabled(boolean enabled);

   void applyState(CoroutineScope scope, int position);

   Pair<CharSequence, Integer> trimMarkers(Spannable text, int selection);

   Pair<CharSequence, Integer> trimMarkersAt(int selection, Spannable text);

   Object processContent(String id, CharSequence content, ListItem item, Continuation<? super Unit> completion);

   Object processContentAt(int index, String id, CharSequence content, ListItem item, Continuation<? super Unit> completion);

   /**
    * Static helpers that take the handler explicitly as their first parameter and reach its state
    * only through interface calls.
    */
   public static final class DefaultImpls {
      public static Object addShortcutMarkersToCached(final ContentHandler handler, final Phrase phrase, Continuation<? super Unit> completion) {
         // Refills the cache with the phrase's shortcut markers, keyed by their raw key
         final class CacheShortcutMarkers extends SuspendLambda implements Function2<Object, Object, Object> {
            CacheShortcutMarkers(Continuation<?> continuation) {
               super(2, (Continuation) continuation);
            }

            @Override
            public final Object invokeSuspend(Object result) {
               ResultKt.throwOnFailure(result);
               // Clearing first makes the cache hold only this phrase's markers, so entries from
               // an earlier phrase do not survive.
               handler.getCachedMarkers().clear();
               Iterable contentMarkers = phrase.getContentMarkers();
               Collection shortcutContentMarkers = new ArrayList<>();
               for (Object element : contentMarkers) {
                  if (element instanceof ShortcutMarker) {
                     shortcutContentMarkers.add(element);
                  }
               }
               Iterable noteMarkers = phrase.getNoteMarkers();
               Collection shortcutNoteMarkers = new ArrayList<>();
               for (Object element : noteMarkers) {
                  if (element instanceof ShortcutMarker) {
                     shortcutNoteMarkers.add(element);
                  }
               }
               // Content markers come before note markers, so when both hold the same raw key the
               // later put keeps the note marker.
               Iterable shortcutMarkers = CollectionsKt.plus(shortcutContentMarkers, shortcutNoteMarkers);
               Map<Integer, ShortcutMarker> destination = handler.getCachedMarkers();
               // Takes the expected size from the marker list, converts it to a hash map capacity,
               // and never goes below 16.
               int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(shortcutMarkers, 10));
               int initialCapacity = capacity < 16 ? 16 : capacity;
               Map markersByKey = new LinkedHashMap<>(initialCapacity);
               Iterator iterator = shortcutMarkers.iterator();

               while(iterator.hasNext()) {
                  Object element = iterator.next();
                  ShortcutMarker it = (ShortcutMarker)element;
                  Integer rawKey = it.getRawKey();
                  markersByKey.put(rawKey, element);
               }

               destination.putAll(markersByKey);
               return Unit.INSTANCE;
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
               return (Continuation<Unit>) (Continuation) new CacheShortcutMarkers(continuation);
            }

            /**
             * Runs the body at once on a fresh instance, ignoring the given scope.
             */
            @Override
            public Object invoke(Object scope, Object continuation) {
               CacheShortcutMarkers lambda = new CacheShortcutMarkers((Continuation) continuation);
               Unit unit = Unit.INSTANCE;
               lambda.invokeSuspend(unit);
               return unit;
            }
         }

         // withContext moves the work onto the default dispatcher; if it suspends, the suspension
         // marker is passed up so the caller resumes later, otherwise the call finishes with Unit.
         Object outcome = BuildersKt.withContext(Dispatchers.getDefault(), new CacheShortcutMarkers(null), completion);
         if (outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return outcome;
         }
         return Unit.INSTANCE;
      }

      public static Pair<CharSequence, Integer> stripMarkers(ContentHandler handler, Spannable text, int selection) {
         Intrinsics.checkNotNullParameter(text, "data");
         int length = text.length();
         int shift = 0;
         Annotation[] spans = text.getSpans(0, length, Annotation.class);
         Intrinsics.checkNotNullExpressionValue(spans, "getSpans(start, end, T::class.java)");

         for (Annotation it : spans) {
            String key = it.getKey();
            Object lookupKey = key;
            Intrinsics.checkNotNullExpressionValue(lookupKey, "span.key");
            Map markers;
            // Shortcut keys carry an index between '<' and the last '>': "shortcut:<7>" gives
            // inner "7>" and then 7, which keys the cache; an index that does not parse skips the
            // span.
            if (StringsKt.startsWith(key, "shortcut:", false)) {
               String inner = StringsKt.substringAfter(key, '<', key);
               Integer parsedIndex = StringsKt.toIntOrNull(StringsKt.substringBeforeLast(inner, '>', inner));
               if (parsedIndex == null) {
                  continue;
               }

               int index = parsedIndex;
               markers = handler.getCachedMarkers();
               lookupKey = index;
            } else {
               // Other keys are looked up by their full string in the registry's marker map.
               markers = MarkerRegistry.Companion.getTypesByMarkerKey();
            }

            Marker marker = (Marker)markers.get(lookupKey);
            if (marker != null) {
               int start = text.getSpanStart(it) + 0;
               int end = text.getSpanEnd(it) + 0;
               // A span whose length differs from its marker's annotation text is cut out whole; a
               // span of matching length, or one with no known marker, is kept.
               if (marker.getAnnotationText().length() != end - start) {
                  CharSequence prefix = text.subSequence(0, start);
                  CharSequence suffix = text.subSequence(end, text.length());
                  text = new SpannableStringBuilder(prefix).append(suffix);
                  Intrinsics.checkNotNullExpressionValue(text, "SpannableStringBuilder(prefix).append(suffix)");
                  // Only the first mismatched span is removed, and the selection moves to its
                  // start: selection 12 with a span from 5 to 9 gives shift 7 and a new selection
                  // of 12 - 7 = 5.
                  shift = selection - start;
                  break;
               }
            }
         }

         // When no span is removed, shift stays 0, so the original text and selection come back
         // unchanged.
         Integer newSelection = selection - shift;
         return new Pair<>(text, newSelection);
      }

      /**
       * A null text gives an empty string and selection 0; otherwise the work goes to the
       * handler's trimMarkers with the position as the selection.
       */
      public static Pair<CharSequence, Integer> stripMarkersOrEmpty(ContentHandler handler, int position, Spannable text) {
         if (text != null) {
            Pair<CharSequence, Integer> stripped = handler.trimMarkers(text, position);
            CharSequence content = stripped.getFirst();
            Integer selection = ((Number) stripped.getSecond()).intValue();
            return new Pair<>(content, selection);
         } else {
            Integer emptySelection = 0;
            return new Pair<>("", emptySelection);
         }
      }
   }
}
