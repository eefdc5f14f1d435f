/*
 * Stubs onCreateBefore and initData as no-ops for subclasses that need neither.
 */
package svnt.com.commonexercise.base;

public abstract class CusBaseActivity extends BaseActivity {
    @Override
    protected void onCreateBefore() {

    }

    @Override
    protected void initData() {

    }
}
