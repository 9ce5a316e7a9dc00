package app.model3;

public class NoteType {
    private String id;
    private String typeNote;

    public void setId(String id) {
        this.id = id;
    }

    public void setTypeNote(String typeNote) {
        this.typeNote = typeNote;
    }
}
