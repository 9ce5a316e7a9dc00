/*
 * Downloads a fixed list of RSS feeds on a TaskExecutor, parses each into FeedItem records with an
 * XmlPullParser, and hands the merged list, newest first, to a ResultCallback. load queues a
 * FeedTask whose getName walks the URL list through UrlConsumer and appends each feed's items,
 * then sorts them and pulls an image path out of each description; getTitle delivers the list
 * afterward. Parsing descends from parseFeed to readItems, readItem, readTextTag and readText, and
 * each leaves the parser on the end tag of what it consumed so the caller's loop resumes in the
 * right place. A feed that cannot be opened or parsed adds no items instead of failing the task.
 */
package app.usecase;

import android.util.Xml;

import app.attempts.AttemptCounter;
import records.FeedItem;
import app.util2.CalendarUtils;
import app.util2.DateFormatPattern;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;
import com.zenvemex.iycp.domain.model.DataSourceException;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class BlogFeedReader
{
    /**
     * Matched case-sensitively in readItems but case-insensitively in readItem.
     */
    private final String titleTag = "title";
    private final TaskExecutor executor;
    /**
     * Feeds are fetched in this order, and the stable sort keeps that order among items with equal
     * dates.
     */
    private final List urls;

    BlogFeedReader(TaskExecutor executor)
    {
        this.executor = executor;

        urls = new ArrayList<>();
        // A malformed entry stops the remaining adds, so only the URLs added before it are kept.
        try
        {
            urls.add(new URL("https://www.health-blog.example/client/cm/blogs/rss/rss?locale=es_ES&rssContent=144123"));
            urls.add(new URL("https://www.health-blog.example/client/cm/blogs/rss/rss?locale=es_ES&rssContent=125527"));
            urls.add(new URL("https://www.health-blog.example/client/cm/blogs/rss/rss?locale=es_ES&rssContent=127864"));
            urls.add(new URL("https://www.health-blog.example/client/cm/blogs/rss/rss?locale=es_ES&rssContent=120904"));
        }
        catch (MalformedURLException exception)
        {
            exception.printStackTrace();
        }
    }

    /**
     * Returns null instead of throwing when the connection fails; parseFeed turns null into an
     * empty list, so one unreachable feed contributes nothing.
     */
    private InputStream openStream(URL entry)
    {
        InputStream inputStream;
        try
        {
            URLConnection connection = entry.openConnection();
            inputStream = connection.getInputStream();
        }
        catch (IOException exception)
        {
            inputStream = null;
        }
        return inputStream;
    }

    // Reads the text content of the given tag.
    private String readTextTag(XmlPullParser parser, String tag) throws IOException, XmlPullParserException
    {
        // The parser must be on the opening tag on entry, and it is left on the matching closing
        // tag so the caller's loop continues after this element.
        parser.require(XmlPullParser.START_TAG, null, tag);
        String title = readText(parser);
        parser.require(XmlPullParser.END_TAG, null, tag);
        return title;
    }

    // Parses the contents of an item. If it encounters a title, description or pubDate tag, hands them
    // off to their respective read methods for processing. Otherwise, skips the tag.
    private FeedItem readItem(XmlPullParser parser, String blogName) throws DataSourceException, IOException, XmlPullParserException
    {
        FeedItem record = new FeedItem();

        // Each item carries the feed-level name found by readItems, stored through setSummary.
        record.setSummary(blogName);

        // Stops on the item's own END_TAG, because every nested element is consumed completely by
        // the branches below; text and whitespace events are skipped.
        while (parser.next() != XmlPullParser.END_TAG)
        {
            if (parser.getEventType() != XmlPullParser.START_TAG)
            {
                continue;
            }

            String name = parser.getName();

            if (name.equalsIgnoreCase(titleTag))
            {
                record.setLabel(readTextTag(parser, titleTag));
            }
            else if (name.equalsIgnoreCase("description"))
            {
                String description = readTextTag(parser, "description");
                // The description is stored through setTitle, and applyImage later reads it back
                // with getTitle.
                record.setTitle(description);
            }
            else if (name.equalsIgnoreCase("pubDate"))
            {
                String pubDate = readTextTag(parser, "pubDate");
                // Keeps the text after the first comma up to the first '+' or, failing that, the
                // last space, trimmed, dropping the weekday and the zone.
                String dateTime = pubDate.substring(pubDate.indexOf(',') + 1).trim();
                // Worked shape: "Ddd, DD Mon YYYY hh:mm:ss +hhmm" becomes "DD Mon YYYY hh:mm:ss";
                // with a named zone or a '-' offset, the cut falls at the last space instead.
                int zoneStart = dateTime.indexOf('+');
                if (zoneStart == -1)
                    zoneStart = dateTime.lastIndexOf(' ');
                pubDate = dateTime.substring(0, zoneStart == -1 ? dateTime.length() : zoneStart).trim();
                record.setDate(CalendarUtils.parseCalendar(DateFormatPattern.RSS_DATE_TIME, pubDate));
            }
            else
            {
                // Skip tags we aren't interested in, including their child elements
                int depth = 1;
                // Depth counts open elements from the skipped tag: for <x><y/></x>, START y takes
                // it to 2, END y to 1, and END x to 0, which ends the loop right after x.
                while (depth != 0)
                {
                    int event = parser.next();
                    if (event == XmlPullParser.END_TAG)
                        depth--;
                    else if (event == XmlPullParser.START_TAG)
                        depth++;
                }
            }
        }

        return record;
    }

    // Decodes a feed and returns a list of its items.
    private ArrayList readItems(XmlPullParser parser) throws DataSourceException, IOException, XmlPullParserException
    {
        ArrayList items = new ArrayList<>();
        // Items that appear before any top-level title get an empty name.
        String blogName = "";

        while (parser.next() != XmlPullParser.END_DOCUMENT)
        {
            if (parser.getEventType() != XmlPullParser.START_TAG)
            {
                continue;
            }

            String name = parser.getName();
            // Only titles outside items reach this test, because readItem consumes an item's own
            // title; the last one seen before an item names that item.
            if (name.equals(titleTag))
            {
                blogName = readTextTag(parser, titleTag);
            }

            if (name.equals("item"))
            {
                items.add(readItem(parser, blogName));
            }
        }

        return items;
    }

    // Extracts text values.
    private String readText(XmlPullParser parser) throws IOException, XmlPullParserException
    {
        // For an empty element the next event is END_TAG rather than TEXT, so the parser stays on
        // the end tag and readTextTag's END_TAG check still passes.
        String result = "";
        if (parser.next() == XmlPullParser.TEXT)
        {
            result = parser.getText();
            // Moves from the text to the closing tag.
            parser.nextTag();
        }
        return result;
    }

    public void load(ResultCallback callback)
    {
        executor.execute(new FeedTask(callback));
    }

    public ArrayList parseFeed(InputStream stream)
    {
        if (stream == null)
        {
            return new ArrayList<>();
        }
        try
        {
            XmlPullParser xmlPullParser = Xml.newPullParser();
            // With namespaces off, prefixed elements keep their prefix in getName, so they match
            // none of readItem's names and are skipped.
            xmlPullParser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            xmlPullParser.setInput(stream, "UTF-8");
            // Positions the parser on the root element before readItems begins scanning.
            xmlPullParser.nextTag();
            return readItems(xmlPullParser);
        }
        catch (XmlPullParserException|IOException|DataSourceException exception)
        {
            // Any failure discards everything parsed from this stream, including items read before
            // the error.
            return new ArrayList<>();
        }
        finally
        {
            // Ensures stream is closed
            try
            {
                // Runs on both the success path and the failure path.
                stream.close();
            }
            catch (IOException exception)
            {
                // Do nothing
            }
        }
    }

    /**
     * getName fills items and getTitle hands them to the callback, so getTitle depends on getName
     * having run first.
     */
    class FeedTask implements TaskExecutor.Task
    {
        private final ResultCallback callback;

        private ArrayList items;

        private FeedTask(ResultCallback callback)
        {
            this.callback = callback;
        }

        public static void fetchFeed(FeedTask task, URL url)
        {
            task.readFeed(url);
        }

        @Override
        public void getTitle()
        {
            callback.onSuccess(items);
        }

        @Override
        public void onError(DataSourceException error)
        {
            callback.onError(error.getSourceError());
        }

        @Override
        public void getName()
        {
            items = new ArrayList<>();

            urls.forEach(new UrlConsumer(this));

            // Stream sorting is stable here, so items with equal dates keep their fetch and
            // document order.
            items = (ArrayList)items
                    .stream()
                    .sorted((entry1, entry2) -> compareByDate((FeedItem)entry1, (FeedItem)entry2))
                    .collect(Collectors.toList());

            items.forEach(event -> applyImage((FeedItem)event));
        }

        @Override
        public AttemptCounter getSummary()
        {
            return LoadingIndicatorFactory.create(this);
        }

        private void readFeed(URL url)
        {
            items.addAll(parseFeed(openStream(url)));
        }

        private static int compareByDate(FeedItem entry1, FeedItem entry2)
        {
            // The arguments are swapped to give descending order: a later date on entry1 makes the
            // result negative and puts entry1 first.
            return entry2.getDate().compareTo(entry1.getDate());
        }

        /**
         * Stores the first quoted value of the first img tag, minus any query: from description
         * `<img src="pic.jpg?w=1" />` it takes `pic.jpg?w=1` between the quote and "/>", cuts at
         * the next quote, then at '?', giving pic.jpg.
         */
        static void applyImage(FeedItem entry)
        {
            String description = entry.getTitle();
            if (description == null || description.indexOf("<img") == -1)
                return;
            description = description.substring(description.indexOf("<img") + 1);
            int start = description.indexOf("\"") + 1;
            int end = description.indexOf("/>");
            // start is 0 when no quote follows the tag name, and end before start means the tag
            // closes before any quoted value.
            if (start == 0 || end < start)
                return;
            description = description.substring(start, end);
            if (description.indexOf("\"") == -1)
                return;
            description = description.substring(0, description.indexOf("\""));
            if (description.indexOf('?') != -1)
                description = description.substring(0, description.indexOf('?'));
            entry.setAuthor(description);
        }
    }
}
