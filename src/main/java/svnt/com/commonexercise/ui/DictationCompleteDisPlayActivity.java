/*
 * Shows the result of a dictation answered on the phone and counts how many words are right.
 * initWidget pads the typed answers to the word count, then judges by dictation type. For English
 * it compares each typed answer with its word itself; otherwise it lets OrcJsonUtils mark the
 * words from the recognition text passed in the intent. The chosen adapter shows the words,
 * answers and marks, and the words left unmarked become the list the retry button posts on
 * EventBus.
 */
package svnt.com.commonexercise.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.pridero.library2019.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import svnt.com.commonexercise.R;
import svnt.com.commonexercise.adapter.DictationWordsPaperAdapter;
import svnt.com.commonexercise.adapter.DictationWordsPhoneAdapter;
import svnt.com.commonexercise.base.CusBaseActivity;
import svnt.com.commonexercise.bean.NewOCRBean;
import svnt.com.commonexercise.bean.SdataBean;
import svnt.com.commonexercise.utils.Constants;
import svnt.com.commonexercise.utils.OrcJsonUtils;

/**
 * Result of a dictation written on the phone (DictationPhoneActivity). English: each typed answer
 * is checked against its word (spaces, dots and hyphens dropped, case ignored). Chinese
 * (className "DictationPhoneActivity_yuwen"): the handwriting pictures are shown, checked by the
 * recognition result the phone screen got for them (result); with no result nothing is marked
 * right. "错词重听" hands the wrong words to the dictation screen (EventBus), which then dictates
 * only those.
 */
public class DictationCompleteDisPlayActivity extends CusBaseActivity {
    private List<SdataBean> listWords;
    private ArrayList<String> answers;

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
        answers = intent.getStringArrayListExtra(Constants.PHONE_DICTATION);
        if (listWords == null) {
            listWords = new ArrayList<>();
        }
        if (answers == null) {
            answers = new ArrayList<>();
        }
        // Padding with empty answers keeps answers.get(i) in range for every word, so a missing
        // answer just counts as wrong.
        while (answers.size() < listWords.size()) {
            answers.add("");
        }
        ((TextView) findViewById(R.id.tv_title)).setText(intent.getStringExtra("title"));
        ((TextView) findViewById(R.id.tv_user_time)).setText("用时 " + intent.getStringExtra(Constants.USER_TIME));
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_finish).setOnClickListener(v -> finish());
        // There is no paper here, so no photo check.
        findViewById(R.id.tv_photo).setVisibility(View.GONE);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        if (TextUtils.equals("english", Constants.DictationType)) {
            for (int i = 0; i < listWords.size(); i++) {
                String en = listWords.get(i).getEn();
                // An empty word never counts as right, even against an empty answer, where both
                // would normalise to "". For example, the answer "Ice-cream." and the word "ice
                // cream" both become "icecream" and match.
                listWords.get(i).setCorrect(!TextUtils.isEmpty(en) && TextUtils.equals(normalize(answers.get(i)), normalize(en)));
            }
            DictationWordsPhoneAdapter adapter = new DictationWordsPhoneAdapter(this, listWords);
            adapter.setData(answers);
            recyclerView.setAdapter(adapter);
        } else {
            String result = intent.getStringExtra("result");
            // With no recognition text, the words keep whatever correct flags they arrived with in
            // the intent.
            if (!TextUtils.isEmpty(result)) {
                OrcJsonUtils.newInstance(this).handEnOrcCorrect(JSON.parseObject(result, NewOCRBean.class), listWords);
            }
            DictationWordsPaperAdapter adapter = new DictationWordsPaperAdapter(this);
            adapter.setData(listWords, answers, null);
            recyclerView.setAdapter(adapter);
        }
        final ArrayList<SdataBean> wrong = new ArrayList<>();
        for (SdataBean bean : listWords) {
            if (!bean.isCorrect()) {
                wrong.add(bean);
            }
        }
        ((TextView) findViewById(R.id.tv_correct_count)).setText("正确 " + (listWords.size() - wrong.size()) + "/" + listWords.size());
        // Unlike the paper screen, the button stays visible; with nothing wrong it only shows a
        // toast, and the screen stays open.
        findViewById(R.id.tv_again).setOnClickListener(v -> {
            if (wrong.isEmpty()) {
                ToastUtils.show(this, "全部正确", Toast.LENGTH_SHORT);
                return;
            }
            EventBus.getDefault().post(wrong);
            finish();
        });
    }

    private static String normalize(String s) {
        // Spaces, then dots and hyphens, are removed and the rest is lower-cased in the default
        // locale; null becomes the empty string.
        return s == null ? "" : s.replaceAll(" ", "").replaceAll("[.-]", "").toLowerCase();
    }
}
