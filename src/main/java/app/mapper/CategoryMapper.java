/*
 * Converts category data between database entities, UI list items and request objects, and
 * flattens categories with their phrases into shortcut lists. Each conversion is a stateless
 * method reached through the single INSTANCE. A ListItem.Normal maps to and from a CategoryEntity
 * by id and name, while ListItem.Divider maps to null. The two list builders emit a Group header
 * followed by one Phrase item per phrase, in input order.
 */
package app.mapper;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import app.data.phrases.CategoryEntity;
import app.data.phrases.CategoryWithPhrases;
import app.data.phrases.PhraseEntity;

import java.util.ArrayList;
import java.util.List;

import request.CategoryRequest;

import app.phrase.ListItem;
import app.phrase.ShortcutItem;

public final class CategoryMapper {

    public static final CategoryMapper INSTANCE = new CategoryMapper();

    private CategoryMapper() {
    }

    public final ListItem convertEntityToUiModel(CategoryEntity entity) {
        Intrinsics.checkNotNullParameter(entity, "entity");
        return new ListItem.Normal(entity.getId(), entity.getName());
    }

    /**
     * A Normal item becomes an entity whose timestamp is the current time from
     * System.currentTimeMillis(). The Divider yields null, and any other ListItem subtype throws
     * NoWhenBranchMatchedException.
     */
    public final CategoryEntity convertUiModelToEntity(ListItem category) {
        Intrinsics.checkNotNullParameter(category, "category");
        CategoryEntity categoryEntity;
        if (category instanceof ListItem.Normal) {
            ListItem.Normal normalItem = (ListItem.Normal) category;
            categoryEntity = new CategoryEntity(normalItem.getId(), normalItem.getName(), System.currentTimeMillis());
        } else {
            if (!Intrinsics.areEqual(category, ListItem.Divider.INSTANCE)) {
                throw new NoWhenBranchMatchedException();
            }
            categoryEntity = null;
        }
        return categoryEntity;
    }

    /**
     * Uses the same branching as convertUiModelToEntity: the id of a Normal item, null for the
     * Divider, and an exception for anything else.
     */
    public final Integer getCategoryId(ListItem category) {
        Intrinsics.checkNotNullParameter(category, "category");
        Integer categoryId;
        if (category instanceof ListItem.Normal) {
            categoryId = ((ListItem.Normal) category).getId();
        } else {
            if (!Intrinsics.areEqual(category, ListItem.Divider.INSTANCE)) {
                throw new NoWhenBranchMatchedException();
            }
            categoryId = null;
        }
        return categoryId;
    }

    /**
     * Output order follows the input. Two categories A (phrases p1, p2) and B (no phrases) give
     * Group(A), Phrase(p1), Phrase(p2), Group(B). An empty input list gives an empty result.
     */
    public final List<ShortcutItem> convertCategoryWithPhraseToCategoryGroup(List<CategoryWithPhrases> categoryWithPhrasesList) {
        Intrinsics.checkNotNullParameter(categoryWithPhrasesList, "categoryWithPhrasesList");
        List<ShortcutItem> list = new ArrayList<>();
        for (CategoryWithPhrases categoryWithPhrases : categoryWithPhrasesList) {
            ListItem categoryItem = CategoryMapper.INSTANCE.convertEntityToUiModel(categoryWithPhrases.getCategoryEntity());
            list.add(new ShortcutItem.Group(categoryItem));
            for (PhraseEntity phrase : categoryWithPhrases.getPhrases()) {
                list.add(new ShortcutItem.Phrase(phrase.getUid(), phrase.getShortCut()));
            }
        }
        return list;
    }

    /**
     * The list always starts with a Group wrapping the Divider, so an empty phrase list still
     * yields a one-item list.
     */
    public final List<ShortcutItem> getCategoryGroupNotSet(List<PhraseEntity> phraseEntities) {
        Intrinsics.checkNotNullParameter(phraseEntities, "phraseEntities");
        List<ShortcutItem> list = new ArrayList<>();
        list.add(new ShortcutItem.Group(ListItem.Divider.INSTANCE));
        for (PhraseEntity phrase : phraseEntities) {
            list.add(new ShortcutItem.Phrase(phrase.getUid(), phrase.getShortCut()));
        }
        return list;

    }

    /**
     * The request and the entity carry the same three fields, so this method and
     * convertEntityToRequest undo each other field by field.
     */
    public final CategoryEntity convertRequestToEntity(CategoryRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");
        return new CategoryEntity(request.id, request.name, request.createAtTimeStamp);
    }

    public final CategoryRequest convertEntityToRequest(CategoryEntity entity) {
        Intrinsics.checkNotNullParameter(entity, "entity");
        return new CategoryRequest(entity.getId(), entity.getName(), entity.getCreateAtTimeStamp());
    }

}
