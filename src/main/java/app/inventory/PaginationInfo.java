package app.inventory;

public class PaginationInfo {
    private int elementsPage;
    private int pages;

    public void setElementsPage(int elementsPage) {
        this.elementsPage = elementsPage;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public int getPages() {
        return pages;
    }

    public int getElementsPage() {
        return elementsPage;
    }

    /**
     * Its name goes into the request path.
     */
    public enum DataType {
        ARTICLE, BARCODE, LOT, REFERENCE, SUPPLIER
    }
}
