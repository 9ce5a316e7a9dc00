package app.model;

import java.util.Date;
import java.util.GregorianCalendar;

public class PersonInfo implements java.io.Serializable {
    private String name;
    private Date birthDate;
    private String address;
    private String note;
    private GregorianCalendar date;
    private String email;
    private int id;
    private String articles;
    private String surname;

    public String getAddress() {
        return address;
    }

    public String getArticles() {
        return articles;
    }

    public Date getBirthDate() {
        return birthDate;
    }

    public GregorianCalendar getDate() {
        return date;
    }

    public String getEmail() {
        return email;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNote() {
        return note;
    }

    public String getSurname() {
        return surname;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }
}
