package app.model3;

/**
 * A permission as the doctor mapper and the parcel make it: id, name, abbreviation and external
 * id, which getId, getName, getPhone and getEmail also read.
 */
public class Contact {
    private String author;
    private String subject;
    private String code;
    private String category;

    public Contact(String author, String subject, String code, String category) {
        this.author = author;
        this.subject = subject;
        this.code = code;
        this.category = category;
    }

    public String getAuthor() {
        return author;
    }

    public String getCategory() {
        return category;
    }

    public String getCode() {
        return code;
    }

    public String getEmail() {
        return category;
    }

    public String getId() {
        return author;
    }

    public String getName() {
        return subject;
    }

    public String getPhone() {
        return code;
    }

    public String getSubject() {
        return subject;
    }

    /**
     * The id, which the upload sends as one of the doctor's service ids.
     */
    public String getValue() {
        return author;
    }
}
