package app.model3;

public class Medication2 {
}
