/*
 * Wraps note text in a NoteDto, using one id as both title and subject, and reads the text back.
 */
package app.mapper;

import app.model.NoteDto;

public class NoteMapper {

    public String extractText(final NoteDto dto) {
        return dto.getText();
    }

    public NoteDto toNote(final String id, final String text) {
        final NoteDto dto = new NoteDto();
        dto.setTitle(id);
        dto.setSubject(id);
        dto.setText(text);

        return dto;
    }

}
