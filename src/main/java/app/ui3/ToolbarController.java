/*
 * Configures a custom toolbar used as the activity's support action bar: its title, subtitle,
 * icon, colours and a two-state end icon on the title. attachToolbar must be called first, since
 * it looks up the title, subtitle and icon views that the other methods use. The toggled field and
 * the end drawable change together: ic_end_drawable_2 goes with toggled false and ic_end_drawable
 * with toggled true.
 */
package app.ui3;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.android.AndroidEnvironment;

import app.util3.ColorUtils;
import com.zenvemex.iycp.R;

public final class ToolbarController {
    private final AppCompatActivity activity;
    private ImageView iconView;
    private final AndroidEnvironment resources;
    private TextView subtitleView;
    private Toolbar toolbar;
    private boolean toggled;
    private TextView titleView;

    public ToolbarController(Context context, AndroidEnvironment androidEnvironment) {
        this.activity = (AppCompatActivity) context;
        this.resources = androidEnvironment;
    }

    private void setEndDrawable(Drawable drawable) {
        // The drawable goes in the end slot only, at its intrinsic size, and the start, top and
        // bottom slots are cleared.
        this.titleView.setCompoundDrawablesWithIntrinsicBounds((Drawable) null, (Drawable) null, drawable, (Drawable) null);
    }

    private void onTitleClick(View.OnClickListener onClickListener, View view) {
        // From the reset state toggled is false, so the first click shows ic_end_drawable and sets
        // it true; the second shows ic_end_drawable_2 and sets it false. The icon changes before
        // the caller's listener runs.
        if (this.toggled) {
            setEndDrawable(this.resources.getDrawable(R.drawable.ic_end_drawable_2));
        } else {
            setEndDrawable(this.resources.getDrawable(R.drawable.ic_end_drawable));
        }
        this.toggled = !this.toggled;
        onClickListener.onClick(view);
    }

    public void setEndIconListener(final View.OnClickListener onClickListener) {
        this.toggled = false;
        setEndDrawable(this.resources.getDrawable(R.drawable.ic_end_drawable_2));
        this.titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ToolbarController.this.onTitleClick(onClickListener, view);
            }
        });
    }

    public void setColors(int i, int i2) {
        applyColors(i, i2, true);
    }

    /**
     * i is the bar colour, applied to the action bar and the system bars, and i2 the text colour.
     * When z is true, the home icon is tinted with i2 and up display is enabled through
     * setHomeIcon.
     */
    public void applyColors(int i, int i2, boolean z) {
        this.titleView.setTextColor(i2);
        TextView textView = this.subtitleView;
        // The subtitle view may be absent from the layout, so it is checked here and in
        // setSubtitle, unlike the title.
        if (textView != null) {
            textView.setTextColor(i2);
        }
        if (z) {
            ActionBarHelper.setHomeIcon(this.activity, ColorUtils.getDrawableTinted(this.resources, R.drawable.ic_action_bar_helper, i2));
        }
        ColorUtils.setActionBarColor(this.activity, i);
        ColorUtils.setStatusAndNavigationBarColor(this.activity, i);
    }

    public void hideHomeButton() {
        ActionBarHelper.setHomeUpEnabled(this.activity, false);
    }

    public void resetEndIcon() {
        this.toggled = false;
        setEndDrawable(this.resources.getDrawable(R.drawable.ic_end_drawable_2));
    }

    public void updateVisibility() {
        // Shown in portrait and removed from the layout in any other orientation.
        this.toolbar.setVisibility(this.resources.isPortrait() ? View.VISIBLE : View.GONE);
    }

    public void setIconResource(int i) {
        this.iconView.setImageResource(i);
    }

    public void attachToolbar(Toolbar toolbar) {
        this.activity.setSupportActionBar(toolbar);
        this.toolbar = toolbar;
        this.titleView = (TextView) toolbar.findViewById(R.id.title_12);
        this.subtitleView = (TextView) toolbar.findViewById(R.id.subtitle_view);
        this.iconView = (ImageView) toolbar.findViewById(R.id.icon_view_3);
        // The selected state lets a marquee-ellipsized title scroll.
        this.titleView.setSelected(true);
        ActionBar supportActionBar = this.activity.getSupportActionBar();
        if (supportActionBar != null) {
            // Blanks the action bar's own title; visible title text goes through setTitle into the
            // title view.
            supportActionBar.setTitle("");
        }
    }

    public void setSubtitle(String str) {
        TextView textView = this.subtitleView;
        if (textView != null) {
            textView.setVisibility(View.VISIBLE);
            // Set apart from the title it follows in the toolbar's row.
            textView.setPaddingRelative(this.resources.dpToPx(8), 0, 0, 0);
            this.subtitleView.setText(str);
        }
    }

    public void setTitle(String str) {
        this.titleView.setText(str);
    }
}
