/*
 * Marks whether an entry was made by hand or by artificial intelligence, with a convenience test
 * for the latter.
 */
package app.model3;

public enum EntryMode {

    MANUAL, ARTIFICIAL_INTELLIGENCE;

    public boolean isArtificialIntelligence() {
        return this == ARTIFICIAL_INTELLIGENCE;
    }

}
