/*
 * Shows each SdataBean's kw text in a RecyclerView row built from item_word. onCreate makes a
 * holder that finds tv_words once and sets the kaiti_gb2312 font on it, and onBind fills that
 * holder from the adapter's list.
 */
package svnt.com.commonexercise.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import svnt.com.commonexercise.R;
import com.pridero.library2019.adapter.BaseRecyclerAdapter;
import svnt.com.commonexercise.bean.SdataBean;

public class MenuYwAdapter extends BaseRecyclerAdapter<SdataBean> {
    public MenuYwAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // Inflates with no parent, so the RecyclerView does not apply the root's XML layout
        // params.
        View itemView = View.inflate(context, R.layout.item_word, null);
        return new MenuYwViewHodler(itemView);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, SdataBean s) {
        MenuYwViewHodler menuYwViewHodler = (MenuYwViewHodler) holder;
        // Reads the bean from getListData() at this position instead of using the s argument.
        SdataBean sdataBean = getListData().get(position);
        // A null or empty kw sets empty text, so a recycled row does not keep the previous item's
        // word.
        if (!TextUtils.isEmpty(sdataBean.getKw())) {
            menuYwViewHodler.tv_word.setText(sdataBean.getKw());
        } else {
            menuYwViewHodler.tv_word.setText("");
        }

    }

    class MenuYwViewHodler extends RecyclerView.ViewHolder {
        TextView tv_word;

        public MenuYwViewHodler(View itemView) {
            super(itemView);
            tv_word = itemView.findViewById(R.id.tv_words);
            // The font is loaded once per holder created, not on every bind.
            tv_word.setTypeface(ResourcesCompat.getFont(context, R.font.kaiti_gb2312));
        }
    }
}
