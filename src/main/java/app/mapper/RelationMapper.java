/*
 * Copies a nested phrase relation between its stored form and its request form. Parent id and
 * child id carry over unchanged in both directions. The methods hold no state and are reached
 * through INSTANCE.
 */
package app.mapper;

import kotlin.jvm.internal.Intrinsics;

import app.data.phrases.NestedPhraseCrossRef;

import request.NestedPhraseCrossRefRequest;

public final class RelationMapper {

    public static final RelationMapper INSTANCE = new RelationMapper();

    private RelationMapper() {
    }

    public final NestedPhraseCrossRefRequest convertEntityToRequest(NestedPhraseCrossRef entity) {
        Intrinsics.checkNotNullParameter(entity, "entity");
        return new NestedPhraseCrossRefRequest(entity.getParentId(), entity.getChildId());
    }

    public final NestedPhraseCrossRef convertRequestToEntity(NestedPhraseCrossRefRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");
        return new NestedPhraseCrossRef(request.getParentId(), request.getChildId());
    }
}
