// Stand-in for the sticky-headers library's marker: an item that is a header row.
package com.yuyang.stickyheaders;

public interface StickyHeader {
}
