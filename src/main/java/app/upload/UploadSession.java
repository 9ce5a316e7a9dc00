package app.upload;

/**
 * The template and indicator codes under which an image and its description are uploaded.
 */
public class UploadSession {
    private final String templateCode;
    private final String imageCode;
    private final String descriptionCode;

    public UploadSession(String templateCode, String imageCode, String descriptionCode) {
        this.templateCode = templateCode;
        this.imageCode = imageCode;
        this.descriptionCode = descriptionCode;
    }

    public String getTemplateCode() {
        return templateCode;
    }

    public String getImageCode() {
        return imageCode;
    }

    public String getDescriptionCode() {
        return descriptionCode;
    }

    public String getFieldName() {
        return imageCode;
    }
}
