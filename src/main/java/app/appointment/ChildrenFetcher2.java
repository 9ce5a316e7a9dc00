/*
 * Fetches the child items of a treatment item straight from the repository on the calling thread,
 * unlike the task-based loaders. A DataSourceException reaches the caller directly.
 */
package app.appointment;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

import app.repository.PetitionListRepository;

public class ChildrenFetcher2 {
    private final PetitionListRepository repository;

    ChildrenFetcher2(PetitionListRepository repository) {
        this.repository = repository;
    }

    public List loadChildren(app.model3.TreatmentItem parent) throws DataSourceException {
        return repository.getItem(parent);
    }
}
