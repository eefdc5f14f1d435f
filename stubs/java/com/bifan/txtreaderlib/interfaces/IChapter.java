// Stand-in for the TxtReader library's IChapter: a chapter of the loaded text.
package com.bifan.txtreaderlib.interfaces;

public interface IChapter {
    int getIndex();

    String getTitle();

    int getStartParagraphIndex();
}
