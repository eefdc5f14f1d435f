/*
 * A TextView that measures how much of its text fits its height: getLineNum counts the lines that
 * fit, getCharNum turns that count into a character offset, and resize returns how many characters
 * are left over.
 */
package com.pridero.xxsx.definition.widget;

import android.content.Context;
import android.widget.TextView;

public class ReadView extends TextView {

    private int contentLine = 0;

    public ReadView(Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        resize();
    }

    public void setContentString(CharSequence text){
        contentLine = 0;

        this.setText(text.subSequence(0, text.length()));
    }

    public int resize() {
        CharSequence chars = this.getText();
        CharSequence chars1 = chars.subSequence(0, getCharNum());//the content wanted to display

        return chars.length() - chars1.length();// the content is hide
    }

    public int getCharNum(){
        return getLayout().getLineEnd(getLineNum() - 1);
    }

    public int getLineNum(){

        int showLineNum = getLayout().getLineForVertical(
                getHeight() - getPaddingTop() - getPaddingBottom() - getLineHeight()) + 1;

        if(contentLine == 0){
            contentLine = showLineNum;
        }

        return showLineNum;
    }

    public int getContentLine() {
        return contentLine;
    }
}
