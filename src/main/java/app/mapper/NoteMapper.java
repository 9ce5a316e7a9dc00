package app.mapper;

import app.model.NoteDto;

public class NoteMapper {

    public String extractText(final NoteDto dto) {
        return dto.getId();
    }

    /**
     * The id fills both id and title; the text is the body, the key the DAO finds rows by.
     */
    public NoteDto toNote(final String id, final String text) {
        final NoteDto dto = new NoteDto();
        dto.setId(id);
        dto.setTitle(id);
        dto.setBody(text);

        return dto;
    }

}
