package app.model3;

public class EpisodeLink extends ReferenceKey {
    public EpisodeLink(String first, String second, String third) {
        super(first, second, third);
    }
}
