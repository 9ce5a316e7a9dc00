package app.envelope;

public class Payload {
}
