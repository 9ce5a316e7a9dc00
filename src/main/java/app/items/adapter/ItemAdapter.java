package app.items.adapter;

import java.util.List;

public class ItemAdapter {
    private List array;

    public ItemAdapter(List array) {
        this.array = array;
    }
}
