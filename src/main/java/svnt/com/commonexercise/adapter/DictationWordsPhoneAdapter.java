/*
 * Lists dictation results where each item is an answer string. It is shown next to the word from
 * the bean at the same index in listData, with a correct or error mark. The adapter's items and
 * listData are read in parallel by position, so their order must match.
 */
package svnt.com.commonexercise.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import svnt.com.commonexercise.R;
import com.pridero.library2019.adapter.BaseRecyclerAdapter;
import svnt.com.commonexercise.bean.SdataBean;
import svnt.com.commonexercise.utils.Constants;

public class DictationWordsPhoneAdapter extends BaseRecyclerAdapter<String> {
    /**
     * Beans read by row index alongside the answer strings; only the reference is kept.
     */
    private List<SdataBean> listData;

    public DictationWordsPhoneAdapter(Context context, List<SdataBean> listData) {
        super(context);
        this.listData = listData;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        return new DictationWordsPhoneViewHolder(LayoutInflater.from(context).inflate(R.layout.activity_dictation_complete_display_words_item, parent, false));
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, String bean) {
        if (holder == null) {
            return;
        }
        // When there are more answers than beans, rows past the last bean are not bound.
        if (position >= listData.size()) {
            return;
        }
        DictationWordsPhoneViewHolder viewHolder = ((DictationWordsPhoneViewHolder) holder);
        viewHolder.tvNumber.setText((position + 1) + ".");
        // The item itself is the answer text shown in the print field.
        viewHolder.tvPrint.setText(bean);
        if (listData.get(position).isCorrect()) {
            viewHolder.ivRightOrError.setImageResource(R.drawable.tx_correct);
        } else {
            viewHolder.ivRightOrError.setImageResource(R.drawable.tx_error);
        }
        // English shows the word and its meaning; otherwise only the keyword shows and the meaning
        // view is hidden.
        if (TextUtils.equals("english", Constants.DictationType)) {
            viewHolder.tvWord.setText(listData.get(position).getEn());
            viewHolder.tvDetail.setText(listData.get(position).getCh());
        } else { //汉字听写
            viewHolder.tvWord.setText(listData.get(position).getKw());
            viewHolder.tvDetail.setVisibility(View.GONE);
        }

    }

    class DictationWordsPhoneViewHolder extends Holder {

        TextView tvNumber;
        TextView tvPrint;
        ImageView ivRightOrError;
        TextView tvWord;
        TextView tvDetail;

        DictationWordsPhoneViewHolder(View view) {
            super(view);
            tvNumber = (TextView) view.findViewById(R.id.tv_number);
            tvPrint = (TextView) view.findViewById(R.id.tv_print);
            ivRightOrError = (ImageView) view.findViewById(R.id.iv_right_or_error);
            tvWord = (TextView) view.findViewById(R.id.tv_word);
            tvDetail = (TextView) view.findViewById(R.id.tv_word_detail);
        }
    }
}
