package phrase.content;

import a6.f0_2;
import a6.g0_2;
import a6.o0_2;

import android.text.Annotation;
import android.text.Spannable;
import android.text.SpannableStringBuilder;

import androidx.lifecycle.LiveData;

import app.phrase.ListItem;
import app.phrase.Phrase;

import marker.Marker;
import marker.MarkerRegistry;
import marker.ShortcutMarker;

import e5.e_2;
import e5.l_2;

import billing.s_2;

import f5.k_2;

import k5.h_2;

import p5.p_2;

import y5.n_2;
import y5.o_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public interface ContentHandler {
   Map<Integer, ShortcutMarker> getCachedMarkers();

   LiveData<Phrase> getStateLiveData();

   boolean hasPendingUpdates();

   boolean isBusy();

   void setEnabled(boolean enabled);

   void applyState(f0_2 scope, int position);

   e_2<CharSequence, Integer> trimMarkers(Spannable text, int selection);

   e_2<CharSequence, Integer> trimMarkersAt(int selection, Spannable text);

   Object processContent(String id, CharSequence content, ListItem item, i5.d_2<? super l_2> completion);

   Object processContentAt(int index, String id, CharSequence content, ListItem item, i5.d_2<? super l_2> completion);

   public static final class DefaultImpls {
      /**
       * Clears the cache, then refills it with the ShortcutMarkers from the content markers
       * followed by those from the note markers, keyed by raw key. When two markers share a key,
       * the later one wins, so a note marker replaces a content marker with the same key.
       */
      public static Object addShortcutMarkersToCached(final ContentHandler handler, final Phrase phrase, i5.d_2<? super l_2> completion) {
         // Refills the cache with the phrase's shortcut markers, keyed by their raw key
         final class CacheShortcutMarkers extends h_2 implements p_2 {
            CacheShortcutMarkers(i5.d_2<?> continuation) {
               super(2, (i5.d_2) continuation);
            }

            @Override
            public final Object invokeSuspend(Object result) {
               s_2.o(result);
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
               Iterable shortcutMarkers = k_2.N(shortcutContentMarkers, shortcutNoteMarkers);
               Map<Integer, ShortcutMarker> destination = handler.getCachedMarkers();
               int capacity = f5.g_2.w(f5.h_2.F(shortcutMarkers, 10));
               // The map is never sized below 16, so 3 markers still get a capacity of 16.
               int initialCapacity = capacity < 16 ? 16 : capacity;
               // LinkedHashMap keeps insertion order. A repeated key takes the later value but
               // keeps the position of its first occurrence.
               Map markersByKey = new LinkedHashMap<>(initialCapacity);
               Iterator iterator = shortcutMarkers.iterator();

               while(iterator.hasNext()) {
                  Object element = iterator.next();
                  ShortcutMarker it = (ShortcutMarker)element;
                  Integer rawKey = it.getRawKey();
                  markersByKey.put(rawKey, element);
               }

               destination.putAll(markersByKey);
               return l_2.a;
            }

            @Override
            public final i5.d_2<l_2> create(Object value, i5.d_2<?> continuation) {
               return (i5.d_2<l_2>) (i5.d_2) new CacheShortcutMarkers((i5.d_2) continuation);
            }

            @Override
            public Object invoke(Object scope, Object continuation) {
               CacheShortcutMarkers lambda = new CacheShortcutMarkers((i5.d_2) continuation);
               l_2 unit = l_2.a;
               lambda.invokeSuspend(unit);
               return unit;
            }
         }

         Object outcome = f5.g_2.E(o0_2.a, new CacheShortcutMarkers(null), completion);
         // A suspended call hands the suspension marker to the caller. Otherwise the cache has
         // already been refilled.
         if (outcome == j5.a_2.COROUTINE_SUSPENDED) {
            return outcome;
         }
         return l_2.a;
      }

      /**
       * Removes the first marker span whose length differs from its marker's annotation text, and
       * moves the selection to that span's start. With selection 10 and a span at 4..7, the result
       * is the text without 4..7 and selection 4. When no span qualifies, the text and selection
       * come back unchanged.
       */
      public static e_2<CharSequence, Integer> stripMarkers(ContentHandler handler, Spannable text, int selection) {
         g0_2.f(text, "data");
         int length = text.length();
         int shift = 0;
         Annotation[] spans = text.getSpans(0, length, Annotation.class);
         g0_2.e(spans, "getSpans(start, end, T::class.java)");

         for (Annotation it : spans) {
            String key = it.getKey();
            Object lookupKey = key;
            g0_2.e(lookupKey, "span.key");
            Map markers;
            // Shortcut spans look up the cached markers by an integer parsed from the key, and a
            // key that yields no integer skips the span. Other spans look up the registry by the
            // full key string.
            if (o_2.R(key, "shortcut:", false, 2)) {
               Integer parsedIndex = n_2.H(y5.s_2.r0(y5.s_2.o0(key, '<', null, 2), '>', null, 2));
               if (parsedIndex == null) {
                  continue;
               }

               int index = parsedIndex;
               markers = handler.getCachedMarkers();
               lookupKey = index;
            } else {
               markers = MarkerRegistry.Companion.getTypesByMarkerKey();
            }

            Marker marker = (Marker)markers.get(lookupKey);
            if (marker != null) {
               int start = text.getSpanStart(it) + 0;
               int end = text.getSpanEnd(it) + 0;
               // A span whose length still equals the annotation text is kept. Any other length
               // removes the whole span.
               if (marker.getAnnotationText().length() != end - start) {
                  CharSequence prefix = text.subSequence(0, start);
                  CharSequence suffix = text.subSequence(end, text.length());
                  text = new SpannableStringBuilder(prefix).append(suffix);
                  g0_2.e(text, "SpannableStringBuilder(prefix).append(suffix)");
                  shift = selection - start;
                  // Only one span is removed per call, because positions read from the old text do
                  // not apply to the rebuilt one.
                  break;
               }
            }
         }

         Integer newSelection = selection - shift;
         return new e_2<>(text, newSelection);
      }

      public static e_2<CharSequence, Integer> stripMarkersOrEmpty(ContentHandler handler, int position, Spannable text) {
         // A null text gives empty content with selection 0. Otherwise the result of trimMarkers
         // is returned as is.
         if (text != null) {
            e_2<CharSequence, Integer> stripped = handler.trimMarkers(text, position);
            CharSequence content = stripped.c;
            Integer selection = ((Number) stripped.d).intValue();
            return new e_2<>(content, selection);
         } else {
            Integer emptySelection = 0;
            return new e_2<>("", emptySelection);
         }
      }
   }
}
