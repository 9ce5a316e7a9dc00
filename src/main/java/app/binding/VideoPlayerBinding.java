/*
 * Binds the video_player layout, a ConstraintLayout root with a VideoView and two included
 * sections bound through ProgressItemBinding and AppBarBinding. bind looks up section_block_view,
 * then meta_section_view, then video_view, and binds each section as soon as it is found. inflate
 * creates the tree and defers to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvemex.iycp.R;

public final class VideoPlayerBinding implements ViewBinding {
    private final ConstraintLayout root;
    public final ProgressItemBinding header;
    public final AppBarBinding loadingState;
    public final VideoView videoView;

    private VideoPlayerBinding(ConstraintLayout root, ProgressItemBinding header, AppBarBinding loadingState, VideoView videoView) {
        this.root = root;
        this.header = header;
        this.loadingState = loadingState;
        this.videoView = videoView;
    }

    public static VideoPlayerBinding bind(View view) {
        int id;
        // includedView is reused for both included sections. The header binding is built from the
        // first view before the variable is overwritten by the second lookup.
        View includedView;
        VideoView videoView;
        // If both sections are present but video_view is not, id holds video_view and the message
        // names it.
        if ((includedView = ViewBindings.findChildViewById(view, (id = R.id.section_block_view))) != null) {
            ProgressItemBinding header = ProgressItemBinding.bind(includedView);
            if ((includedView = ViewBindings.findChildViewById(view, (id = R.id.meta_section_view))) != null) {
                AppBarBinding loadingState = AppBarBinding.bind(includedView);
                if ((videoView = (VideoView) ViewBindings.findChildViewById(view, (id = R.id.video_view))) != null) {
                    return new VideoPlayerBinding((ConstraintLayout) view, header, loadingState, videoView);
                }
            }
        }
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    public static VideoPlayerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attaching with z true needs a non-null parent; otherwise the root is returned unattached
     * with params from parent.
     */
    public static VideoPlayerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean z) {
        View inflate = inflater.inflate(R.layout.video_player, parent, false);
        if (z) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
