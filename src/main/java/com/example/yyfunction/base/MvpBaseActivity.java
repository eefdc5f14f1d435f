package com.example.yyfunction.base;

import android.os.Bundle;

import com.example.yyfunction.bean.Event;
import com.example.yyfunction.utils.EventBusUtil;
import com.pridero.library2019.base.BasePayActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of the English function screens: a pay-aware screen (pay box, pay results) that, when
 * isRegisterEventBus() says so, receives the Events other screens post (book changed, catalogue
 * row picked...) in receiveEvent on the main thread while it lives. V and P name the view and the
 * presenter the screen attaches itself to.
 */
public class MvpBaseActivity<V extends BaseMvpView, P extends BaseMvpPresenter<V>> extends BasePayActivity implements BaseMvpView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must return the same value here and in onDestroy, so that every register has a
        // matching unregister.
        if (isRegisterEventBus()) {
            EventBusUtil.register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isRegisterEventBus()) {
            EventBusUtil.unregister(this);
        }
    }

    /**
     * Whether the screen takes Events; off unless a screen turns it on.
     */
    protected boolean isRegisterEventBus() {
        return false;
    }

    /**
     * Delivered on the main thread, so receiveEvent may touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(Event event) {
        // A null event is dropped before it reaches receiveEvent.
        if (event != null) {
            receiveEvent(event);
        }
    }

    /**
     * One Event posted while the screen is registered.
     */
    protected void receiveEvent(Event event) {
    }

    /**
     * The screens read the VIP state from Constants.IsVip after their presenter's check; nothing
     * more to do here.
     */
    @Override
    public void onCheckVip() {
    }
}
