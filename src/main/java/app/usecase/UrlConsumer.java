/*
 * Adapts a FeedTask to Consumer so each listed URL is fetched into that task; every element must
 * be a URL.
 */
package app.usecase;

import java.net.URL;
import java.util.function.Consumer;

public final class UrlConsumer implements Consumer
{
    public UrlConsumer(BlogFeedReader.FeedTask task)
    {
        this.task = task;
    }

    @Override
    public final void accept(Object obj)
    {
        BlogFeedReader.FeedTask.fetchFeed(task, (URL)obj);
    }
    public final BlogFeedReader.FeedTask task;
}
