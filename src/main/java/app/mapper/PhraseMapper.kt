/*
 * Converts phrases between the editor's annotated text, the stored PhraseEntity, the PhraseRequest
 * transfer form and the UI and suggestion models. On save, convertAnnotationToRaw turns each
 * recognised Annotation span back into its marker key and collects time-marker raw keys and nested
 * phrase ids, which the form methods then store on the entity. On load, the stored raw keys are
 * resolved through MarkerRegistry and joined by the related nested phrases as ShortcutMarkers.
 * They are then either swapped for annotated text by applyMarker for editing, or expanded into the
 * current time and nested content by applyValueToPatternMaker for suggestions. The object holds no
 * mutable state.
 */
package app.mapper

import android.text.Annotation
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.util.AndroidRuntimeException
import app.data.phrases.CategoryEntity
import app.data.phrases.PhraseEntity
import app.data.phrases.PhraseWithRelations
import app.marker.Marker
import app.marker.MarkerRegistry
import app.model.PhraseType
import app.marker.ShortcutMarker
import app.phrase.FormattedPhrase
import app.phrase.ListItem
import app.phrase.MultipleContentPhrase
import app.phrase.Phrase
import app.phrase.SingleContentPhrase
import request.PhraseRequest
import java.text.SimpleDateFormat
import java.util.Comparator
import java.util.Date
import java.util.Locale

object PhraseMapper {
    /**
     * Pattern for a phrase's own saved time, always formatted with the device locale, whereas time
     * markers use their own pattern with Locale.US.
     */
    private const val TIME_FORMAT = "dd-MM-yyyy HH:mm:ss"


    /**
     * Replace the time markers and the nested phrase shortcuts in the Content and Note with their values
     */
    private fun applyValueToPatternMaker(
        text: String,
        markers: List<Marker>,
        allPhrases: Map<Int, PhraseEntity>,
    ): String {
        // Each marker rewrites the result of the previous one, so String.replace substitutes every
        // occurrence of a key and later markers see the earlier substitutions.
        var newValue: String = text
        markers.forEach { marker ->
            when (marker) {
                is MarkerRegistry -> {
                    // The clock is read again for every time marker and every call, so two markers
                    // in one text may differ if the minute or second rolls over between them.
                    val timeFormatted =
                        SimpleDateFormat(marker.timeFormat, Locale.US).format(Date())
                    newValue =
                        newValue.replace(oldValue = marker.markerKey, newValue = timeFormatted)
                }

                is ShortcutMarker -> {
                    // Looked up by the marker's rawKey in a map keyed by phrase uid; a missing
                    // phrase or null content leaves the key text untouched.
                    val nested = allPhrases[marker.rawKey]
                    if (nested != null && nested.content != null) {
                        var newContent = nested.content
                        val markerKeys = nested.contentMarkerKeys
                        if (!markerKeys.isNullOrEmpty()) {
                            // Raw keys with no registered type are dropped here, whereas the
                            // entity conversions below throw for them.
                            val markersOfNested =
                                markerKeys.map { MarkerRegistry.typesByRawKey[it] }
                                    .filterNotNull()

                            // The empty map means shortcuts inside the nested phrase are not
                            // expanded, so expansion goes only one level deep and cannot loop.
                            newContent = applyValueToPatternMaker(
                                text = newContent,
                                allPhrases = emptyMap(),
                                markers = markersOfNested
                            )
                        }
                        newValue = newValue.replace(
                            oldValue = marker.markerKey,
                            newValue = newContent
                        )
                    }
                }
            }
        }

        return newValue
    }

    fun getSingleContentEntityFormValues(
        id: Int,
        shortcut: String,
        content: CharSequence,
        note: CharSequence,
        category: ListItem,
        autoPopulate: Boolean,
    ): PhraseEntity {
        // Each Triple holds the text with markers turned back into keys, the time-marker raw keys
        // and the nested phrase ids.
        val (rawContent, contentAnnotations, contentNestedPhrases) = convertAnnotationToRaw(content)
        val (rawNote, noteAnnotations, noteNestedPhrases) = convertAnnotationToRaw(note)
        // The time is stamped at save time rather than taken from the form.
        return PhraseEntity(
            uid = id,
            shortCut = shortcut,
            content = rawContent,
            note = rawNote,
            time = System.currentTimeMillis(),
            categoryId = CategoryMapper.INSTANCE.getCategoryId(category),
            type = PhraseType.SINGLE_CONTENT,
            contentMarkerKeys = contentAnnotations,
            noteMarkerKeys = noteAnnotations,
            autoPopulate = autoPopulate
        ).apply {
            // Content ids come first, then note ids; an id used in both fields appears twice.
            nestedPhraseIds = contentNestedPhrases + noteNestedPhrases
        }
    }

    /**
     * Return the formatted values of multiple content after applying all the needed transformations
     * for all the markers
     */
    fun getMultipleContentsEntityFormValues(
        id: Int,
        shortcut: String,
        contents: List<CharSequence>,
        note: CharSequence,
        category: ListItem,
    ): PhraseEntity {
        // Raw keys and nested ids from every content entry are merged into one list for the whole
        // entity, keeping duplicates and the order of the entries.
        val contentAnnotations = mutableListOf<Int>()
        val nestedPhrases = mutableListOf<Int>()
        val allRawContents = contents.map { content ->
            val (rawContent, annotations, nestedContents) = convertAnnotationToRaw(content)
            contentAnnotations.addAll(annotations)
            nestedPhrases.addAll(nestedContents)
            rawContent
        }
        val (rawNote, noteAnnotations, noteNestedContents) = convertAnnotationToRaw(note)
        // The single content field and autoPopulate are not passed, so they take the entity's
        // defaults.
        return PhraseEntity(
            uid = id,
            shortCut = shortcut,
            note = rawNote,
            time = System.currentTimeMillis(),
            categoryId = CategoryMapper.INSTANCE.getCategoryId(category),
            type = PhraseType.MULTIPLE_CONTENT,
            contents = allRawContents,
            contentMarkerKeys = contentAnnotations,
            noteMarkerKeys = noteAnnotations
        ).apply {
            this.nestedPhraseIds = nestedPhrases + noteNestedContents
        }
    }


    fun convertEntityToPhraseRequest(entity: PhraseEntity): PhraseRequest {
        return PhraseRequest(
            id = entity.uid,
            shortCut = entity.shortCut,
            content = entity.content,
            note = entity.note,
            time = entity.time,
            contentMarkerKeys = entity.contentMarkerKeys,
            noteMarkerKeys = entity.noteMarkerKeys,
            typeCode = entity.type.code,
            contents = entity.contents,
            autoPopulate = entity.autoPopulate,
            _categoryId = entity.categoryId
        )
    }

    fun convertPhraseRequestToEntity(phrase: PhraseRequest): PhraseEntity {
        // An unknown typeCode falls back to SINGLE_CONTENT and a null autoPopulate to false;
        // nestedPhraseIds is not assigned here, unlike in the two form methods.
        return PhraseEntity(
            uid = phrase.id,
            shortCut = phrase.shortCut,
            content = phrase.content,
            note = phrase.note,
            time = phrase.time,
            type = PhraseType.values().find { it.code == phrase.typeCode }
                ?: PhraseType.SINGLE_CONTENT,
            contents = phrase.contents,
            contentMarkerKeys = phrase.contentMarkerKeys,
            noteMarkerKeys = phrase.noteMarkerKeys,
            categoryId = phrase.categoryId,
            autoPopulate = phrase.autoPopulate ?: false
        )
    }

    fun convertEntityToSuggestion(entity: PhraseWithRelations): FormattedPhrase {
        // The nested phrases are appended to both the content and the note markers, so a shortcut
        // key in either field can be expanded.
        val nestedPhrases = entity.nestedPhrases.map { ShortcutMarker(it.uid, it.shortCut) }

        // A stored raw key with no registered type throws AndroidRuntimeException and aborts the
        // whole conversion.
        val contentMarkers = (entity.phrase.contentMarkerKeys?.map { key ->
            MarkerRegistry.typesByRawKey[key]
                ?: throw AndroidRuntimeException("The raw key `$key` doesn't support, Make sure that it is extended from the MarkerType")

        } ?: emptyList()) + nestedPhrases

        val noteMarkers = (entity.phrase.noteMarkerKeys?.map { key ->
            MarkerRegistry.typesByRawKey[key]
                ?: throw AndroidRuntimeException("The raw key `$key` doesn't support, Make sure that it is extended from the MarkerType")

        } ?: emptyList()) + nestedPhrases

        val nestedPhrasesMap = entity.nestedPhrases.associateBy { it.uid }
        // The when must stay exhaustive over PhraseType; a new type needs a branch here and in
        // convertFromEntityToUiModel.
        return when (entity.phrase.type) {
            PhraseType.SINGLE_CONTENT,
            -> FormattedPhrase.Single(
                id = entity.phrase.uid,
                shortcut = entity.phrase.shortCut,
                formattedContent = applyValueToPatternMaker(
                    text = entity.phrase.content,
                    markers = contentMarkers,
                    allPhrases = nestedPhrasesMap
                ),
                formattedNote = applyValueToPatternMaker(
                    text = entity.phrase.note,
                    markers = noteMarkers,
                    allPhrases = nestedPhrasesMap
                ),
                formattedTime = SimpleDateFormat(TIME_FORMAT, Locale.getDefault()).format(entity.phrase.time),
                autoPopulate = entity.phrase.autoPopulate
            )

            PhraseType.MULTIPLE_CONTENT,
            -> FormattedPhrase.Multiple(
                id = entity.phrase.uid,
                shortcut = entity.phrase.shortCut,
                formattedContents = entity.phrase.contents?.map {
                    // Every content entry is expanded with the same marker list, because the
                    // entity keeps only one merged list for all contents.
                    applyValueToPatternMaker(
                        text = it,
                        markers = contentMarkers,
                        allPhrases = nestedPhrasesMap
                    )
                } ?: emptyList(),
                formattedNote = applyValueToPatternMaker(
                    text = entity.phrase.note,
                    markers = noteMarkers,
                    allPhrases = nestedPhrasesMap
                ),
                formattedTime = SimpleDateFormat(TIME_FORMAT, Locale.getDefault()).format(entity.phrase.time)
            )
        }
    }


    /**
     * Convert the phrase entity to the [app.phrase.Phrase]
     */
    fun convertFromEntityToUiModel(
        entity: PhraseEntity,
        categoryEntity: CategoryEntity? = null,
        nestedPhrases: List<PhraseEntity> = emptyList(),
    ): Phrase {
        // These are the same ShortcutMarker objects that applyValueToPatternMaker expands, but
        // here they are turned into annotated text for editing.
        val nestedPhrasesAsMarkers = nestedPhrases.map { ShortcutMarker(it.uid, it.shortCut) }

        val contentMarkers = (entity.contentMarkerKeys?.map { key ->
            MarkerRegistry.typesByRawKey[key] ?: throw AndroidRuntimeException(
                "The raw key `$key` doesn't support, " + "Make sure that it is extended from the MarkerType"
            )

        } ?: emptyList()) + nestedPhrasesAsMarkers

        val noteMarkers = (entity.noteMarkerKeys?.map { key ->
            MarkerRegistry.typesByRawKey[key] ?: throw AndroidRuntimeException(
                "The raw key `$key` doesn't support, " + "Make sure that it is extended from the MarkerType"
            )

        } ?: emptyList()) + nestedPhrasesAsMarkers

        // A missing category is shown as ListItem.Divider rather than null.
        val category: ListItem = if (categoryEntity == null) {
            ListItem.Divider
        } else {
            CategoryMapper.INSTANCE.convertEntityToUiModel(categoryEntity)
        }
        return when (entity.type) {
            PhraseType.SINGLE_CONTENT -> SingleContentPhrase(
                id = entity.uid,
                shortCut = entity.shortCut,
                timeFormatted = SimpleDateFormat(TIME_FORMAT, Locale.getDefault()).format(entity.time),
                timestamp = entity.time,
                annotationContent = entity.content.applyMarker(contentMarkers),
                contentMarkers = contentMarkers,
                rawContent = entity.content,
                rawNote = entity.note,
                noteMarkers = noteMarkers,
                annotationNote = entity.note.applyMarker(noteMarkers),
                category = category,
                autoPopulate = entity.autoPopulate
            )

            PhraseType.MULTIPLE_CONTENT -> MultipleContentPhrase(
                id = entity.uid,
                shortCut = entity.shortCut,
                timeFormatted = SimpleDateFormat(TIME_FORMAT, Locale.getDefault()).format(entity.time),
                timestamp = entity.time,
                contentMarkers = contentMarkers,
                noteMarkers = noteMarkers,
                annotationContents = entity.contents?.map { it.applyMarker(contentMarkers) } ?: emptyList(),
                rawNote = entity.note,
                annotationNote = entity.note.applyMarker(noteMarkers),
                category = category,
                autoPopulate = entity.autoPopulate
            )
        }
    }

    /**
     * Apply marker on the text that the user writes in the content or the note
     */
    private fun String.applyMarker(markers: List<Marker>): CharSequence {
        // Blank text is returned as the original String without spans, so callers must not assume
        // a Spannable.
        if (isBlank()) return this
        // replaceAnnotation edits this builder in place and returns it, so the reassignment keeps
        // the same object.
        var builder = SpannableStringBuilder(this)
        markers.forEach { marker ->
            when (marker) {
                is ShortcutMarker -> {
                    // A shortcut marker may occur several times, so every occurrence is replaced
                    val numOfMarkers = marker.markerKey.toRegex().findAll(builder, 0).count()
                    // replaceAnnotation swaps only the first match, so it is run once per counted
                    // occurrence; for example, two copies of a key give two passes.
                    repeat(times = numOfMarkers) {
                        builder = replaceAnnotation(input = builder, marker = marker)
                    }
                }

                else -> {
                    // Only the first occurrence of any other marker is swapped; further copies
                    // stay as plain key text.
                    builder = replaceAnnotation(input = builder, marker = marker)
                }
            }
        }
        return builder
    }

    /**
     * Replace the text of the marker by new value
     */
    private fun replaceAnnotation(
        input: SpannableStringBuilder,
        marker: Marker,
    ): SpannableStringBuilder {
        // The search starts at 0 each time, which works because each replaced occurrence no longer
        // holds the key.
        val keyStart = input.indexOf(marker.markerKey, startIndex = 0)
        val keyEnd = keyStart + marker.markerKey.length
        // If the key is absent the input comes back unchanged, so extra calls are harmless.
        if (keyStart == -1 || keyEnd > input.length) return input
        return input.replace(keyStart, keyEnd, marker.annotationText)
    }

    /**
     * Convert all the markers to raw values
     */
    fun convertAnnotationToRaw(content: CharSequence): Triple<String, List<Int>, List<Int>> {
        // Plain text has no Annotation spans, so it is returned as is with empty key and id lists.
        if (content !is Spannable) {
            return Triple(content.toString(), emptyList(), emptyList())
        }
        // Spans are handled in order of start position so that the running shift stays correct for
        // each later span.
        val spans = content.getSpans(0, content.length, Annotation::class.java).sortedWith(SpanStartComparator(content))
        var newSpannableText: Spannable = content
        // Difference between the rebuilt text's length and the original length, used to map
        // original span positions into the rebuilt text.
        var shift = 0
        val markersKeys = mutableListOf<Int>()
        val nestedPhrasesKeys = mutableListOf<Int>()
        spans.forEach { span ->
            val key = span.key
            when {
                // Spans whose key starts with "shortcut:" carry a nested phrase id between '<' and
                // the last '>'; for example, "shortcut:<42>" yields 42. If no integer can be
                // parsed, the span is skipped and its text is kept.
                key.startsWith(prefix = "shortcut:") -> {
                    key.substringAfter('<').substringBeforeLast('>').toIntOrNull()?.let { shortcutId ->
                        nestedPhrasesKeys.add(shortcutId)
                    } ?: return@forEach
                }

                else -> {
                    // Other spans must name a key known to MarkerRegistry; unknown keys are
                    // skipped with their displayed text left as it is.
                    MarkerRegistry.typesByMarkerKey[key]?.let { marker ->
                        markersKeys.add(marker.rawKey)
                    } ?: return@forEach
                }
            }
            // Start and end come from the original content and are moved by the shift so far,
            // since newSpannableText is rebuilt after every span.
            val spanStartIndex = content.getSpanStart(span) + shift
            val spanEndIndex = content.getSpanEnd(span) + shift

            val prefix = newSpannableText.subSequence(0, spanStartIndex)
            val postfix = newSpannableText.subSequence(spanEndIndex, newSpannableText.length)
            // The span's displayed text is replaced by its key, for example turning a labelled
            // chip back into the stored key string.
            newSpannableText =
                SpannableStringBuilder(prefix)
                    .append(key)
                    .append(postfix)
            // Worked example: a span at 3..9 (6 chars) replaced by a 10-char key gives shift 4, so
            // a later span at 12..15 is cut at 16..19.
            shift = newSpannableText.length - content.length
        }
        return Triple(newSpannableText.toString(), markersKeys, nestedPhrasesKeys)
    }

    /**
     * Only used after content has been checked to be Spannable, so the casts hold at that call.
     */
    private class SpanStartComparator(private val content: CharSequence) :
        Comparator<Annotation> {
        override fun compare(a: Annotation?, b: Annotation?) = compareValues(
            (content as Spannable).getSpanStart(a), (content as Spannable).getSpanStart(b)
        )
    }

}
