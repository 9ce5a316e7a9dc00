package app.model2;

public class BookRecord {
    /**
     * Public with a getter but no setter, so callers assign index directly. It is 0 until set.
     */
    public int index;
    /**
     * Held as plain text. Nothing in this class checks its length or format.
     */
    private String isbn;
    private String headline;
    private String subtitle;
    private String author;
    private String publisher;
    /**
     * Stays false until setPublished(true) is called.
     */
    private boolean published;

    /**
     * Returns the headline.
     *
     * @return the headline
     */
    public String getHeadline() {
        return headline;
    }

    /**
     * Returns the subtitle.
     *
     * @return the subtitle
     */
    public String getSubtitle() {
        return subtitle;
    }

    /**
     * Returns the author.
     *
     * @return the author
     */
    public String getAuthor() {
        return author;
    }

    /**
     * Returns the isbn.
     *
     * @return the isbn
     */
    public String getIsbn() {
        return isbn;
    }

    /**
     * Returns the publisher.
     *
     * @return the publisher
     */
    public String getPublisher() {
        return publisher;
    }

    /**
     * Returns the index.
     *
     * @return the index
     */
    public int getIndex() {
        return index;
    }

    /**
     * Returns the published.
     *
     * @return the published
     */
    public boolean isPublished() {
        return published;
    }

    /**
     * Sets the headline.
     *
     * @param headline the headline
     */
    public void setHeadline(String headline) {
        this.headline = headline;
    }

    /**
     * Sets the subtitle.
     *
     * @param subtitle the subtitle
     */
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    /**
     * Sets the author.
     *
     * @param author the author
     */
    public void setAuthor(String author) {
        this.author = author;
    }

    /**
     * Sets the published.
     *
     * @param published the published
     */
    public void setPublished(boolean published) {
        this.published = published;
    }

    /**
     * Sets the isbn.
     *
     * @param isbn the isbn
     */
    public void setIsbn(String isbn) {
        this.isbn = isbn;
    }

    /**
     * Sets the publisher.
     *
     * @param publisher the publisher
     */
    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }

}
