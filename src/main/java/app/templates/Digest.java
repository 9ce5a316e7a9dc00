package app.templates;

/**
 * A row of a template: one of its kits (Detail) or one of its articles (Stat).
 */
public interface Digest {
    String getTitle();

    double getAmount();
}
