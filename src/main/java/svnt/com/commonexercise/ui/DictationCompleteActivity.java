/*
 * Shows the words of a dictation done on paper and checks them from a photo of the page.
 * initWidget lists the words with no photo yet. The camera's result is decoded, saved for the
 * recognition, and recognised on a background thread while a loading spinner shows. The
 * recognition text comes back on the UI thread into showCorrect, which clears every mark, lets
 * OrcJsonUtils mark the words found, redraws the list against the photo and counts the right ones.
 * The words still wrong are what the retry button posts on EventBus before the screen closes.
 */
package svnt.com.commonexercise.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.pridero.library2019.utils.ToastUtils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import svnt.com.commonexercise.R;
import svnt.com.commonexercise.adapter.DictationWordsPaperAdapter;
import svnt.com.commonexercise.base.CusBaseActivity;
import svnt.com.commonexercise.bean.NewOCRBean;
import svnt.com.commonexercise.bean.SdataBean;
import svnt.com.commonexercise.utils.Constants;
import svnt.com.commonexercise.utils.CustomUtils;
import svnt.com.commonexercise.utils.OrcJsonUtils;
import svnt.com.commonexercise.utils.PhotoUtils;
import svnt.com.commonexercise.utils.loading.LoadingUtil;
import svnt.com.commonexercise.utils.orc.RecognizeService;

/**
 * Result of a dictation written on paper: the words with their meanings to check against. "拍照批改"
 * photographs the paper (the system camera); the photo goes to handwriting recognition and the
 * words found on it are marked right, each shown cut out of the photo. After that "错词重听" hands
 * the wrong words to the dictation screen (EventBus), which then dictates only those.
 */
public class DictationCompleteActivity extends CusBaseActivity {
    /**
     * The words passed in by the intent; the same objects are marked, shown by the adapter and,
     * when wrong, posted.
     */
    private List<SdataBean> listWords;
    private DictationWordsPaperAdapter adapter;

    @Override
    protected int getContentView() {
        return R.layout.activity_dictation_complete;
    }

    @Override
    protected int getContentPadView() {
        return R.layout.activity_dictation_complete;
    }

    @Override
    protected void initWidget() {
        listWords = intent.getParcelableArrayListExtra(Constants.WORDS_KEY);
        if (listWords == null) {
            // An intent without the word list leaves an empty list, so the counts read 0 and the
            // adapter has nothing to show.
            listWords = new ArrayList<>();
        }
        ((TextView) findViewById(R.id.tv_title)).setText(intent.getStringExtra("title"));
        ((TextView) findViewById(R.id.tv_user_time)).setText("用时 " + intent.getStringExtra(Constants.USER_TIME));
        ((TextView) findViewById(R.id.tv_correct_count)).setText("共" + listWords.size() + Constants.DictationMainSubmit);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_finish).setOnClickListener(v -> finish());
        // Hidden until a photo has been checked; showCorrect shows it only when a word is wrong.
        findViewById(R.id.tv_again).setVisibility(View.GONE);
        findViewById(R.id.tv_photo).setOnClickListener(v -> PhotoUtils.getInstance().openCamera(this));
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DictationWordsPaperAdapter(this);
        // The cast picks the Bitmap overload of setData, because no photo exists yet.
        adapter.setData(listWords, (Bitmap) null);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the camera request started by tv_photo goes on; a
        // cancelled photo changes nothing.
        if (requestCode != PhotoUtils.CAMERA_REQUEST_CODE || resultCode != Activity.RESULT_OK) {
            return;
        }
        Bitmap photo = null;
        try {
            // From Android Q the photo is read through its content Uri, before that through its
            // file path. An exception while decoding, or a file that doesn't decode, ends with
            // photo null and the toast.
            if (PhotoUtils.isAndroidQ) {
                try (InputStream in = getContentResolver().openInputStream(PhotoUtils.mCameraUri)) {
                    photo = BitmapFactory.decodeStream(in);
                }
            } else {
                photo = BitmapFactory.decodeFile(PhotoUtils.mCameraImagePath);
            }
        } catch (Exception e) {
            photo = null;
        }
        if (photo == null) {
            ToastUtils.show(this, "照片读取失败，请重新拍照", Toast.LENGTH_SHORT);
            return;
        }
        // A final copy for the lambdas, since photo is reassigned above and so can't be captured.
        final Bitmap page = photo;
        final String path = CustomUtils.saveBitmap(page);
        LoadingUtil.showRotateLoading(this);
        // Recognition runs off the UI thread; its result is posted back with runOnUiThread, where
        // the spinner is dismissed before the views change.
        new Thread(() -> RecognizeService.recHandwriting(path, false, result -> runOnUiThread(() -> {
            LoadingUtil.disRotateLoading();
            showCorrect(result, page);
        }))).start();
    }

    /**
     * Marks the words the recognition found on the page and shows them cut out of it.
     */
    private void showCorrect(String result, Bitmap page) {
        if (TextUtils.isEmpty(result)) {
            ToastUtils.show(this, "识别失败,请重新拍照", Toast.LENGTH_SHORT);
            return;
        }
        // Every mark is cleared first, so a second photo is judged on its own and not added to the
        // marks of the previous one.
        for (SdataBean bean : listWords) {
            bean.setCorrect(false);
        }
        OrcJsonUtils.newInstance(this).handEnOrcCorrect(JSON.parseObject(result, NewOCRBean.class), listWords);
        adapter.setData(listWords, page);
        // Words left unmarked; with 5 words and 2 of them here, the count reads "正确 3/5".
        final ArrayList<SdataBean> wrong = new ArrayList<>();
        for (SdataBean bean : listWords) {
            if (!bean.isCorrect()) {
                wrong.add(bean);
            }
        }
        ((TextView) findViewById(R.id.tv_correct_count)).setText("正确 " + (listWords.size() - wrong.size()) + "/" + listWords.size());
        findViewById(R.id.tv_again).setVisibility(wrong.isEmpty() ? View.GONE : View.VISIBLE);
        // Each check replaces the listener, so the button posts the list from the latest photo.
        findViewById(R.id.tv_again).setOnClickListener(v -> {
            EventBus.getDefault().post(wrong);
            finish();
        });
    }
}
