package com.pridero.xxsx.mathtools.widget;

import android.content.Context;
import android.graphics.Paint;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pridero.library2019.utils.UIUtils;
import com.pridero.xxsx.R;
import com.pridero.xxsx.mathtools.interfaces.View2FragBtnChange;
import com.pridero.xxsx.mathtools.interfaces.View2FragShowPopup;
import com.pridero.xxsx.mathtools.interfaces.View2FragViewLoaded;

import java.util.List;

/**
 * Builds a fill-in-the-blank question from comma-separated tokens. Tokens starting with "/" become
 * blank boxes; other tokens are laid out one character per TextView. Items wrap into horizontal
 * rows stacked vertically.
 */
public class RL_TextView2 extends LinearLayout {
    //普通文本长度
    float Length_Layout = 0;
    //实际容器宽度
    int LayoutWidth;
    //填空项宽高
    int Width_Border, Height_Border;
    //字体大小
    int TextSize = 36;
    //当前布局
    String[] compParam;
    //填空项ID
    int ID_blanks = 0;
    //记录填空
    String[] blanks;
    View2FragShowPopup mView2FragShowPopup;
    View2FragBtnChange mView2FragBtnChange;
    View2FragViewLoaded mView2FragViewLoaded;

    boolean needsInit = true;
    boolean bchange = true;

    String TAG = "RL_TextView2";
    Context mContext;

    public RL_TextView2(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        mContext = context;
        LayoutWidth = UIUtils.getScreenW();
        Width_Border = UIUtils.dip2px(mContext, 72);
        Height_Border = UIUtils.dip2px(mContext, 36);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // bchange is never set back, so the extra layout request and the viewLoaded callback
        // happen only on the first layout.
        if (bchange) {
            bchange = false;
            requestLayout();
            if (mView2FragViewLoaded != null)
                mView2FragViewLoaded.viewLoaded();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Rows are rebuilt only when needsInit is set, initially or by setLayoutwidth. sendData
        // must come first, because InitView reads compParam.
        if (needsInit) {
            needsInit = false;
            removeAllViews();
            InitView();
        }
    }

    void InitView() {
        for (int i = 0; i < compParam.length; i++) {
            if (compParam[i].startsWith("/")) {
                getLayout(Width_Border, 0, compParam[i]);
            } else {
                for (int j = 0; j < compParam[i].length(); j++) {
                    // Each character is measured at a new TextView's default text size.
                    Paint mPaint = new Paint();
                    TextView mTextView = new TextView(mContext);
                    mTextView.setText(compParam[i].substring(j, j + 1));
                    mPaint.setTextSize(mTextView.getTextSize());
                    float mTextWidth = mPaint.measureText(mTextView.getText().toString());
                    getLayout(mTextWidth, 1, compParam[i].substring(j, j + 1));
                }
            }
        }
        // blanks gets one slot per blank created, so a blank's id doubles as its index here.
        blanks = new String[ID_blanks];
    }

    void getLayout(float witdh, int type, String content) {
        Log.e(TAG, "getLayout:content " + content);
        // An item joins the last row if the running width plus its own width stays below
        // LayoutWidth. Otherwise it starts a new row. For example, with LayoutWidth 1080, running
        // 1000 and a 216 px blank, a new row starts and the running width becomes 216.
        if (Length_Layout + witdh < LayoutWidth) {
            LinearLayout mLayout = null;
            // getChildAt returns null when there are no children, so the first item creates the
            // first row.
            View view = getChildAt(this.getChildCount() - 1);
            if (view != null) {
                mLayout = (LinearLayout) view;
            } else {
                mLayout = new LinearLayout(mContext);
                addView(mLayout);
            }
            AddItem(mLayout, type, content);
            Length_Layout += witdh;
        } else {
            Length_Layout = 0;
            LinearLayout mLayout = new LinearLayout(mContext);
            addView(mLayout);
            AddItem(mLayout, type, content);
            Length_Layout += witdh;
        }

    }

    void AddItem(LinearLayout layout, int type, String content) {
        // Blank ids count up from 0 and serve as view ids and blanks indexes. The tag holds the
        // token without "/". Tokens "/1", "/3" and "/7" get the round border, and blanks_reset and
        // setWrongAnswer repeat the same test on the tag.
        if (type == 0) {
            TextView mTextView = new TextView(mContext);
            mTextView.setId(ID_blanks);
            mTextView.setTag(content.replace("/", ""));
            mTextView.setGravity(Gravity.CENTER);
            ID_blanks++;

            LinearLayout.LayoutParams mLayoutParmars = new LinearLayout.LayoutParams(Width_Border, Height_Border);
            mLayoutParmars.gravity = Gravity.CENTER_VERTICAL;
            mTextView.setLayoutParams(mLayoutParmars);
            if (content.equals("/1") || content.equals("/3") || content.equals("/7"))
                mTextView.setBackgroundResource(R.drawable.circle_border_w1_38bb00);
            else
                mTextView.setBackgroundResource(R.drawable.border_w1_c0_38bb00);
            // TextSize is held in px. It is converted because TextView.setTextSize(float) takes
            // sp.
            mTextView.setTextSize(UIUtils.px2sp(mContext, TextSize));
            mTextView.setOnClickListener(new Click());
            layout.addView(mTextView);
        } else {
            TextView mTextView = new TextView(mContext);
            LinearLayout.LayoutParams mLayoutParmars = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            mLayoutParmars.gravity = Gravity.CENTER_VERTICAL;
            mTextView.setTextSize(UIUtils.px2sp(mContext, TextSize));
            mTextView.setLayoutParams(mLayoutParmars);
            mTextView.setText(content);
            layout.addView(mTextView);
        }
    }

    //设置填空答案
    public void fill_blank(int id, String txt) {
        analyze_fill_blank(id, txt);
    }

    /**
     * Submit is enabled only when every blank is non-null and non-empty. Any exception is
     * swallowed, for example from an unknown id or an unset listener.
     */
    void analyze_fill_blank(int id, String txt) {
        try {
            ((TextView) findViewById(id)).setText(txt);
            blanks[id] = txt;
            for (int i = 0; i < blanks.length; i++) {
                if (blanks[i] == null || blanks[i].equals("")) {
                    mView2FragBtnChange.changeSubmitStatus(false, blanks);
                    break;
                } else if (i == blanks.length - 1) {
                    mView2FragBtnChange.changeSubmitStatus(true, blanks);
                }
            }
        } catch (Exception e) {
        }
    }

    //重置所有填空
    public void blanks_reset() {
        // Relies on the ids 0 to ID_blanks-1 that AddItem assigned.
        for (int i = 0; i < ID_blanks; i++) {
            TextView mTextView = (TextView) findViewById(i);
            String bltxt = (String) mTextView.getTag();
            if (bltxt.equals("1") || bltxt.equals("3") || bltxt.equals("7"))
                mTextView.setBackgroundResource(R.drawable.circle_border_w1_38bb00);
            else
                mTextView.setBackgroundResource(R.drawable.border_w1_c0_38bb00);
        }
    }

    public void sendData(String para) {
        compParam = para.split(",");
    }

    public void setBorderWidth(int width) {
        Width_Border = width;
    }

    public void setBorderHeight(int height) {
        Height_Border = height;
    }

    public void setTextSize(int TextSize) {
        this.TextSize = TextSize;
    }

    /**
     * lists holds blank ids. Round-bordered blanks keep their normal border; the others get the
     * filled background.
     */
    public void setWrongAnswer(List<Integer> lists) {
        for (int i = 0; i < lists.size(); i++) {
            TextView mTextView = (TextView) findViewById(lists.get(i));
            String bltxt = (String) mTextView.getTag();
            if (bltxt.equals("1") || bltxt.equals("3") || bltxt.equals("7"))
                mTextView.setBackgroundResource(R.drawable.circle_border_w1_38bb00);
            else
                mTextView.setBackgroundResource(R.drawable.border_c0_w1_222222_solid_ffecbe);
        }
    }

    /**
     * Only marks the view for a rebuild with the new width. The rebuild happens on the next
     * measure, with blank ids starting again from 0.
     */
    public void setLayoutwidth(int width) {
        needsInit = true;
        ID_blanks = 0;
        Length_Layout = 0;
        LayoutWidth = width;
    }

    class Click implements OnClickListener {

        @Override
        public void onClick(View v) {
            String etTag = (String) v.getTag();
            // The grey border stays until blanks_reset or setWrongAnswer. mView2FragShowPopup must
            // be set before any blank is tapped.
            v.setBackgroundResource(R.drawable.border_w1_c0_808080);
            mView2FragShowPopup.showPopup(etTag, v.getId(), v);
        }
    }

    public void setShowPopup(View2FragShowPopup mView2FragShowPopup) {
        this.mView2FragShowPopup = mView2FragShowPopup;
    }

    public void setChangeSubmitStatus(View2FragBtnChange mView2FragBtnChange) {
        this.mView2FragBtnChange = mView2FragBtnChange;
    }

    public void setViewloaded(View2FragViewLoaded mView2FragViewLoaded){
        this.mView2FragViewLoaded=mView2FragViewLoaded;
    }
}
