package com.zenvemex.iycp.presentation.demo_news.view;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.android.ActivityNavigatorImpl;
import app.android.Launches;
import app.ui2.Navigator;
import app.usecase.AppObjects;
import app.usecase.BlogFeedReader;

import com.zenvemex.iycp.R;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import keystore.AndroidKeyStoreStandIn;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The news the demo sign-in opens, and the detail of a chosen item. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    @Rule
    public final TestRule backgroundTasks = AppObjects.awaitingBackgroundTasks();

    private static final String FEED = "<rss><channel><title>Blog de salud</title>"
            + "<item><title>Vacunas</title><description>&lt;img src=\"a.jpg\" /&gt;&lt;p&gt;Campaña de otoño&lt;/p&gt;</description>"
            + "<pubDate>Mon, 05 Feb 2024 10:00:00 +0100</pubDate></item>"
            + "<item><title>Urgencias</title><description>&lt;p&gt;Nuevo horario&lt;/p&gt;</description>"
            + "<pubDate>Tue, 06 Feb 2024 09:30:00 +0100</pubDate></item></channel></rss>";

    @BeforeClass
    public static void installDeviceKeyStore() {
        AndroidKeyStoreStandIn.install();
    }

    @Test
    public void aFeedItemOpensItsDetail() throws Exception {
        ComponentActivity signIn = Launches.host();
        new ActivityNavigatorImpl(signIn, new Navigator(signIn)).openNews();
        NewsActivity news = Robolectric.buildActivity(NewsActivity.class, Launches.nextDelivered(signIn)).setup().get();
        // No feed is reachable from here (its addresses name no host): the load ends with no items
        // and shows the sign button.
        View signButton = news.findViewById(R.id.floating_button);
        for (int wait = 0; wait < 4 && signButton.getVisibility() != View.VISIBLE; wait++) {
            AppObjects.idleUntil(() -> signButton.getVisibility() == View.VISIBLE);
        }
        assertEquals(View.VISIBLE, signButton.getVisibility());
        RecyclerView list = news.findViewById(R.id.recycler_list_3);
        assertEquals(0, list.getAdapter().getItemCount());

        news.onItemsLoaded(AppObjects.<BlogFeedReader>get("blogFeedReader")
                .parseFeed(new ByteArrayInputStream(FEED.getBytes(StandardCharsets.UTF_8))));
        AppObjects.laidOut(list);
        assertEquals(2, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, Launches.nextDelivered(news)).setup().get();

        assertEquals("Blog de salud - 06/02/2024", ((TextView) detail.findViewById(R.id.title_text_6)).getText().toString());
        assertEquals("Urgencias", ((TextView) detail.findViewById(R.id.badge_text)).getText().toString());
    }
}
