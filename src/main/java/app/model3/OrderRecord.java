package app.model3;

public class OrderRecord {
}
