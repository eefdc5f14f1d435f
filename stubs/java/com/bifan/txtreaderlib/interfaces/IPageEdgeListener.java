// Stand-in for the TxtReader library's IPageEdgeListener: told when the first or last page is shown.
package com.bifan.txtreaderlib.interfaces;

public interface IPageEdgeListener {
    void onCurrentFirstPage();

    void onCurrentLastPage();
}
