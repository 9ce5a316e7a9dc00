/*
 * Mutable holder of a user's session token, username, phone, email and active flag. Each field is
 * set independently through setters. A new instance has null strings and active set to false until
 * filled.
 */
package app.model3;

public class LoginInfo {

    private String token;
    private String username;
    private boolean active;
    private String phone;
    private String email;

    public String getUsername() {
        return username;
    }

    public String getToken() {
        return token;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
