package app.items;

import app.items.base.BaseItem;

/**
 * A row of the section under its header row.
 */
public abstract class SectionItem extends BaseItem {
    private BaseItem header;

    public SectionItem(BaseItem header) {
        this.header = header;
    }

    public BaseItem getHeader() {
        return header;
    }

    public void setHeader(BaseItem header) {
        this.header = header;
    }
}
