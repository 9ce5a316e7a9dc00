/*
 * Mutable holder for a contact's name, phone, email and postal address parts; only the email can
 * be read back through this class.
 */
package app.model3;

public class ContactInfo
{
  private String name;
  private String phone;
  private String zip;
  private String email;
  private String city;
  private String street;

  public String getEmail()
  {
    return email;
  }

  public void setName(String name)
  {
    this.name = name;
  }

  public void setPhone(String phone)
  {
    this.phone = phone;
  }

  public void setZip(String zip)
  {
    this.zip = zip;
  }

  public void setEmail(String email)
  {
    this.email = email;
  }

  public void setCity(String city)
  {
    this.city = city;
  }

  public void setStreet(String street)
  {
    this.street = street;
  }
}
