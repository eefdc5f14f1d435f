// Stand-in for the TxtReader library's TxtReaderContext: what the reader view has loaded (file, paragraphs).
package com.bifan.txtreaderlib.main;

import com.bifan.txtreaderlib.bean.FileMsg;

public class TxtReaderContext {
    FileMsg fileMsg;
    ParagraphData paragraphData;

    public FileMsg getFileMsg() {
        return fileMsg;
    }

    public ParagraphData getParagraphData() {
        return paragraphData;
    }

    public void Clear() {
        fileMsg = null;
        paragraphData = null;
    }
}
