package app.model3;

/**
 * A transfer center the center search answers: the screen's center choice, so its id, name and
 * own-organization flag are the choice's decision, comment and selected flag.
 */
public class Organization extends InterceptorFactory {
    public Organization() {
        super(null, null, false);
    }

    public void setMyOrganization(boolean myOrganization) {
        this.falseArg = myOrganization;
    }

    public void setId(String id) {
        this.arg0 = id;
    }

    public void setName(String name) {
        this.input = name;
    }

    /** The row text of the center suggestions. */
    @Override
    public String toString() {
        return input;
    }
}
