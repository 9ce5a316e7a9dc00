/*
 * Declares two accessors that each return an ItemSource, one of them taking a boolean.
 */
package app.items;

import app.sources.ItemSource;

public interface ItemProvider
{
    ItemSource getId();
    
    ItemSource loadItem(final boolean p0);
}
