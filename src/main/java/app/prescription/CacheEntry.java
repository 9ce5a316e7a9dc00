package app.prescription;

import app.model3.MedicalSection;
import app.model3.Petition;

import java.util.Date;

/**
 * A Petition read back from the local cache, with the owner and creation time stored beside it.
 */
public class CacheEntry extends Petition {
    private Date createdAt;
    private String owner;

    public void setId(String id) {
        setIdentifier(id);
    }

    public void setSection(MedicalSection section) {
        setType(section);
    }

    public void setEnabled(boolean enabled) {
        setActive(enabled);
    }

    public void setClosedDate(Date closedDate) {
        setClosingDate(closedDate);
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedDate(Date createdAt) {
        this.createdAt = createdAt;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }
}
