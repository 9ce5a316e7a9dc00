package app.entries;

import app.android.AndroidEnvironment;

import java.util.List;

public class ListItemAdapter {
    private List list;
    private AndroidEnvironment resources;

    public ListItemAdapter(List list, AndroidEnvironment resources) {
        this.list = list;
        this.resources = resources;
    }
}
