/*
 * Contract for closing the screen and supplying the next unit's data.
 */
package com.pridero.xxsx.course.interfaces;

import com.library.xiti_base.bean.BooksOldBean;

public interface MainTitleInterface {
    //关闭界面
    void hidden();
    //下一页
    BooksOldBean.DataBean.AllUnitBean nextPageData();
}
