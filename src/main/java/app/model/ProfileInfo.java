/*
 * Mutable holder for one user's profile: name, contact, location, age, level, verification flag
 * and creation time, each with a plain getter and setter. nickname and avatarUrl start as empty
 * strings. The other strings start null, the numbers 0 and verified false, so code that reads
 * unset fields must handle null.
 */
package app.model;

/**
 * This class contains the profile information of a user
 */
public class ProfileInfo {

    private String firstName;
    private String lastName;
    private String email;
    private String phone;
    private boolean verified;
    /**
     * Kept as a raw long; nothing here converts it, so its unit is whatever the caller passes.
     */
    private long createdAt;

    private String city;
    private String country;
    private String zipCode;
    private String nickname = "";
    private int age;
    private int level;
    private String avatarUrl = "";

    public String getNickname() {
        return nickname;
    }

    public String getCity() {
        return city;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getCountry() {
        return country;
    }

    public String getPhone() {
        return phone;
    }

    public String getZipCode() {
        return zipCode;
    }

    public int getLevel() {
        return level;
    }

    public int getAge() {
        return age;
    }

    public String getEmail() {
        return email;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public boolean isVerified() {
        return verified;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * The value passed as admissionDate is stored unchanged as createdAt and read back by
     * getCreatedAt.
     */
    public void setCreatedAt(long admissionDate) {
        this.createdAt = admissionDate;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }
}
