/*
 * Binds practice items into rows that show a sentence and its translation, both taken from the
 * item's question text.
 */
package com.pridero.ky_xt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pridero.ky_xt.R;
import com.pridero.library2019.adapter.BaseRecyclerAdapter;
import com.library.xiti_base_old.model.BaseXitiBean;

public class SpokenLanguageAdapter extends BaseRecyclerAdapter<BaseXitiBean.ItemBean> {

    public SpokenLanguageAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        return new SpokenLanguageViewHolder(LayoutInflater.from(context).inflate(R.layout.activity_spoken_language_item, parent, false));
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, BaseXitiBean.ItemBean itemBean) {

        if (holder != null) {
            SpokenLanguageViewHolder mHolate = (SpokenLanguageViewHolder) holder;
            // The question holds the sentence and its translation separated by "&": "Hello&你好"
            // shows "Hello" and "你好". Without "&" the translation is blank, and any parts after
            // the second are ignored.
            String[] s = itemBean.getQuestion().split("&");
            mHolate.tvContent.setText(s[0]);
            mHolate.tvTranslate.setText(s.length > 1 ? s[1] : "");
        }
    }


    private class SpokenLanguageViewHolder extends Holder {

        private TextView tvContent;
        private TextView tvTranslate;

        public SpokenLanguageViewHolder(View itemView) {
            super(itemView);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvTranslate = itemView.findViewById(R.id.tv_translate);
        }
    }
}
