package app.records;

public class Contact {
}
