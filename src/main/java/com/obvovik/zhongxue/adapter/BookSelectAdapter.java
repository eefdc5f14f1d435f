/*
 * Lists book entries as rows built in code, each showing a cover bitmap when one can be loaded, or
 * otherwise a text cover made from several map fields, plus a name and a check-mark image. The
 * field name decides which row shows the check mark, and iv_selected remembers that check-mark
 * view. A tap on any row hides the old mark, shows the tapped row's mark, copies the row's name
 * and comma-joined tag into name, selected_id and banbenid, and then reports the two ids through
 * the bookSelect callback. Rows are built once and reused through the holder stored as the view
 * tag.
 */
package com.obvovik.zhongxue.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.mylibrary.Tool.UIUtils;
import com.obvovik.zhongxue.R;
import com.obvovik.zhongxue.bean.Parameter;
import com.obvovik.zhongxue.utils.BitMapUtils;

import java.util.List;
import java.util.Map;

public class BookSelectAdapter extends  BaseAdapter{
    /**
     * Row data keyed by small integers: 1 is the shown name and the match key for name, 0 and 2
     * are joined into the tap tag, 11 and 10 form the cover path, and 3, 5, 7 and 9 fill the text
     * cover.
     */
    List<Map<Integer, String>> lst;
    Context mContext;
    /**
     * Name of the marked row; a null argument becomes "" so the equals call in getView cannot
     * throw, and each click overwrites it with the tapped row's text.
     */
    String name;
    /**
     * Check-mark view currently shown, kept so the next click can hide it before showing the
     * tapped row's mark.
     */
    ImageView iv_selected;
    /**
     * Filled only by Click from the tapped row's tag, together with banbenid below.
     */
    String selected_id;
    String banbenid;
    bookSelect mbookSelect;
    Parameter parameter=new Parameter();

    public BookSelectAdapter(Context mContext, String name, List<Map<Integer, String>> lst,bookSelect mbookSelect) {
        this.mContext = mContext;
        this.lst = lst;
        this.name =name ==null?"":name;
        this.mbookSelect =mbookSelect;
    }

    @Override
    public int getCount() {
        return lst.size();
    }

    @Override
    public Object getItem(int position) {
        return lst.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // On first use this builds a 125dp root RelativeLayout holding a LinearLayout (cover
        // column then name), a 30dp check image at the bottom right and a 2dp divider along the
        // bottom; on reuse the holder comes back from the tag.
        View v;
        holder holder;
        if (convertView == null) {
            holder = new holder();
            v = holder.rl_total = new RelativeLayout(mContext);
            ViewGroup.LayoutParams layoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                    UIUtils.dip2px(mContext,125));
            holder.rl_total.setLayoutParams(layoutParams);

            holder.ll_content = new LinearLayout(mContext);
            holder.rl_total.addView(holder.ll_content);

            holder.rl_book = new  LinearLayout(mContext);
            holder.ll_content.addView(holder.rl_book);
            LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext,69),
                    UIUtils.dip2px(mContext,95));
            layoutParams1.setMargins(UIUtils.dip2px(mContext,12),UIUtils.dip2px(mContext,15),UIUtils.dip2px(mContext,15),0);
            holder.rl_book.setLayoutParams(layoutParams1);
            holder.rl_book.setOrientation(LinearLayout.VERTICAL);


            holder.iv_book = new ImageView(mContext);
            holder.rl_book.addView(holder.iv_book);
            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            holder.iv_book.setLayoutParams(layoutParams2);


            holder.tv_book_banben = new TextView(mContext);
            holder.rl_book.addView(holder.tv_book_banben);
            LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams3.gravity = Gravity.CENTER_HORIZONTAL;
            layoutParams3.topMargin = UIUtils.dip2px(mContext,12);
            holder.tv_book_banben.setLayoutParams(layoutParams3);


            holder.tv_book_xueke = new TextView(mContext);
            holder.rl_book.addView(holder.tv_book_xueke);
            LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams4.gravity = Gravity.CENTER_HORIZONTAL;
            layoutParams4.topMargin = UIUtils.dip2px(mContext,9);
            holder.tv_book_xueke.setLayoutParams(layoutParams4);

            holder.tv_book_nianji = new TextView(mContext);
            holder.rl_book.addView(holder.tv_book_nianji);
            LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams5.gravity = Gravity.CENTER_HORIZONTAL;
            layoutParams5.topMargin = UIUtils.dip2px(mContext,9);
            holder.tv_book_nianji.setLayoutParams(layoutParams5);


            holder.tv_name = new TextView(mContext);
            holder.ll_content.addView(holder.tv_name);
            LinearLayout.LayoutParams layoutParams6 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams6.rightMargin = UIUtils.dip2px(mContext,47);
            layoutParams6.topMargin = UIUtils.dip2px(mContext,30);
            holder.tv_name.setLayoutParams(layoutParams6);


            holder.iv_select =new ImageView(mContext);
            // The id lets Click find this check image with findViewById starting from the root row
            // it receives.
            holder.iv_select.setId(R.id.index1);
            holder.rl_total.addView(holder.iv_select);
            RelativeLayout.LayoutParams layoutParams7 = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext,30),
                    UIUtils.dip2px(mContext,30));
            layoutParams7.rightMargin = UIUtils.dip2px(mContext,15);
            layoutParams7.bottomMargin = UIUtils.dip2px(mContext,15);
            layoutParams7.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutParams7.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            holder.iv_select.setLayoutParams(layoutParams7);
            holder.iv_select.setBackgroundResource(R.drawable.chose_right);


            holder.view_line = new View(mContext);
            Paint paint = new Paint();
            holder.view_line.setLayerType(View.LAYER_TYPE_SOFTWARE, paint);
            holder.rl_total.addView(holder.view_line);
            holder.view_line.setBackgroundResource(R.drawable.xx_cccccc);
            RelativeLayout.LayoutParams layoutParams2s = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, UIUtils.dip2px(mContext, 2));
            layoutParams2s.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            holder.view_line.setLayoutParams(layoutParams2s);






            // The listener sits on the root, so the view passed to onClick is rl_total and
            // findViewById reaches both index1 and index2 inside it.
            holder.rl_total.setOnClickListener(new Click());


            v.setTag(holder);
        } else {
            v = convertView;
            holder = (holder) v.getTag();
        }
        Map<Integer,String> map = lst.get(position);
        // Path is key 11, a slash, then key 10; for example "covers" and "b.png" give
        // "covers/b.png".
        Bitmap bitmap = BitMapUtils.GetBitMap_TB(map.get(11)+"/"+map.get(10));
        if(!(bitmap ==null)){
            holder.iv_book.setImageBitmap(bitmap);
        }
        // Without a bitmap the image is hidden and the column shows the fmbj background with three
        // text lines; keys 5 and 7 are joined with no separator.
        if (bitmap == null){
            holder.iv_book.setVisibility(View.GONE);
            holder.rl_book.setBackgroundResource(R.drawable.fmbj);

            holder.tv_book_xueke.setText(map.get(9));
            holder.tv_book_banben.setText(map.get(3));
            holder.tv_book_nianji.setText(map.get(5)+map.get(7));
            holder.tv_book_nianji.setTextColor(mContext.getResources().getColor(R.color.a106337));
            holder.tv_book_xueke.setTextColor(mContext.getResources().getColor(R.color.a106337));
            holder.tv_book_banben.setTextColor(mContext.getResources().getColor(R.color.ffffff));
            holder.tv_book_banben.setTextSize(UIUtils.setText(mContext,5.0f));
            holder.tv_book_nianji.setTextSize(UIUtils.setText(mContext,4.5f));
            holder.tv_book_xueke.setTextSize(UIUtils.setText(mContext,5.5f));
        } else{
            holder.iv_book.setVisibility(View.VISIBLE);
            holder.iv_book.setImageBitmap(bitmap);
        }

        // Click reads this view's text as the new name and its tag as the ids, so the id must be
        // set on every bind.
        holder.tv_name.setId(R.id.index2);
        holder.tv_name.setTextSize(UIUtils.setText(mContext,6f));
        holder.tv_name.setText(lst.get(position).get(1));
        holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.a000000));
        // Tag is "key0,key2"; for example "12" and "3" give "12,3", which Click splits into
        // selected_id "12" and banbenid "3".
        holder.tv_name.setTag(
                lst.get(position).get(0)+","+lst.get(position).get(2)
        );


        // Matching is by name text, so rows with equal names all show the mark and iv_selected
        // ends up as the last one bound.
        if (name.equals(lst.get(position).get(1))) {
            holder.iv_select.setVisibility(View.VISIBLE);
            iv_selected = holder.iv_select;

        } else {
            holder.iv_select.setVisibility(View.INVISIBLE);
        }

        // The last row hides its divider; every other row turns it back on, because a recycled row
        // may have had it hidden.
        if (position == lst.size()-1 ){
            holder.view_line.setVisibility(View.GONE);
        } else {
            holder.view_line.setVisibility(View.VISIBLE);
        }
        return v;
    }
   /**
    * Order matters: hide the old mark, find the new one, read name and ids, show the mark, and
    * only then call back.
    */
   class Click implements View.OnClickListener{
       @Override
       public void onClick(View view) {
           // Before any row has been marked iv_selected is null; the exception is caught so the
           // first tap still goes on.
           try {
               iv_selected.setVisibility(View.INVISIBLE);
           }catch (Exception e){

           }
           iv_selected = view.findViewById(R.id.index1);
           TextView nameview =view.findViewById(R.id.index2);
           name = nameview.getText().toString();
           String[] bbid = nameview.getTag().toString().split(",");
           selected_id =bbid[0];
           banbenid = bbid[1];
           iv_selected.setVisibility(View.VISIBLE);
           // The listener gets the ids after the field and view updates, so it sees the new
           // selection state.
           mbookSelect.bookselect(selected_id,banbenid);
       }
   }

   /**
    * Callback that receives the two ids of the row the user tapped.
    */
   public interface  bookSelect{
       void bookselect(String selected_id,String banbenid);
    }
    /**
     * Views created once per row and reached again through the row's tag on reuse.
     */
    class holder {
        RelativeLayout rl_total;
        ImageView iv_select;
        TextView tv_name;
        View view_line;
        LinearLayout rl_book;
        ImageView iv_book;
        LinearLayout ll_content;
        TextView tv_book_xueke;
        TextView tv_book_nianji;
        TextView tv_book_banben;
    }
}
