/*
 * Thin pass-through to RemoteListRepository's id-based list lookup: the field, type and related
 * ids go unchanged to fetchListByIds, and its result or exception comes back unchanged.
 */
package app.repository;

import app.model3.FormField;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

public class ListQueryFacade {
    private final RemoteListRepository listRepository;

    public ListQueryFacade(RemoteListRepository listRepository) {
        this.listRepository = listRepository;
    }

    public List fetchListByIds(FormField field, String type, List relatedIds) throws DataSourceException {
        return this.listRepository.fetchListByIds(field, type, relatedIds);
    }
}
