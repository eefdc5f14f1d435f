/*
 * Shows finished dictation results as a list, each row with its number, the word and a correct or
 * error mark taken from the bean. English rows show the word and its meaning, while other rows
 * show only the keyword. The answer image comes from a file path when the path list covers that
 * index. Otherwise it is a region of one shared bitmap, cropped at the bean's location, and only
 * correct answers get that crop. The two setData overloads set the data together with these image
 * sources.
 */
package svnt.com.commonexercise.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pridero.library2019.utils.UIUtils;

import java.util.List;

import svnt.com.commonexercise.R;
import com.pridero.library2019.adapter.BaseRecyclerAdapter;
import svnt.com.commonexercise.bean.SdataBean;
import svnt.com.commonexercise.utils.Constants;
import svnt.com.commonexercise.utils.PhotoUtils;

public class DictationWordsPaperAdapter extends BaseRecyclerAdapter<SdataBean> {
    /**
     * Shared source image cropped per row when no file path applies.
     */
    private Bitmap bitmap;
    /**
     * File paths indexed like the data rows; null until the three-argument setData sets it, and
     * the two-argument one leaves it unchanged.
     */
    private List<String> list;

    public DictationWordsPaperAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        return new DictationWordsPhoneViewHolder(LayoutInflater.from(context).inflate(R.layout.activity_dictation_complete_display_words_item2, parent, false));
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, SdataBean bean) {
        if (holder == null) {
            return;
        }
        DictationWordsPhoneViewHolder viewHolder = ((DictationWordsPhoneViewHolder) holder);
        // Numbers start at 1, so index 0 shows "1.".
        viewHolder.tvNumber.setText((position + 1) + ".");
        if (TextUtils.equals("english", Constants.DictationType)) {
            viewHolder.tvWord.setText(bean.getEn());
            viewHolder.tvDetail.setText(bean.getCh());
        } else { //汉字
            viewHolder.tvWord.setText(bean.getKw());
            viewHolder.tvDetail.setVisibility(View.GONE);
        }

        // With a path for this index the file is decoded and framed by 5 dp padding on a grey
        // background, whether the answer is correct or not.
        if (list != null && list.size() > 0 && list.size() > position) {
            Bitmap bp = BitmapFactory.decodeFile(list.get(position));
            viewHolder.ivPrint.setImageBitmap(bp);

            viewHolder.ivPrint.setPadding(UIUtils.dp2px(context, 5), UIUtils.dp2px(context, 5), UIUtils.dp2px(context, 5), UIUtils.dp2px(context, 5));

            viewHolder.ivPrint.setBackgroundColor(Color.parseColor("#B8B8B8"));

            if (bean.isCorrect()) {
                viewHolder.ivRightOrError.setImageResource(R.drawable.tx_correct);
            } else {
                viewHolder.ivRightOrError.setImageResource(R.drawable.tx_error);
            }

        } else {
            viewHolder.ivPrint.setPadding(0, 0, 0, 0);
            if (bean.isCorrect()) {
                // Correct rows crop the shared bitmap to the bean's left, top, width and height,
                // with no padding and a transparent background.
                viewHolder.ivPrint.setImageBitmap(PhotoUtils.getInstance().cropBitmap(bitmap, bean.getLocation().getLeft(), bean.getLocation().getTop(), bean.getLocation().getWidth(), bean.getLocation().getHeight()));
                viewHolder.ivPrint.setBackgroundColor(Color.TRANSPARENT);
                viewHolder.ivRightOrError.setImageResource(R.drawable.tx_correct);
            } else {
                // The image is cleared here and the grey is cleared on the crop branch, so a
                // recycled holder does not keep either from an earlier row.
                viewHolder.ivPrint.setImageBitmap(null);
                viewHolder.ivPrint.setBackgroundColor(Color.parseColor("#B8B8B8"));
                viewHolder.ivRightOrError.setImageResource(R.drawable.tx_error);
            }
        }
    }

    /**
     * Any earlier path list stays in place, so rows it still covers keep showing files.
     */
    public void setData(List<SdataBean> list, Bitmap bitmap) {
        super.setData(list);
        this.bitmap = bitmap;
    }

    /**
     * Replaces the data, path list and shared bitmap together.
     */
    public void setData(List<SdataBean> listData, List<String> list, Bitmap bitmap) {
        super.setData(listData);
        this.list = list;
        this.bitmap = bitmap;
    }

    class DictationWordsPhoneViewHolder extends Holder {

        TextView tvNumber;
        ImageView ivPrint;
        ImageView ivRightOrError;
        TextView tvWord;
        TextView tvDetail;

        DictationWordsPhoneViewHolder(View view) {
            super(view);
            tvNumber = (TextView) view.findViewById(R.id.tv_number);
            ivRightOrError = (ImageView) view.findViewById(R.id.iv_right_or_error);
            ivPrint = (ImageView) view.findViewById(R.id.iv_print);
            tvWord = (TextView) view.findViewById(R.id.tv_word);
            tvDetail = (TextView) view.findViewById(R.id.tv_word_detail);
        }
    }


}
