/*
 * Bundles a Worker, a list of items, a list of centers and a Builder. The Builder holds its own
 * items list and a FormField, plus a Selection of department and search filter that it creates
 * lazily. getWorker and getSession return the same worker, getAccounts returns centers, and
 * setBuilder and setDetail write the same builder field. Inside Builder, several names also share
 * fields, so changing one through any alias changes them all.
 */
package app.model3;

import java.util.List;

public final class TaskPlan {
    private Worker worker;
    private List items;
    /**
     * Assigned by either setBuilder or setDetail, and null until one of them is called.
     */
    private Builder builder;
    private List centers;

    public TaskPlan() {
    }

    public List getItems() {
        return items;
    }

    public Builder getBuilder() {
        return builder;
    }

    public Worker getWorker() {
        return worker;
    }

    public void setItems(List items) {
        this.items = items;
    }

    public void setBuilder(Builder selDpt) {
        this.builder = selDpt;
    }


    public void setWorker(Worker w) {
        this.worker = w;
    }

    /**
     * Created only by Builder.ensureSelection, so it is absent until a department or search filter
     * has been set.
     */
    static class Selection {
        private Department department;
        private SearchFilter searchFilter;

        Department getDepartment() {
            return department;
        }

        SearchFilter getSearchFilter() {
            return searchFilter;
        }

        void setDepartment(Department value) {
            department = value;
        }

        void setSearchFilter(SearchFilter value) {
            searchFilter = value;
        }
    }

    public static class Builder {
        private List items;
        private Selection selection;
        private FormField field;

        public Builder() {
        }

        public List getItems() {
            return items;
        }

        /**
         * Returns null instead of throwing when no Selection has been created yet.
         */
        public Department getDepartment() {
            return selection != null ? selection.getDepartment() : null;
        }

        public SearchFilter getSearchFilter() {
            return selection != null ? selection.getSearchFilter() : null;
        }

        public FormField getField() {
            return field;
        }


        public void setItems(List items) {
            this.items = items;
        }


        /**
         * Creates the Selection only once. For example, calling setDepartment and then
         * setSearchFilter fills both values into the same Selection, and neither call clears the
         * other.
         */
        private void ensureSelection() {
            if (selection == null)
                selection = new Selection();
        }


        public void setDepartment(Department department) {
            ensureSelection();
            selection.setDepartment(department);
        }

        public void setSearchFilter(SearchFilter sortBy) {
            ensureSelection();
            selection.setSearchFilter(sortBy);
        }

        public void setField(FormField field) {
            this.field = field;
        }
        /**
         * getTasks and getItems return the same list, which setItems and setEntries both replace.
         */
        public List getTasks() {
            return items;
        }

        /**
         * getRecord, getAccount and getField all return the single field that setField and setForm
         * write.
         */
        public FormField getRecord() {
            return field;
        }

        public SearchFilter getFilter() {
            return getSearchFilter();
        }

        public FormField getAccount() {
            return field;
        }

        public void setForm(FormField form) {
            this.field = form;
        }

        public void setEntries(List entries) {
            this.items = entries;
        }

        /**
         * Routes to setSearchFilter, so getFilter and getSearchFilter return this value.
         */
        public void setAttachment(SearchFilter attachment) {
            setSearchFilter(attachment);
        }
    }

    public Worker getSession() {
        return worker;
    }

    public List getAccounts() {
        return centers;
    }

    public void setCenters(List centers) {
        this.centers = centers;
    }

    public void setDetail(TaskPlan.Builder detail) {
        this.builder = detail;
    }
}
