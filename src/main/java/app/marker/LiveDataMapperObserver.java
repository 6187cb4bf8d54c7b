/*
 * Forwards changes from a source into a MediatorLiveData, with kind choosing which projection of a
 * phrase to publish. Kinds 0, 2 and 4 pass a single property through. Kind 1 and the default case
 * publish a text paired with its length. Kind 3 turns a MultipleContentPhrase into a fresh list of
 * items.
 */
package app.marker;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.phrase.MultipleContentPhrase;
import app.phrase.MultipleContentItem;
import app.phrase.Phrase;
import app.phrase.SingleContentPhrase;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

public final class LiveDataMapperObserver implements Observer {
    public final MediatorLiveData liveData;
    /**
     * Values 0 to 4 select a case. Any other value, including negatives, falls to the default,
     * which casts the input to SingleContentPhrase.
     */
    public final int kind;

    public LiveDataMapperObserver(MediatorLiveData mediatorLiveData, int i) {
        this.kind = i;
        this.liveData = mediatorLiveData;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                MutableLiveData mutableLiveData = this.liveData;
                Phrase phrase = (Phrase) obj;
                mutableLiveData.setValue(phrase.getShortCut());
                return;
            case 1:
                MutableLiveData mutableLiveData2 = this.liveData;
                Phrase phrase2 = (Phrase) obj;
                CharSequence annotationNote = phrase2.getAnnotationNote();
                // The length becomes the pair's second element, so a 12-character note yields the
                // pair (note, 12), and a consumer placing the cursor from it lands at the end of
                // the text.
                Integer valueOf = Integer.valueOf(phrase2.getAnnotationNote().length());
                mutableLiveData2.setValue(new Pair(annotationNote, valueOf));
                return;
            case 2:
                MutableLiveData mutableLiveData3 = this.liveData;
                Phrase phrase3 = (Phrase) obj;
                mutableLiveData3.setValue(phrase3.getCategory());
                return;
            case 3:
                MutableLiveData mutableLiveData4 = this.liveData;
                MultipleContentPhrase annotationPhrase = (MultipleContentPhrase) obj;
                Iterable annotationContents = annotationPhrase.getAnnotationContents();
                // collectionSizeOrDefault uses the source's size when it is a Collection and 10
                // otherwise, only as the list's initial capacity.
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(annotationContents, 10));
                for (Object item : annotationContents) {
                    CharSequence charSequence2 = (CharSequence) item;
                    // Each item gets a new random UUID on every emission, so ids differ between
                    // two emissions of the same phrase. Each item also records its text length.
                    arrayList.add(new MultipleContentItem(java.util.UUID.randomUUID().toString(), charSequence2, charSequence2.length()));
                }
                mutableLiveData4.setValue(arrayList);
                return;
            case 4:
                MutableLiveData mutableLiveData5 = this.liveData;
                Phrase phrase4 = (Phrase) obj;
                mutableLiveData5.setValue(phrase4.getAutoPopulate());
                return;
            default:
                MutableLiveData mutableLiveData6 = this.liveData;
                SingleContentPhrase singleContentPhrase = (SingleContentPhrase) obj;
                CharSequence annotationContent = singleContentPhrase.getAnnotationContent();
                Integer valueOf2 = Integer.valueOf(singleContentPhrase.getAnnotationContent().length());
                mutableLiveData6.setValue(new Pair(annotationContent, valueOf2));
                return;
        }
    }
}
