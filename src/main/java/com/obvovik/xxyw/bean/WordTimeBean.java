package com.obvovik.xxyw.bean;

/*单词处时间*/
public class WordTimeBean {
}
