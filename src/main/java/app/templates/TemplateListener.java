package app.templates;

public interface TemplateListener {
    void onTemplateSelected(Template template);

    void onDigestSelected(Digest digest);
}
