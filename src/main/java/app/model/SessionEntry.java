package app.model;

public class SessionEntry {
}
