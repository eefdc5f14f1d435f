package com.obvovik.xxyw.widget.showtextview;

/**
 * Layout mode for an article, a section or a single word.
 */
public enum TextFormat {
    center,//居中
    textindent,//段落缩进
    note,//注解
    left,//左对齐
    right,//右对齐
    comment,//批注
    /**
     * Drawn smaller and raised, with no trailing gap.
     */
    noteNo,//注释编号
    aside,//夹注
    bold
}
