package app.model3;

public class Contact {
    private String author;
    private String subject;
    private String code;
    private String category;
    private String value;
    private String id;
    private String name;
    private String phone;
    private String email;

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
        return email;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getSubject() {
        return subject;
    }

    public String getValue() {
        return value;
    }
}
