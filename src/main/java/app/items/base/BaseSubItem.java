package app.items.base;

public class BaseSubItem {
}
