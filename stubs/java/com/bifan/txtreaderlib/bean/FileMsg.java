// Stand-in for the TxtReader library's FileMsg: the loaded file's name and path.
package com.bifan.txtreaderlib.bean;

public class FileMsg {
    public String FileName;
    public String FilePath;
}
