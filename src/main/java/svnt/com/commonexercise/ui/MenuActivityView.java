/*
 * Menu screen actions: select every lesson, or open the book chooser.
 */
package svnt.com.commonexercise.ui;

/**
 * 目录页面的操作接口
 */
public interface MenuActivityView {
    void checkAll();

    void chooseBook();
}
