/*
 * Holds one contact's name, alias, email, phone, address, postal code and a byte level. It is
 * filled either by setters or by the all-fields constructor, with no checks or defaults, so unset
 * strings stay null and level stays 0.
 */
package app.model;

public class ContactInfo {

    private byte level;

    private String name;
    private String alias;
    private String email;
    private String phone;
    private String address;
    private String zip;

    public ContactInfo() {
    }

    public String getAlias() {
        return alias;
    }

    public String getEmail() {
        return email;
    }

    public byte getLevel() {
        return level;
    }

    public String getPhone() {
        return phone;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getZip() {
        return zip;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setLevel(byte level) {
        this.level = level;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    /**
     * Alias comes before name in the parameter list even though name is assigned first, so callers
     * must pass alias as the first argument and level as the last.
     */
    public ContactInfo(String alias, String name, String email, String phone, String address, String zip, byte level) {
        this.name = name;
        this.alias = alias;
        this.email = email;
        this.phone = phone;
        this.address = address;
        this.zip = zip;
        this.level = level;
    }
}
