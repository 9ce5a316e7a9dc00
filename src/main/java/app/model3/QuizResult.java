package app.model3;

public class QuizResult {
}
