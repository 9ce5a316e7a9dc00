/*
 * Stores mutable settings for a report: a title, included and excluded item lists, search text and
 * a JsonParams data source. It also defines two nested value holders: Comment holds an author and
 * a body, and RequiredFields holds three strings. All values are filled through setters.
 */
package app.model3;

import com.zenvemex.iycp.data.remote_data_source.JsonParams;

import java.util.List;

public class ReportFilter {

    private String title;

    /**
     * The included and excluded lists are stored as separate references, and nothing here checks
     * that they are disjoint.
     */
    private List includedItems;

    private List excludedItems;

    private String searchText;

    private JsonParams dataSource;

    public String getTitle() {
        return title;
    }

    public List getIncludedItems() {
        return includedItems;
    }

    public List getExcludedItems() {
        return excludedItems;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setIncludedItems(List includedItems) {
        this.includedItems = includedItems;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }


    /**
     * A static nested class, so instances can exist without a ReportFilter and hold no link to
     * one.
     */
    public static class Comment {

        private String author, body;

        public String getBody() {
            return body;
        }

        public void setBody(String body) {
            this.body = body;
        }

        public void setAuthor(String author) {
            this.author = author;
        }
    }

    /**
     * Three independent string fields.
     */
    public static class RequiredFields {

        private String first, second;

        private String third;

        public String getThird() {
            return third;
        }

        public String getSecond() {
            return second;
        }

        public void setThird(String third) {
            this.third = third;
        }

        public void setFirst(String first) {
            this.first = first;
        }

        public void setSecond(String second) {
            this.second = second;
        }
    }

    public void setDataSource(JsonParams dataSource) {
        this.dataSource = dataSource;
    }

    public void setExcludedItems(List excludedItems) {
        this.excludedItems = excludedItems;
    }
}
