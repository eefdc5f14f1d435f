/*
 * Lists the printable papers under section headers and sends a tapped paper's PDF to printing. A
 * tap checks the VIP flag, then print asks DataManager for the PDF's path. An empty path means the
 * file has to be fetched, so the paper waits in pending until downloadHandler hears the download's
 * outcome and calls print again.
 */
package svnt.com.printer_type1.adapter;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pridero.library2019.adapter.BaseRecyclerAdapter;
import com.pridero.library2019.constant.Constants;
import com.pridero.library2019.tools.DataManager;
import com.pridero.library2019.utils.ToastUtils;

import svnt.com.printer_type1.R;
import svnt.com.printer_type1.bean.PrinterBean;
import svnt.com.printer_type1.ui.PrinterActivity;
import svnt.com.printer_type1.utils.printer.PrintUtils;

/**
 * The paper catalogue: section headers (type 1) and papers (type 2, with their exam tag). Tapping
 * a paper without VIP opens the pay box; with VIP its PDF (the unit's "u.pdf", downloaded first
 * when missing) is handed to the system printing.
 */
public class PrinterAdapter extends BaseRecyclerAdapter<PrinterBean> {
    private final PrinterActivity activity;
    /**
     * The one paper waiting for its download; a second tap before the answer replaces it.
     */
    private PrinterBean pending;
    private final Handler downloadHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Messages of 1000 and above leave the waiting paper in place. Any other message
            // clears it, and codes besides those handled below just drop it.
            if (pending == null || msg.what >= 1000) {
                return;
            }
            PrinterBean bean = pending;
            pending = null;
            if (msg.what == PrinterActivity.download_success || msg.what == 6) {
                // pending is cleared first, so if the file is still missing, print sets it again
                // and waits for the next message.
                print(bean);
            } else if (msg.what == PrinterActivity.download_failure) {
                ToastUtils.showShort(activity, "试卷下载失败");
            }
        }
    };

    public PrinterAdapter(PrinterActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public int getItemViewType(int position) {
        return getListData().get(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        int layout = viewType == 1 ? R.layout.item_printer_title : R.layout.item_printer_content;
        return new PrinterHolder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int realPosition, PrinterBean data) {
        PrinterHolder h = (PrinterHolder) holder;
        h.tvName.setText(data.getName());
        // Header rows (type 1) get no tag and no click. RecyclerView reuses holders by view type,
        // so a header holder never carries a paper's listener.
        if (data.getType() != 1) {
            h.tvTag.setText(data.getTag());
            h.itemView.setOnClickListener(v -> {
                if (!Constants.IsVip) {
                    activity.showVipBox();
                } else {
                    print(data);
                }
            });
        }
    }

    private void print(PrinterBean bean) {
        // u must be a number, or parseInt throws NumberFormatException.
        String pdf = DataManager.getInstance().getPDFFilePath(1, bean.getPath(), Integer.parseInt(bean.getU()), downloadHandler);
        if (TextUtils.isEmpty(pdf)) {
            pending = bean;
        } else {
            PrintUtils.printerView(activity, pdf, bean.getName());
        }
    }

    static class PrinterHolder extends Holder {
        TextView tvName;
        TextView tvTag;

        PrinterHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvTag = itemView.findViewById(R.id.tv_tag);
        }
    }
}
