package app.model;

public class NoteDto {
    private String title;
    private String id;
    private String body;

    public String getBody() {
        return body;
    }

    public String getId() {
        return id;
    }

    /**
     * A kept filter entry's text is its type, which NoteMapper.toNote writes as the id (and the
     * subject), the key of the row; the text it is given is the owner's key, kept as the body that
     * the DAO finds rows by.
     */
    public String getText() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSubject(String subject) {
        this.id = subject;
    }

    public void setText(String text) {
        this.body = text;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
