package app.mapper;

import a6.g0_2;

import app.data.phrases.NestedPhraseCrossRef;

import request.NestedPhraseCrossRefRequest;

/**
 * Maps parent/child phrase links between entity and request form, always parent first, then child.
 */
public final class RelationMapper {

    public static final RelationMapper INSTANCE = new RelationMapper();

    private RelationMapper() {
    }

    public final NestedPhraseCrossRefRequest convertEntityToRequest(NestedPhraseCrossRef entity) {
        g0_2.f(entity, "entity");
        return new NestedPhraseCrossRefRequest(entity.getParentId(), entity.getChildId());
    }

    public final NestedPhraseCrossRef convertRequestToEntity(NestedPhraseCrossRefRequest request) {
        g0_2.f(request, "request");
        return new NestedPhraseCrossRef(request.parentId, request.childId);
    }
}
