package app.model3;

public interface ColoredLevel {
}
