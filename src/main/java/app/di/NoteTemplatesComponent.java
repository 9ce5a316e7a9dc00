package app.di;

import com.zenvemex.iycp.presentation.new_note.view.NoteTemplatesActivity;

public interface NoteTemplatesComponent {
    void inject(NoteTemplatesActivity activity);
}
