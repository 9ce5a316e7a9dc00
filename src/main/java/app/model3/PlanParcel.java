/*
 * Carries a Worker through an Android Parcel. writeToParcel unpacks it into strings and wrapper
 * arrays, and CREATOR rebuilds it through the protected constructor. The round trip produces a
 * separate Worker instance, not the one originally wrapped. Each assignment must be an Item and
 * each permission a Contact, or writing fails with a ClassCastException.
 */
package app.model3;

import android.os.Parcel;
import android.os.Parcelable;
import app.util2.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Flattens a Worker into id, unit and role, followed by its assignments and permissions as arrays
 * of parcel wrappers.
 */
public class PlanParcel implements Parcelable {
    /**
     * Either the Worker passed in or the one rebuilt from a Parcel. getWorker and getValue both
     * return it.
     */
    private final Worker worker;

    public Worker getWorker() {
        return worker;
    }

    public PlanParcel(Worker w) {
        this.worker = w;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // worker must be non-null, since its getters are called without a check.
        dest.writeString(worker.getId());
        dest.writeString(worker.getUnit());
        dest.writeString(worker.getRole());
        // Starts as a zero-length array, so an empty assignment list, as judged by
        // CollectionUtils.isEmptyList, is written as an empty array and read back as an empty
        // list. For example, a worker with two assignments and no permissions writes arrays of
        // length 2 and 0 and reads back lists of the same sizes.
        AssignmentParcel[] itemsArray = new AssignmentParcel[0];
        if (!CollectionUtils.isEmptyList(worker.getAssignments())) {
            itemsArray = new AssignmentParcel[worker.getAssignments().size()];
            for (int i = 0; i < worker.getAssignments().size(); i++) {
                // The cast requires every assignment entry to be an Item. Each one is wrapped in
                // its own AssignmentParcel.
                Item item = (Item) worker.getAssignments().get(i);
                AssignmentParcel itemParcel = new AssignmentParcel(item);
                itemsArray[i] = itemParcel;
            }
        }
        dest.writeParcelableArray(itemsArray, 0);
        ContactParcel[] usersArray = new ContactParcel[0];
        if (!CollectionUtils.isEmptyList(worker.getPermissions())) {
            usersArray = new ContactParcel[worker.getPermissions().size()];
            for (int i = 0; i < worker.getPermissions().size(); i++) {
                // The same rule applies to permissions, which must be Contact instances wrapped in
                // ContactParcel.
                Contact contact = (Contact) worker.getPermissions().get(i);
                ContactParcel userParcel = new ContactParcel(contact);
                usersArray[i] = userParcel;
            }
        }
        dest.writeParcelableArray(usersArray, 0);
    }

    /**
     * Rebuilds a new Worker. Reads must match the write order exactly, and a null array yields an
     * empty list rather than null.
     */
    protected PlanParcel(Parcel in) {
        worker = new Worker();
        worker.setId(in.readString());
        worker.setUnit(in.readString());
        worker.setRole(in.readString());
        // The wrapper's class loader lets the Parcel instantiate AssignmentParcel. Each element is
        // then cast back to that type and unwrapped.
        Parcelable[] items = in.readParcelableArray(AssignmentParcel.class.getClassLoader());
        List readObjects = new ArrayList();
        if (items != null)
            for (Parcelable item : items) {
                AssignmentParcel itemParcel = (AssignmentParcel) item;
                Item readObject = itemParcel.getItem();
                readObjects.add(readObject);
            }
        // Always receives a fresh list, never null.
        worker.setAssignments(readObjects);
        Parcelable[] users = in.readParcelableArray(ContactParcel.class.getClassLoader());
        List userObjects = new ArrayList();
        if (users != null)
            for (Parcelable user : users) {
                ContactParcel userParcel = (ContactParcel) user;
                Contact readObject = userParcel.getContact();
                userObjects.add(readObject);
            }
        worker.setPermissions(userObjects);

    }

    public static final Parcelable.Creator<PlanParcel> CREATOR = new Parcelable.Creator<PlanParcel>() {
        @Override
        public PlanParcel createFromParcel(Parcel source) {
            return new PlanParcel(source);
        }

        @Override
        public PlanParcel[] newArray(int size) {
            return new PlanParcel[size];
        }
    };

    public Worker getValue() {
        return worker;
    }
}
