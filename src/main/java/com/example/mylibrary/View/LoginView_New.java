/*
 * Builds a vertical login form in code: a back icon, two tabs that switch between phone and email
 * login, an account field, a verification-code field with a request link, a login image, an
 * initially hidden wx image, and an empty public view at the bottom. Each tappable child gets a
 * fixed resource id and its own Click, which dispatches by id to the host's OnClickInterface. Code
 * requests and login receive the mode in type (0 phone, 1 email). Tab clicks change only the
 * account field's input type and type; the visible tab styling changes only when the host calls
 * showPhoneLogin or showEmailLogin.
 */
package com.example.mylibrary.View;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import androidx.annotation.ColorInt;
import androidx.core.graphics.drawable.DrawableCompat;
import android.text.InputType;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.mylibrary.R;
import com.example.mylibrary.Tool.UIUtils;

import java.lang.reflect.Field;

public class LoginView_New extends LinearLayout {
    TextView tv_email,tv_phone;
    View view_email,view_phone;
    /**
     * Host callbacks. Set them through setOnClickInterface before any child can be tapped, because
     * Click calls them without a null check.
     */
    OnClickInterface click;
    EditText et_phone,et_yzm;
    TextView tv_yzm;
    ImageView iv_wx;
    /**
     * Empty view appended last. Nothing in this class gives it content or a listener, and addView
     * gives it this vertical layout's default params.
     */
    public View View_WXonClick;
    /**
     * Current login mode, 0 for phone and 1 for email. Only the tab clicks in Click assign it, and
     * it is passed unchanged to yzmClick and loginClcik. It starts at 0 to match the initial
     * phone-tab styling.
     */
    int type = 0;
    Context mContext;
    public LoginView_New(Context context) {
        super(context);

        // Stored before InitView runs, because InitView builds every child from this context.
        mContext = context;
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundColor(getResources().getColor(R.color.ffffff));
        InitView();
    }

    /**
     * Children are added to this vertical layout in display order, so the order of the addView
     * calls is the top-to-bottom order on screen. Every size goes through UIUtils.dip2px, so the
     * literal numbers are dp values.
     */
    void InitView(){
        ImageView iv = new ImageView(mContext);
        // The ids index1 to index6 are the keys that Click switches on. Giving one of them to
        // another view would route that tap to the wrong callback.
        iv.setId(R.id.index1);
        iv.setOnClickListener(new Click());
        LinearLayout.LayoutParams ivparam = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext,(float)35),UIUtils.dip2px(mContext,(float)35));
        ivparam.topMargin = UIUtils.dip2px(mContext,(float)10);
        ivparam.rightMargin = UIUtils.dip2px(mContext,(float)10);
        iv.setLayoutParams(ivparam);
        iv.setBackgroundResource(R.drawable.dl_fh);
        addView(iv);

        // Horizontal row holding the two tabs. Each tab is a vertical pair of a label and a 74 x 2
        // dp underline.
        LinearLayout linear = new LinearLayout(mContext);
        addView(linear);
        LinearLayout.LayoutParams linearparam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        linearparam.leftMargin = UIUtils.dip2px(mContext,(float)66);
        linearparam.topMargin = UIUtils.dip2px(mContext,(float)77);
        linear.setLayoutParams(linearparam);

        LinearLayout linear1 = new LinearLayout(mContext);
        linear1.setId(R.id.index2);
        // The whole tab column, label plus underline, takes the tap, not just the text.
        linear1.setOnClickListener(new Click());
        linear1.setOrientation(LinearLayout.VERTICAL);
        linear.addView(linear1);
        tv_phone = new TextView(mContext);
        linear1.addView(tv_phone);
        tv_phone.setText("手机登录");
        LinearLayout.LayoutParams tvparam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        tvparam.gravity = Gravity.CENTER_HORIZONTAL;
        tv_phone.setLayoutParams(tvparam);
        tv_phone.setTextColor(getResources().getColor(R.color.a303030));
        tv_phone.setTextSize(TypedValue.COMPLEX_UNIT_SP,(float)18);
        view_phone = new View(mContext);
        linear1.addView(view_phone);
        LinearLayout.LayoutParams viewparam = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext,(float)74),UIUtils.dip2px(mContext,(float)2));
        viewparam.gravity = Gravity.CENTER_HORIZONTAL;
        viewparam.topMargin = UIUtils.dip2px(mContext,(float)10);
        view_phone.setLayoutParams(viewparam);
        // The phone underline starts visible and the phone label starts dark, which matches type =
        // 0 and the state that showPhoneLogin produces.
        view_phone.setBackgroundColor(getResources().getColor(R.color.a00a2fe));

        LinearLayout linear2 = new LinearLayout(mContext);
        linear2.setId(R.id.index3);
        linear2.setOnClickListener(new Click());
        LinearLayout.LayoutParams linear2param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        linear2param.leftMargin = UIUtils.dip2px(mContext,(float)25);
        linear2.setLayoutParams(linear2param);
        linear2.setOrientation(LinearLayout.VERTICAL);
        linear.addView(linear2);
        tv_email = new TextView(mContext);
        linear2.addView(tv_email);
        tv_email.setText("邮箱登录");
        LinearLayout.LayoutParams tvparam2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        tvparam2.gravity = Gravity.CENTER_HORIZONTAL;
        tv_email.setLayoutParams(tvparam2);
        tv_email.setTextColor(getResources().getColor(R.color.acacac));
        tv_email.setTextSize(TypedValue.COMPLEX_UNIT_SP,(float)18);
        view_email = new View(mContext);
        // Starts INVISIBLE rather than GONE so it keeps its space and the tab row does not shift
        // when tabs swap. showPhoneLogin and showEmailLogin read this visibility to tell which tab
        // is current.
        view_email.setVisibility(View.INVISIBLE);
        linear2.addView(view_email);
        LinearLayout.LayoutParams viewparam2 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext,(float)74),UIUtils.dip2px(mContext,(float)2));
        viewparam2.gravity = Gravity.CENTER_HORIZONTAL;
        viewparam2.topMargin = UIUtils.dip2px(mContext,(float)10);
        view_email.setLayoutParams(viewparam2);
        view_email.setBackgroundColor(getResources().getColor(R.color.a00a2fe));

        // A 305 dp wrapper for the account field. Its divider is a separate child of this layout,
        // added right after, so it sits 5 dp below the row.
        RelativeLayout rel = new RelativeLayout(mContext);
        LinearLayout.LayoutParams relparam = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext,(float)305),LinearLayout.LayoutParams.WRAP_CONTENT);
        relparam.gravity = Gravity.CENTER_HORIZONTAL;
        relparam.topMargin = UIUtils.dip2px(mContext,(float)48);
        rel.setLayoutParams(relparam);
        addView(rel);
        et_phone = new EditText(mContext);
        rel.addView(et_phone);
        et_phone.setHintTextColor(getResources().getColor(R.color.d1d1d1));
        et_phone.setHint("请输入手机号");
        et_phone.setTextSize(TypedValue.COMPLEX_UNIT_SP,(float)15);
        et_phone.setTextColor(getResources().getColor(R.color.a303030));
        // Colors the text cursor. If the reflection inside fails, the cursor silently keeps its
        // default look.
        tintCursorDrawable(et_phone,getResources().getColor(R.color.a006eff));
        RelativeLayout.LayoutParams et_phone_param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        et_phone.setLayoutParams(et_phone_param);
        // Removing the default background also removes the platform underline, which is why the 1
        // dp divider view follows.
        et_phone.setBackgroundDrawable(null);
        View ef = new View(mContext);
        LinearLayout.LayoutParams viewparam3 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext,(float)305),UIUtils.dip2px(mContext,(float)1));
        viewparam3.topMargin = UIUtils.dip2px(mContext,(float)5);
        viewparam3.gravity = Gravity.CENTER_HORIZONTAL;
        ef.setLayoutParams(viewparam3);
        ef.setBackgroundColor(getResources().getColor(R.color.b7b7b7));
        addView(ef);

        RelativeLayout rl_yzm = new RelativeLayout(mContext);
        LinearLayout.LayoutParams relparam2 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext,(float)305),LinearLayout.LayoutParams.WRAP_CONTENT);
        relparam2.gravity = Gravity.CENTER_HORIZONTAL;
        relparam2.topMargin = UIUtils.dip2px(mContext,(float)28);
        rl_yzm.setLayoutParams(relparam2);
        addView(rl_yzm);
        tv_yzm = new TextView(mContext);
        tv_yzm.setOnClickListener(new Click());
        // tv_yzm needs this id so that et_yzm's LEFT_OF rule can find it inside rl_yzm. The code
        // field then fills the width to the left of the link.
        tv_yzm.setId(R.id.index4);
        tv_yzm.setText("获取验证码");
        tv_yzm.setTextColor(getResources().getColor(R.color.a00a2fe));
        tv_yzm.setTextSize(TypedValue.COMPLEX_UNIT_SP,(float)12);
        rl_yzm.addView(tv_yzm);
        tv_yzm.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams tvparam3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,UIUtils.dip2px(mContext,(float)30));
        tvparam3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        tvparam3.addRule(RelativeLayout.CENTER_VERTICAL);
        tvparam3.rightMargin = UIUtils.dip2px(mContext,(float)20);
        tv_yzm.setLayoutParams(tvparam3);
        et_yzm = new EditText(mContext);
        rl_yzm.addView(et_yzm);
        et_yzm.setHintTextColor(getResources().getColor(R.color.d1d1d1));
        et_yzm.setHint("请输入验证码");
        et_yzm.setTextSize(TypedValue.COMPLEX_UNIT_SP,(float)15);
        et_yzm.setTextColor(getResources().getColor(R.color.a303030));
        tintCursorDrawable(et_yzm,getResources().getColor(R.color.a006eff));
        // setMaxEms caps the field's width in ems; it does not limit how many digits can be typed.
        // TYPE_CLASS_NUMBER asks for a numeric keyboard.
        et_yzm.setMaxEms(8);
        et_yzm.setInputType(InputType.TYPE_CLASS_NUMBER);
        et_yzm.setBackgroundDrawable(null);
        RelativeLayout.LayoutParams et_yzm_param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        et_yzm_param.addRule(RelativeLayout.CENTER_VERTICAL);
        et_yzm_param.addRule(RelativeLayout.LEFT_OF,R.id.index4);
        et_yzm.setLayoutParams(et_yzm_param);

        View yzm_f = new View(mContext);
        LinearLayout.LayoutParams viewparam4 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext,(float)305),UIUtils.dip2px(mContext,(float)1));
        viewparam4.topMargin = UIUtils.dip2px(mContext,(float)5);
        viewparam4.gravity = Gravity.CENTER_HORIZONTAL;
        yzm_f.setLayoutParams(viewparam4);
        yzm_f.setBackgroundColor(getResources().getColor(R.color.b7b7b7));
        addView(yzm_f);


        ImageView btn = new ImageView(mContext);
        btn.setId(R.id.index5);
        btn.setOnClickListener(new Click());
        LinearLayout.LayoutParams btnparam = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext,(float)329),UIUtils.dip2px(mContext,(float)73));
        btnparam.topMargin = UIUtils.dip2px(mContext,(float)29);
        btnparam.gravity = Gravity.CENTER_HORIZONTAL;
        btn.setLayoutParams(btnparam);
        btn.setBackgroundResource(R.drawable.dl_an);
        addView(btn);

        iv_wx = new ImageView(mContext);
        // Hidden at first but keeps its 75 dp slot and 132 dp top margin. showWxLogin is the only
        // method here that reveals it.
        iv_wx.setVisibility(INVISIBLE);
        iv_wx.setId(R.id.index6);
        LinearLayout.LayoutParams ivparam2 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext,(float)75),UIUtils.dip2px(mContext,(float)75));
        ivparam2.topMargin = UIUtils.dip2px(mContext,(float)132);
        ivparam2.gravity = Gravity.CENTER_HORIZONTAL;
        iv_wx.setLayoutParams(ivparam2);
        iv_wx.setBackgroundResource(R.drawable.dl_wx);
        addView(iv_wx);
        iv_wx.setOnClickListener(new Click());

        View_WXonClick = new View(mContext);
        addView(View_WXonClick);

    }
    /**
     * Replaces any earlier listener; only one OnClickInterface is held at a time.
     */
    public void setOnClickInterface(OnClickInterface onClickInterface){
        click = onClickInterface;
    }

    /**
     * Has no state of its own; each clickable view gets a fresh instance, and all of them read and
     * write the enclosing view's fields.
     */
    class Click implements OnClickListener {

        @Override
        public void onClick(View view) {
            int id = view.getId();
            if(id == R.id.index1){
                click.titleBack();
            }else if(id == R.id.index2){
                // Tab clicks set the account field's input type and type before notifying the
                // host, so the host sees the new mode during phoneClick or emailClick. Neither the
                // text nor the tab styling is changed here.
                et_phone.setInputType(InputType.TYPE_CLASS_PHONE);
                type = 0;
                click.phoneClick();
            }else if(id == R.id.index3){
                et_phone.setInputType(InputType.TYPE_CLASS_TEXT);
                type = 1;
                click.emailClick();
            }else if(id == R.id.index4){
                // Both the code request and login pass the current type, so the host can tell a
                // phone account from an email account.
                click.yzmClick(type);
            }else if(id == R.id.index5){
                click.loginClcik(type);
            }else if(id == R.id.index6){
                click.wxClick();
            }
        }

    }
    public interface OnClickInterface{
        void titleBack();
        void phoneClick();
        void emailClick();
        void yzmClick(int type);
        void loginClcik(int type);
        void wxClick();
    }
    /**
     * Returns the field's text exactly as typed, with no trimming; an empty field gives an empty
     * string.
     */
    public String getAccount(){
        return et_phone.getText().toString();
    }
    public String getYzm(){
        return et_yzm.getText().toString();
    }
    public void showWxLogin(){
        iv_wx.setVisibility(VISIBLE);
    }
    /**
     * Replaces only the link's label; its click still fires yzmClick whatever the text says.
     */
    public void setYzmContent(String str){
        tv_yzm.setText(str);
    }

    /**
     * Acts only when the email underline is visible, that is, when email is the current tab. It
     * then swaps the underlines and label colors, restores the phone hint and clears both fields.
     * Called while already on phone, it does nothing and keeps any typed text. It does not touch
     * type or the input type.
     */
    public void showPhoneLogin(){
        if(view_email.getVisibility() == VISIBLE){
            view_phone.setVisibility(VISIBLE);
            view_email.setVisibility(INVISIBLE);
            tv_phone.setTextColor(getResources().getColor(R.color.a303030));
            tv_email.setTextColor(getResources().getColor(R.color.acacac));
            et_phone.setHint("请输入手机号");
            et_phone.setText("");
            et_yzm.setText("");
        }
    }
    /**
     * Mirror of showPhoneLogin: it acts only while the email underline is INVISIBLE, clears both
     * fields first, then switches the styling and the hint to email. type and the input type still
     * come only from Click.
     */
    public void showEmailLogin(){
        if(view_email.getVisibility() == INVISIBLE){
            et_phone.setText("");
            et_yzm.setText("");
            view_email.setVisibility(VISIBLE);
            view_phone.setVisibility(INVISIBLE);
            tv_email.setTextColor(getResources().getColor(R.color.a303030));
            tv_phone.setTextColor(getResources().getColor(R.color.acacac));
            et_phone.setHint("请输入邮箱");
        }
    }
    /**
     * Recolors an EditText's text cursor by reflection on private TextView and editor fields. It
     * reads the cursor resource id, loads that drawable, tints it, and stores it in the editor's
     * mCursorDrawable array. It returns unchanged when the resource id is not positive or the
     * drawable is null. Any Throwable, such as a field that does not exist on a given platform
     * build, is caught and ignored.
     */
    public static void tintCursorDrawable(EditText editText, @ColorInt int colorInt) {
        try {
            // 通过反射改变光标颜色
            Field cursorResField = TextView.class.getDeclaredField("mCursorDrawableRes");
            cursorResField.setAccessible(true);
            int cursorRes = cursorResField.getInt(editText);
            Field editorField = TextView.class.getDeclaredField("mEditor");
            editorField.setAccessible(true);
            Object editor = editorField.get(editText);
            Field cursorDrawableField = editor.getClass().getDeclaredField("mCursorDrawable");
            cursorDrawableField.setAccessible(true);
            if (cursorRes <= 0) {
                return;
            }
            Drawable drawable = editText.getContext().getResources().getDrawable(cursorRes);

            if (drawable == null) {
                return;
            }
            Drawable drawableSetColor = tintDrawable(drawable, ColorStateList.valueOf(colorInt));
            // The field holds an array, so both slots receive the same tinted drawable.
            cursorDrawableField.set(editor, new Drawable[]{drawableSetColor, drawableSetColor});
        } catch (Throwable ignored) {
        }
    }
    /**
     * Wraps the drawable with DrawableCompat so tinting also works on older platforms, then
     * applies the color list. Callers must use the returned wrapper, because the tint is set on it
     * and not on the argument.
     */
    public static Drawable tintDrawable(Drawable drawable, ColorStateList colors) {
        Drawable wrappedDrawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTintList(wrappedDrawable, colors);
        return wrappedDrawable;
    }
}
