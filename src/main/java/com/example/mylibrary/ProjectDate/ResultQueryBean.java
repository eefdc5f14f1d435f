package com.example.mylibrary.ProjectDate;

import com.pridero.library2019.bean.QueryOrderBean;

/**
 * Reply of APP_/getuserbuy, as the older library names it: the same fields as the library's
 * QueryOrderBean (status, ordern, data{time, classname, price}).
 */
public class ResultQueryBean extends QueryOrderBean {
}
