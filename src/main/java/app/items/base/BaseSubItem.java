package app.items.base;

public abstract class BaseSubItem extends BaseItem {
}
