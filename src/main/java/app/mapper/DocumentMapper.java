/*
 * Maps TextFields to a Referral: the title, the code from the subtitle and the kind parsed from
 * the caption. toDto builds TextFields from four loose strings.
 */
package app.mapper;

import app.model.TextFields;
import app.model3.Referral;

public class DocumentMapper {

    public Referral toModel(final TextFields dto) {
        final Referral entry = new Referral();
        entry.setTitle(dto.getTitle());
        entry.setCode(dto.getSubtitle());
        entry.setKind(Referral.ItemKind.fromName(dto.getCaption()));

        return entry;
    }

    public TextFields toDto(final String title, final String subtitle, final String iconName, final String imageUrl) {
        final TextFields dto = new TextFields();
        dto.setTitle(title);
        dto.setSubtitle(subtitle);
        dto.setHeading(iconName);
        // Caption is the field toModel parses the referral kind from.
        dto.setCaption(imageUrl);

        return dto;
    }

}
