/*
 * Mutable draft holding a contact's author, subject, category and code, together with a note and a
 * tag. It is built either from a Contact, copying those four values, or empty.
 */
package app.model;

import app.model3.Contact;

public class ScribeDraft {

    private String code;
    private String tag;
    private String category;
    private String author;
    private String subject;
    private String note;

    /**
     * The contact must be non-null, since its getters are called directly. Note and tag are stored
     * as given, null included.
     */
    public ScribeDraft(Contact contact, String note, String tag) {
        this.author = contact.getAuthor();
        this.subject = contact.getSubject();
        this.category = contact.getCategory();
        this.code = contact.getCode();
        this.note = note;
        this.tag = tag;
    }

    /**
     * Every text field starts as an empty string except code, which stays null until setCode is
     * called.
     */
    public ScribeDraft() {
        this.author = "";
        this.subject = "";
        this.category = "";
        this.note = "";
        this.tag = "";
    }

    public String getCode() {
        return code;
    }

    public String getTag() {
        return tag;
    }

    public String getCategory() {
        return category;
    }

    public String getAuthor() {
        return author;
    }

    public String getSubject() {
        return subject;
    }

    public String getNote() {
        return note;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
