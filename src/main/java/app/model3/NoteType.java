package app.model3;

/** A note type as the note-type list answers it: its id, and its name under "typeNote". */
public class NoteType extends JsonArrayWrapper {

    public void setTypeNote(String typeNote) {
        setName(typeNote);
    }
}
