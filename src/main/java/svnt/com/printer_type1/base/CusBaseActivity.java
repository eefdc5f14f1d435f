package svnt.com.printer_type1.base;

/**
 * Base of the printing screens: the dictation module's base screen (layout, then initWidget, and
 * initData on the first window focus), with the one layout the screen picks for phone or pad
 * itself.
 */
public abstract class CusBaseActivity extends svnt.com.commonexercise.base.BaseActivity {
    @Override
    protected int getContentPadView() {
        // Phone and pad share one layout; the pad layout is whatever getContentView returns.
        return getContentView();
    }

    @Override
    protected void onCreateBefore() {
    }

    @Override
    protected void initData() {
    }
}
