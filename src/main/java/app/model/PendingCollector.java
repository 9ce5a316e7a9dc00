package app.model;

import java.util.List;

public class PendingCollector {
    private List rows;

    public PendingCollector(List rows) {
        this.rows = rows;
    }
}
