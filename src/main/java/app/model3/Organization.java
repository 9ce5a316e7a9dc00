package app.model3;

public class Organization {
    private boolean myOrganization;
    private String id;
    private String name;

    public void setMyOrganization(boolean myOrganization) {
        this.myOrganization = myOrganization;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
