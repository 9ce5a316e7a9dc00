package app.di;

import com.zenvemex.iycp.presentation.new_note.view.NewNoteActivity;

public interface NewNoteComponent {
    void inject(NewNoteActivity activity);
}
