// Stand-in for the TxtReader library's IPageChangeListener: told the reading progress (0-1) when the page changes.
package com.bifan.txtreaderlib.interfaces;

public interface IPageChangeListener {
    void onCurrentPage(float progress);
}
