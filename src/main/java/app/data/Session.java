package app.data;

public class Session {
}
