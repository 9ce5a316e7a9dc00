package app.upload;

import java.util.function.Function;

import app.templates.Template;

/**
 * Gives the id of a selected template, the value the template request sends.
 */
public class UploadItemMapper implements Function<Template, Integer> {
    @Override
    public Integer apply(Template template) {
        return template.getId();
    }
}
