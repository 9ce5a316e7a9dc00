/*
 * Sync task that copies paged records from SyncRepository into the local store behind DaoAccessor.
 * run first asks fetchSleep for the page count and page size, then fetches each page with
 * fetchExercise. Without a date, every page goes to replaceRooms. With a date, each page's records
 * are mapped and sorted by BookAssigner into update and insert lists before they are written.
 * classify, reached through the static distribute, decides for each index whether a local or
 * remote record goes to the update list or the inactive list.
 */
package app.form.schedule;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.cache.DaoAccessor;
import app.gateway.SyncRepository;
import app.model2.BookRecord;
import app.model3.FormField;
import app.inventory.PaginationInfo;

import java.time.LocalDate;
import java.util.stream.Collectors;

import java.util.ArrayList;
import java.util.List;

public class ScheduleLoadTask implements SyncTask {

    private final FormField dataSource;
    private final String formCode;
    private final DaoAccessor view;
    private final SyncRepository repository;
    private final LocalDate date;

    public ScheduleLoadTask(FormField dataSource, String formCode, DaoAccessor view, SyncRepository repository, LocalDate date) {
        this.dataSource = dataSource;
        this.formCode = formCode;
        this.view = view;
        this.repository = repository;
        this.date = date;

    }

    @Override
    public void run() throws DataSourceException {
        PaginationInfo help = repository.fetchSleep(
                dataSource, formCode, PaginationInfo.DataType.SUPPLIER, date);
        // Holds the page count from getPages; pages run from 1 up to it inclusive, so a count of 0
        // fetches nothing.
        int totalElements = help.getPages();
        int perPage = help.getElementsPage();
        int pageIndex, pageSize;
        for (pageIndex = 1, pageSize = perPage; pageIndex <= totalElements; pageIndex++) {
            if (date == null) {
                // The second argument is true only for page 1.
                view.replaceRooms(repository.fetchExercise(
                        dataSource, pageIndex, pageIndex, pageSize, null), pageIndex == 1);
            } else {
                List roomsToUpdate = new ArrayList();
                List roomsToInsert = new ArrayList();
                List books = repository.fetchExercise(
                        dataSource, pageIndex, pageIndex, pageSize, date);
                List todoList = (List) books.stream()
                        .map(new BookMapper())
                        .collect(Collectors.toList());
                todoList.forEach(new BookAssigner(this, books,
                        roomsToUpdate, roomsToInsert));
                // Empty lists are skipped, so no store call is made for them.
                if (roomsToUpdate.size() > 0) {
                    view.replaceRooms(roomsToUpdate, false);
                }
                if (roomsToInsert.size() > 0) {
                    view.insertRooms(roomsToInsert);
                }
            }
        }
    }

    public static boolean matchesId(Integer index, BookRecord bookRowDto) {
        return hasId(index, bookRowDto);
    }

    public static void distribute(
            ScheduleLoadTask scheduleLoadTask,
            List bookRowDtos,
            List booksToUpdate,
            List remoteInactiveBooks,
            Integer index) {
        scheduleLoadTask.classify(bookRowDtos, booksToUpdate, remoteInactiveBooks, index);
    }

    private static boolean hasId(Integer id, BookRecord bRecord) {
        return bRecord.getIndex() == id.intValue();
    }

    /**
     * A local record found by index comes before the remote list: published records go to
     * remoteInactiveBooks and unpublished ones to booksToUpdate. Without a local record, the first
     * remote record matching the index is sorted the same way. When none matches, null is added to
     * remoteInactiveBooks.
     */
    private void classify(List remoteActiveBooks, List booksToUpdate, List remoteInactiveBooks, Integer index) {
        BookRecord chkListRecord = this.view.getRoomById(index);
        if (chkListRecord == null) {
            BookRecord remoteBook = (BookRecord) remoteActiveBooks.stream()
                    .filter(new BookMatcher(index))
                    .findFirst()
                    .orElse(null);

            if (remoteBook == null || remoteBook.isPublished()) {
                remoteInactiveBooks.add(remoteBook);
            } else {
                booksToUpdate.add(remoteBook);
            }
        } else if (chkListRecord.isPublished()) {
            remoteInactiveBooks.add(chkListRecord);
        } else {
            booksToUpdate.add(chkListRecord);
        }
    }
}
