/*
 * An abstract study screen that loads one lesson's page data from local XML, shows one page at a
 * time as a card fragment, plays lesson audio, and records and scores the learner's speech.
 * LoadShellMod sets up the speech evaluator and the score store, then reads and parses the lesson
 * file into m_DIC, and the subclass's dataLoadFinish runs once an m element closes. The subclass
 * then sets NowPage and calls LoadNowPage, which builds the card named by that page. Playback,
 * recording and scoring events all go to currentFragment. GoBack turns the end-dialog choice into
 * result code 34, 35 or 41 and finishes.
 */
package com.example.mylibrary.BaseActivity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.FragmentTransaction;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.pridero.library2019.bean.VocaBean;
import com.example.yyfunction.model.xmlModle;
import com.example.mylibrary.Pay.PayBoxMenu;
import com.pridero.library2019.bean.getProductXML;
import com.example.mylibrary.ProjectDate.Constant;
import com.example.mylibrary.R;
import com.pridero.library2019.thread.MyThread;
import com.example.mylibrary.Tool.canshu;
import com.example.mylibrary.Tool.chengji;
import com.example.mylibrary.Tool.danci;
import com.iflytek.cloud.EvaluatorListener;
import com.iflytek.cloud.EvaluatorResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechEvaluator;
import com.iflytek.cloud.SpeechUtility;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.sql.Date;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Subclasses supply dataLoadFinish and progressCallbacks; the class reads NowCid, NowUid,
 * NowSdPath and fromClass, which it inherits rather than declares.
 */
public abstract class BaseStudyActivity extends BaseStudyDownActivity {
	/**
	 * LoadNowPage uses NowPage to look up the key "p"+NowPage in m_DIC; PageCount is set to the
	 * number of p elements when an m element closes.
	 */
	protected int NowPage;
	protected int PageCount;
	
	/**
	 * Card window geometry in dp. inUse becomes true only through setSize, and only then does
	 * LoadNowPage post message 90 so the handler resizes the container; for example,
	 * setSize(300,200,10,20) gives width 300dp, height 200dp and margins 10dp/20dp, each converted
	 * by dip2px.
	 */
	protected class CGSize {
		public int width;
		public int height;
		public int left;
		public int top;
		public boolean inUse=false;
		public void setSize(int width,int height,int left,int top){
			inUse=true;
			this.width=width;
			this.height=height;
			this.left=left;
			this.top=top;
		}
	}
	/**
	 * Starts unused, so the container keeps its layout unless a subclass calls setSize.
	 */
	protected CGSize win_Size=new CGSize();

	
	//变量
	protected CardBasicClass currentFragment=null;//当前正在显示的卡片
	public danci i_danci;
	public VocaBean vocaBean;
	protected chengji i_chengji;//存储成绩
	protected chengji.cj_u_INFO Now_CJ;
	//提示选项_开始//
	private int is_nextClass=0;
	/**
	 * 类型字解释 
	 * 0 重学本课 ；
	 * 1 下一课继续
	 * -1 返回目录
	 * 34，35，41--- 对应返回给目录Activity的结果码
	*/
	//提示选项_结束//
	/**
	 * 卡片切换必备
	 */
	public HashMap<String, Object> nei_DIC;
	/**
	 * After parsing, m_DIC maps "p0","p1",… to page maps. Each page map holds the s, t and b
	 * attributes, a "count", and "n0","n1",… child maps, and each child map holds "name", its
	 * attributes and its text under "str".
	 */
	public HashMap<String, Object> p_DIC;
	protected HashMap<String, Object> m_DIC;
	/**
	 * Both counters are reset when their enclosing m or p element starts, so the child and page
	 * numbering restarts at 0 inside each.
	 */
	int nei_count;
	int p_count;
	/**
	 * Collects the character data of the current child element; it is cleared both when the child
	 * starts and when it ends.
	 */
	String xmlStr;
	/**
	 * Set by LoadNowPage and read by handler message 90 to find the container to resize.
	 */
	int ContainerId;
	/**
	 * 录音核心_开始
	 */
	private SpeechEvaluator mSpeechEvaluator; // 评测对象
	private String xmlResult; // 返回结果
	private List<xmlModle> xmlList; // 单词成绩
	private String yuju; // 录音fd文本
	private String biJiao; // 录音比较
	private String FdFile; // 录音fd文件
	private String FdStr; // 录音fd字符串
	private int weiZhi; // 单词比较位置
	/**
	 * Word score is total_score*2 rounded half up, e.g. 3.6 → 7.2+0.5 → 7.
	 */
	private int danciscore; // 存储单词分数对象
	/**
	 * Sentence score is total_score*20 rounded half up, e.g. 3.47 → about 69.4+0.5 → 69.
	 */
	private int zf; // 总分
	private MediaRecorder iRec = null;
	/**
	 * Path of the local 3gp recording, set only by the offline branch of Record_Start.
	 */
	private String recordFile=null;
	/**
	 * Path of the pcm audio the evaluator writes, set by setParams; Record_replay and DelRecFile
	 * both read it.
	 */
	private String recordFile_fly=null;
	/**
	 * Set by RecInfo; the evaluator path is used only when this is true and the network check
	 * passes.
	 */
	private boolean PingFenLock = false;
	private MediaPlayer LongPlay;
	private String NowPlayFile_mplayer;
	private boolean LongAutoPlay;
	/**
	 * Playback window in seconds: audioPlayLong seeks to long_Stime, and Once_ShowTime pauses once
	 * the position passes long_Etime.
	 */
	private float long_Stime;
	private float long_Etime;
	/**
	 * Gates progress reporting from the timer: LongPlay_play sets it true, while pause, finish and
	 * stop set it false.
	 */
	private boolean timerLock=false;
	/**
	 * Makes LongPlay_play schedule LongPlay_Timer only once, because a java.util.TimerTask cannot
	 * be scheduled a second time.
	 */
	private boolean play_FirstClick = false;
	private Timer timer_Long = null;
	/**
	 * 录音核心_结束
	 */



    @Override
    public void LoadShellMod() {
        // The order matters: the evaluator is created after SpeechUtility is set up, and
        // LoadDataFile comes last because it may call dataLoadFinish synchronously.
        i_danci = new danci(this.NowCid);
        SpeechUtility.createUtility(this, "appid=" + Constant.appid);
        mSpeechEvaluator = SpeechEvaluator.createEvaluator(this, null);
        xmlList = new ArrayList<xmlModle>();
        i_chengji = new chengji(NowSdPath);
        Load_CJ();
        LoadDataFile();
    }

    /**
     * 成绩功能_开始
     */
    private void Load_CJ() {
        // Refreshes Now_CJ for the current course and user.
        Now_CJ = i_chengji.getCJ(NowCid, NowUid);
    }

    /**
     * Reloads after adding so that Now_CJ includes the new record.
     */
    protected void Write_CJ(String stRecord) {
        i_chengji.addCJ(NowCid, NowUid, stRecord);
        // 重载成绩对象
        Load_CJ();
    }

    /** 录音核心代码_开始
     */
    private void setParams() {
        // 设置评测语言
        mSpeechEvaluator.setParameter("language", "en_us");
        // 设置需要评测的类型
        mSpeechEvaluator.setParameter("category", "read_sentence");
        mSpeechEvaluator.setParameter("text_encoding", "utf-8");
        mSpeechEvaluator.setParameter("vad_bos", "5000");
        mSpeechEvaluator.setParameter("vad_eos", "1800");
        mSpeechEvaluator.setParameter("speech_timeout", "-1");
        // 设置结果等级
        mSpeechEvaluator.setParameter("result_level", "complete");
        // The pcm path is the base path from CheckFilePath plus "pridero.pcm"; the evaluator saves
        // the spoken audio there for replay.
        recordFile_fly = canshu.CheckFilePath("/", NowSdPath);
        recordFile_fly += "pridero.pcm";
        mSpeechEvaluator.setParameter("ise_audio_path", recordFile_fly);
    }

    /**
     * 录音结束回调
     */
    private EvaluatorListener mEvaluatorListener = new EvaluatorListener() {

        @Override
        public void onResult(EvaluatorResult result, boolean isLast) {
            // Only the final result is used; it is parsed first, so scores reach the card through
            // endDocument before the recording is replayed.
            if (isLast) {
                // 最后的结果
                String text = result.getResultString();
                xmlResult = "" + text;
                Log.d("url:", "onResult is "
                        + new Date(System.currentTimeMillis()).getTime());
                getXml(xmlResult);
                Record_replay();
            }
        }

        @Override
        public void onBeginOfSpeech() {

        }

        @Override
        public void onEndOfSpeech() {

        }

        // onError does nothing here, so a failed evaluation produces neither a score callback nor
        // a replay.
        @Override
        public void onError(SpeechError e) {

        }

        @Override
        public void onEvent(int arg0, int arg1, int arg2, Bundle arg3) {

        }

        @Override
        public void onVolumeChanged(int volume) {

        }
    };

    /**
     * 获取分析录音结果
     */
    private void getXml(final String _xmlResult) {
        // Parse failures are printed and swallowed, in which case the card receives no
        // recordPingFen call.
        try {
            SAXParserFactory factory = SAXParserFactory.newInstance();
            SAXParser parser = factory.newSAXParser();
            // 分析返回的xml字符串
            StringReader sr = new StringReader(_xmlResult);
            parser.parse(new InputSource(sr), new myXml());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 录音和文本匹配_开始
     */
    class myXml extends DefaultHandler {

        /**
         * Creates a model for every element but stores it only for word elements that have
         * global_index and content; sentence elements set zf only when they have both total_score
         * and content.
         */
        @Override
        public void startElement(String uri, String localName, String qName,
                                 Attributes attributes) throws SAXException {
            xmlModle xmlmodle = new xmlModle();

            if (localName.equals("read_chapter")) {
                if (attributes.getValue("content") != null) {

                }
            } else if (localName.equals("sentence")) {
                if (attributes.getValue("total_score") != null) {
                    if (attributes.getValue("content") != null) {
                        zf = (int) ((Float.parseFloat(attributes.getValue("total_score")) * 20) + 0.5);
                    }
                }
            } else if (localName.equals("word")) {
                if (attributes.getValue("global_index") != null) {
                    if (attributes.getValue("content") != null) {
                        String word_data = attributes.getValue("content");
                        String score_data = attributes.getValue("total_score");
                        // A word without total_score gets a score of 0.
                        if (score_data == null) {
                            danciscore = 0;
                        } else {
                            danciscore = (int) ((Float
                                    .parseFloat(score_data) * 2) + 0.5);
                        }
                        String index = attributes.getValue("global_index");

                        xmlmodle.setDanCiScore(danciscore);
                        xmlmodle.setIndex(index);
                        xmlmodle.setName(word_data);
                        xmlList.add(xmlmodle);
                    }
                }
            }
        }

        @Override
        public void endDocument() throws SAXException {
            // 循环分析单词结果
            List<HashMap<String, String>> fdMap = new ArrayList<HashMap<String, String>>();
            // Aligns the scored words with the reference text FdStr in order. Each word is
            // searched for in a lowercased copy that uses straight apostrophes, and the matching
            // span is cut from the original text so that its case and punctuation are kept.
            // Replacing ’ with ' keeps the length, so the indexes match yuju.
            yuju = FdStr;
            biJiao = yuju.replaceAll("’", "'");
            biJiao = biJiao.toLowerCase(Locale.getDefault());

            String fdWord = "";
            for (int i = 0; i < xmlList.size(); i++) {
                HashMap<String, String> wordMap = new HashMap<String, String>();
                // Example: FdStr "Hello, World!" with words hello and world gives "Hello", then ",
                // World" (text before a word is attached to it), then a tail "!" with score -1.
                weiZhi = biJiao.indexOf(xmlList.get(i).getName());
                // A word that cannot be found is skipped, and its text stays in the remainder for
                // later words or the tail.
                if (weiZhi < 0) {
                    continue;
                }
                if (weiZhi > 0) {
                    fdWord = yuju.substring(0, weiZhi);
                }
                fdWord += yuju.substring(weiZhi, weiZhi
                        + xmlList.get(i).getName().length());
                wordMap.put("word", fdWord);
                wordMap.put("fen", xmlList.get(i).getDanCiScore() + "");
                fdMap.add(wordMap);

                // Both copies are cut past the matched word so the next search starts after it.
                yuju = yuju.substring(weiZhi
                        + xmlList.get(i).getName().length());
                biJiao = biJiao.substring(weiZhi
                        + xmlList.get(i).getName().length());

            }

            // Text after the last matched word is sent with score "-1" to mark it as unscored.
            if (yuju.length() > 0) {
                HashMap<String, String> wordMap = new HashMap<String, String>();
                wordMap.put("word", yuju);
                wordMap.put("fen", "-1");
                fdMap.add(wordMap);
            }

            if (currentFragment!=null) {
                currentFragment.recordPingFen(fdMap, zf);
            }
        }
    }

    /**
     * 录音结束后播放录音 可以覆写这个方法，来处理在播完句子后的操作（录音播放完成回调）
     */
    public void Record_replay() {
        // Pauses current playback and widens the window to the whole file, then passes each
        // existing recording to audioPlayLong. The 3gp file plays only if LongAutoPlay is still
        // true from the last longPlayFile call, while the pcm file starts through playPCM either
        // way.
        LongPlay_pause();
        long_Stime = 0;
        long_Etime = Float.MAX_VALUE;
        if (recordFile != null) {
            if (new File(recordFile).exists()) {
            	audioPlayLong(recordFile,true);
            }
        }
        if (recordFile_fly != null) {
            if (new File(recordFile_fly).exists()) {
            	audioPlayLong(recordFile_fly,true);
            }
        }
    }

	/**
	 * 音频播放相关_开始
	 */
	TimerTask LongPlay_Timer = new TimerTask() {
		// Runs on the Timer's own thread every 100 ms, so progress callbacks to the card arrive
		// off the UI thread.
		public void run() {
			if(timerLock){
				Once_ShowTime();
			}
		}
	};

	/**
	 * Stops the pcm thread, and stops the MediaPlayer and cancels the timer only if the player is
	 * playing.
	 */
	private void playStopAll(){
		stopPCM();
		if (LongPlay != null) {
			if(LongPlay.isPlaying()){
				timerLock=false;
				LongPlay.stop();
				if (timer_Long != null) {
					timer_Long.cancel();
					timer_Long.purge();
					timer_Long=null;
				}
			}
		}
	}
	private byte[] PCMdata = null;
	/**
	 * Reads the whole file into memory and starts a MyThread with the handler only if no pcm
	 * thread is running; handler case 36 clears mThread so the next call can start again.
	 */
	private void playPCM(String fileStr) {
		PCMdata = getPCMData(fileStr);
		if (PCMdata != null && mThread == null) {
			MyThread mr = new MyThread(PCMdata, handler);
			mThread = new Thread(mr);
			mThread.start();
		}
	}

	/**
	 * Does nothing if no pcm data was ever loaded; otherwise it interrupts the thread and drops
	 * the reference.
	 */
	private void stopPCM() {
		if (PCMdata == null) {
			return;
		}
		if (mThread != null) {
			mThread.interrupt();
			mThread = null;
		}
	}

	/**
	 * Returns null if the file cannot be opened or read.
	 */
	public byte[] getPCMData(String filePath) {
		byte[] buffer = null;
		File file = new File(filePath);
		if (file == null) {
			return null;
		}
		FileInputStream inputStream = null;
		try {
			inputStream = new FileInputStream(file);
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
			return null;
		}
		if (inputStream != null) {
			// The buffer is sized from the file length cast to int and filled by a single read
			// call.
			buffer = new byte[(int) file.length()];
			try {
				inputStream.read(buffer);
				inputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
				return null;
			}
		}
		return buffer;
	}

	private Thread mThread;
	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			if(!Thread.currentThread().isInterrupted()){
				switch (msg.what) {
				case 90:
					FrameLayout layout = (FrameLayout) findViewById(ContainerId);
					RelativeLayout.LayoutParams relativeParmas = (RelativeLayout.LayoutParams) layout
							.getLayoutParams();
					relativeParmas.height = canshu.dip2px(BaseStudyActivity.this, win_Size.height);
					relativeParmas.width = canshu.dip2px(BaseStudyActivity.this, win_Size.width);
					relativeParmas.leftMargin = canshu.dip2px(BaseStudyActivity.this, win_Size.left);
					relativeParmas.topMargin = canshu.dip2px(BaseStudyActivity.this, win_Size.top);
					layout.setLayoutParams(relativeParmas);
					break;
				case 36:
					mThread = null;
					LongplayFinish();
					break;
				}
			}
		}
	};
	/**
	 * Empty hook for subclasses.
	 */
	public void CardMsg(HashMap<String, Object> longmsg){}


	/**
	 * Plays a file relative to the course folder (path "/"+NowCid+"/"+file resolved under
	 * NowSdPath); times are in seconds.
	 */
	public void longPlayFile(String file, boolean autoplay, float start_time,float end_time) {
		LongAutoPlay = autoplay;
		long_Etime = end_time;
		long_Stime = start_time;
		boolean isSDFile = false;// 文件是否在SD卡
		audioPlayLong(file, isSDFile);
	}

	/**
	 * If the same file is requested again and a player exists, playback restarts from the
	 * beginning; otherwise a new MediaPlayer is created. After that it always attaches the
	 * completion listener, seeks to the start time and plays if autoplay is set; for example,
	 * long_Stime 2.5 seeks to 2500 ms.
	 */
	private void audioPlayLong(String file, boolean isSDFile) {
		LongPlay_pause();

		if (file.equals(NowPlayFile_mplayer) && LongPlay != null) {// 重复播放相同mp3，直接从头播
			// A repeated pcm file is replayed through playPCM instead of the MediaPlayer.
			if (file.indexOf(".pcm") > -1) {
				playPCM(file);
			} else {
				LongPlay.seekTo(0);
			}
		} else {// 新的mp3。
			LongPlay = new MediaPlayer();
			try {
				if (!isSDFile) {
					String key = "/" + NowCid + "/" + file;
					String filePath = canshu.CheckFilePath(key, NowSdPath);
					if (filePath != "") {// 文件路径存在
						LongPlay.setDataSource(filePath);
						LongPlay.prepare();
					}
				} else {
					File file_IsExist = new File(file);
					if (file_IsExist.exists()) {
						// A pcm file goes to playPCM, and the new MediaPlayer is left without a
						// data source.
						if (file.indexOf(".pcm") > -1) {
							playPCM(file);
						} else {
							LongPlay.setDataSource(file);
							LongPlay.prepare();
						}
					}
				}
			} catch (IllegalArgumentException e) {// 文件不存在
			} catch (IllegalStateException e) {// 未初始化好
			} catch (IOException e) {
			}
		}
		// Stored so that a repeat request for the same file takes the restart branch; failures
		// above are swallowed, and the steps below still run on the new player.
		NowPlayFile_mplayer = file;
		
		LongPlay.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			public void onCompletion(MediaPlayer arg0) {
				LongplayFinish();
			}
		});
		Once_ShowTime();
		if (long_Stime >= 0) {//是否定位到指定位置
			int mml_StartTime = (int) (long_Stime * 1000);
			LongPlay.seekTo(mml_StartTime);
		}
		if (LongAutoPlay) {
			LongPlay_play();
		}
	}

	/**
	 * Converts seconds to ms, then seeks and starts without changing timerLock or notifying the
	 * card.
	 */
	public void PlayJumb(float msc){
		Log.i("shell_luyin","开始播放");
		int time=(int)(msc*1000);
		if(LongPlay==null){	
			return;
		}
		LongPlay.seekTo(time);
		LongPlay.start();
	}
	/**
	 * Called on MediaPlayer completion and on pcm message 36; it stops progress reporting and
	 * tells the card to stop.
	 */
	private void LongplayFinish() {
		timerLock=false;
		if (currentFragment!=null) {
			currentFragment.PlayStop();
		}
	}

	/**
	 * Only a player that is actually playing is paused, and only then is the card notified.
	 */
	public void LongPlay_pause() {
		if (LongPlay != null) {
			if (LongPlay.isPlaying()) {
				LongPlay.pause();//could paused
				if (currentFragment!=null) {
					currentFragment.PlayPause();
				}
				timerLock=false;
			}
		}
	}

	/**
	 * Requires LongPlay to be non-null. The timer is created on the first call only; later calls
	 * just set timerLock again.
	 */
	public void LongPlay_play() {
		LongPlay.start();//could play
		if (currentFragment!=null) {
			currentFragment.PlayStart();
		}
		timerLock=true;

		if (!play_FirstClick) {
			timer_Long = new Timer();
			timer_Long.schedule(LongPlay_Timer, 0, 100);
			play_FirstClick = true;
		}
	}
	/**
	 * A subclass can set this to false to stop all progress callbacks from Once_ShowTime.
	 */
	protected boolean isProgCallback=true;
	private void LongPlay_showTime() {
		if (timerLock) {
			Once_ShowTime();
		}
	}
	/**
	 * Reports progress as position/duration in seconds, e.g. 4500 ms of 9000 ms gives 4.5/9 = 0.5.
	 * If 4.5 is past long_Etime it pauses but still reports once. The base hook PlayJindu is
	 * called first, then the card.
	 */
	private void Once_ShowTime() {
		if(isProgCallback==false){
			return;
		}
		if (LongPlay != null) {
			if(LongPlay.isPlaying()){
				float mmlcurpos = LongPlay.getCurrentPosition() / (float) 1000;
				float MML_TotalTime = 0;
				if (LongPlay.isPlaying()) {
					MML_TotalTime = LongPlay.getDuration() / (float) 1000;
				}
				if(mmlcurpos>long_Etime){
					LongPlay_pause();	
				}
				float longplay_progress=mmlcurpos/MML_TotalTime;
				PlayJindu(longplay_progress, mmlcurpos, MML_TotalTime);
				if (currentFragment!=null) {
					currentFragment.PlayJindu(longplay_progress, mmlcurpos, MML_TotalTime);
				}
			}
		}
	}

	/**
	 * 播放进度更新
	 * @param longplay_progress
	 * @param mmlcurpos
	 * @param MML_TotalTime
	 */
	protected void PlayJindu(float longplay_progress, float mmlcurpos, float MML_TotalTime){}
	/**
	 * 音频播放相关_结束
	 */

	
	
	@Override
	public void onPause() {
		// Releasing and nulling LongPlay means the next playback, even of the same file, takes the
		// new-player branch.
		super.onPause();
		if (iRec != null) {
			iRec.release();
			iRec = null;
		}
		if (LongPlay != null) {
			LongPlay.release();
			LongPlay=null;
		}
	}
	@Override
	protected void onDestroy() {
		// Cancels both the task and the timer so no progress callbacks run after destruction.
		super.onDestroy();
		if (LongPlay_Timer != null) {
			LongPlay_Timer.cancel();
			LongPlay_Timer = null;
		}
		if (timer_Long != null) {
			timer_Long.cancel();
			timer_Long = null;
		}
	}
	/**
	 * 完成课程提示_开始
	 */
	public void ShowEndDlg() {
		// The dialog cannot be cancelled, so one of the three buttons must set is_nextClass and
		// call GoBack.
		AlertDialog dlg = new AlertDialog.Builder(BaseStudyActivity.this)
				.create();
		dlg.setTitle("完成本课学习");
		dlg.setMessage("好样的，您已完成本课学习！");

		// -1 leads GoBack to result code 41.
		dlg.setButton("返回目录", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				is_nextClass = -1;
				GoBack();
			}
		});
		dlg.setButton2("重学本课", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				is_nextClass = 0;
				GoBack();
			}
		});
		dlg.setButton3("下一课", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				Log.i("load", "课程id：" + NowUid);
				is_nextClass = 1;
				GoBack();
			}
		});
		dlg.setCancelable(false);
		dlg.show();
	}

	/**
	 * 完成课程提示_结束
	 */

	/**
	 * 返回页面_开始
	 */
	protected void GoBack() {// 返回，做一些后台处理

		// Stops all audio and releases the player before returning the uid and a result code: 0 →
		// 34, 1 → 35, anything else → 41. is_nextClass starts at 0, so a GoBack without a choice
		// returns 34.
		playStopAll();
		if (LongPlay != null) {
			LongPlay.release();
		}

		Intent i = new Intent();
		String uid_Str = String.valueOf(NowUid);
		i.putExtra("uid", uid_Str);
		int resultCode = 1;
		switch (is_nextClass) {
			case 0:
				resultCode = 34;
				break;
			case 1:
				resultCode = 35;
				break;
			default:
				resultCode = 41;
				break;
		}
		BaseStudyActivity.this.setResult(resultCode, i);
		this.finish();
		// Applies the slide-out animation right after finishing.
		overridePendingTransition(R.anim.infromleft, R.anim.outtoright);
	}

	/**
	 * 返回页面_结束
	 */

	/**
	 * 输出购买对话框_开始
	 * 
	 */
	protected void ShowPayCard(View bingView) {
		// Opens the purchase menu anchored on bingView for the current course; every callback is
		// empty, so purchase events are not handled here.
		payBoxMenu =PayBoxMenu.makeMenu(bingView,""+NowCid)
				.setCallback(new PayBoxMenu.PayCallback() {
					@Override
					public void listItemClick(HashMap<String, getProductXML.ProINFO> variable,
							ArrayList<String> proidList, int length) {
					}
					@Override
					public void restore() {}
					@Override
					public void dismissPay() {}
					@Override
					public void tipAlert() {}
				}).show();
	}

	/**
	 * 删除本地录音_开始
	 */
	private void DelRecFile() {
		// Removes both earlier recordings so a replay cannot play an old attempt.
		if (recordFile != null) {
			File file = new File(recordFile);
			if (file.exists()) {
				file.getAbsoluteFile().delete();
			}
		}
		if (recordFile_fly != null) {
			File flyfile = new File(recordFile_fly);
			if (flyfile.exists()) {
				flyfile.getAbsoluteFile().delete();
			}
		}
	}

	/**
	 * 删除本地录音_结束
	 */

	/**
	 * 录音设置_开始
	 */

	public void RecInfo(String fdfile, String fdstr, boolean autoPlay,
			boolean pingfen,float stime,float etime) {
		// FdStr is the reference text that the evaluator scores and that endDocument aligns
		// against; with autoPlay the reference audio plays from stime to etime.
		FdStr = fdstr;
		FdFile = fdfile;
		if(autoPlay){
			longPlayFile(FdFile, true, stime, etime);
		}
		PingFenLock = pingfen;
	}

	/**
	 * Clears old recordings and pauses playback, then records with the evaluator when the network
	 * check passes and PingFenLock is set, and with a local 3gp MediaRecorder otherwise.
	 */
	public void Record_Start() {
		Log.i("shell_luyin","开始录音");
		DelRecFile();
		LongPlay_pause();
		Log.d("url:", "rec statr");
		if (canshu.note_Intent(BaseStudyActivity.this) && PingFenLock) {// 有网--调用讯飞录音
			Log.i("shell_luyin","网络正常--录音");
			// Cleared so that endDocument sees only this attempt's words.
			xmlList.clear();
			if (null == mSpeechEvaluator) {
				return;
			}
			setParams();
			mSpeechEvaluator.startEvaluating(FdStr, null, mEvaluatorListener);
		} else {// 断网录音
			Log.i("shell_luyin","没有网络调用本地录音");
			// Stops and releases any recorder still running before creating a new one.
			if (iRec != null) {
				Log.i("shell_luyin","MediaRecorder不为空");
				iRec.stop();
				iRec.release();
				iRec = null;
			}
			iRec = new MediaRecorder();
			Log.i("shell_luyin","创建对象");
			try {
				iRec.setAudioSource(MediaRecorder.AudioSource.MIC);
				// 设置输出格式
				iRec.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
				recordFile = canshu.CheckFilePath("/", NowSdPath);
				recordFile += "pridero.3gp";
				// 设置输出文件
				iRec.setOutputFile(recordFile);
				// 设置编码格式
				iRec.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
				iRec.prepare();
				iRec.start();
				Log.i("shell_luyin","开始录音");
			} catch (IOException e) {
				Log.e("ncy_error", "prepare() failed");
				iRec.release();
				iRec = null;
			}
		}
	}

	/**
	 * Checks the network and PingFenLock again, so both must be unchanged since Record_Start for
	 * the matching recorder to be stopped.
	 */
	public void Record_End() {
		Log.i("shell_luyin","停止录音");
		if (canshu.note_Intent(BaseStudyActivity.this) && PingFenLock) {
			// On the evaluator path, replay happens later in onResult.
			mSpeechEvaluator.stopEvaluating();
			Log.i("shell_luyin", "停止录音有网");
		} else {
			Log.i("shell_luyin", "停止录音无网");
			if (iRec != null) {
				iRec.stop();
				iRec.release();
				iRec = null;
				Record_replay();// 播放录音
			}
		}
	}

	/**
	 * 录音设置_结束
	 */

	/**
	 * 1、解析文件
	 */
	private void LoadDataFile() {
		// Parsing runs only when fromClass is non-empty and not "d5", otherwise dataLoadFinish is
		// called at once with m_DIC still unset. The .xml file is preferred over the .abb one,
		// e.g. NowCid 12, NowUid 3 → "/12/abb/3/3.xml".
		if (fromClass.length()>0&&!fromClass.equals("d5")) {
			String str_mus = "/" + NowCid + "/abb/" + NowUid + "/" + NowUid	+ ".abb";
			str_mus = canshu.CheckFilePath(str_mus, NowSdPath);

			String key = "/" + NowCid + "/abb/" + NowUid + "/" + NowUid+ ".xml";
			String filePath = canshu.CheckFilePath(key, NowSdPath);
			try {
				File file = null;
				if (filePath!="") {
					file = new File(filePath);
				} else {
					file = new File(str_mus);
				}
				FileInputStream in = new FileInputStream(file);
				// The whole file is read into memory, sized by available(), before parsing.
				byte[] b = new byte[in.available()];
				in.read(b);
				in.close();
				LoadXML(new ByteArrayInputStream(b));// 加载xml
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			dataLoadFinish();
		}
	}

	/**
	 * 2、加载xml解析器
	 * 
	 * @param stream
	 */
	private void LoadXML(InputStream stream) {
		// Errors are logged and swallowed, so dataLoadFinish is not called if parsing fails before
		// an m element closes.
		try {
			SAXParserFactory factory = SAXParserFactory.newInstance();
			SAXParser parser = factory.newSAXParser();
			XMLContentHandler handler = new XMLContentHandler();
			parser.parse(stream, handler);
			Log.d("url", "load xml yessss!");
		} catch (Exception e) {
			e.printStackTrace();
			Log.d("url", "load xml false!");
		}
	}

	/**
	 * Runs either directly from LoadDataFile or when an m element closes; m_DIC is filled only in
	 * the second case.
	 */
	protected abstract void dataLoadFinish();//数据分析结束？各有区别 进行相应的配置即可

	/**
	 * Forwards progress to the subclass.
	 */
	@Override
	protected void UidProgressCallback(int progress) {
		progressCallbacks(progress);
	}
	protected abstract void progressCallbacks(int progress);

	/**
	 * 3、xml解析器
	 */
	public class XMLContentHandler extends DefaultHandler {
		public void startDocument() throws SAXException {}

		/**
		 * m starts a new page map, p starts a page with s, t and b, and any other element becomes
		 * a child map of all its attributes plus its name.
		 */
		public void startElement(String uri, String localName, String qName,
								 Attributes attributes) throws SAXException {
			if (localName.equals("m")) {
				p_count = 0;
				m_DIC = new HashMap<String, Object>();
			} else if (localName.equals("p")) {
				nei_count = 0;
				p_DIC = new HashMap<String, Object>();
				p_DIC.put("s", attributes.getValue("s"));
				p_DIC.put("t", attributes.getValue("t"));
				p_DIC.put("b", attributes.getValue("b"));

			} else {
				nei_DIC = new HashMap<String, Object>();
				xmlStr = "";
				nei_DIC.put("name", localName);
				for (int i = 0; i < attributes.getLength(); i++) {
					nei_DIC.put(attributes.getLocalName(i),	attributes.getValue(i));

				}
			}
		}

		public void characters(char ch[], int start, int length)
				throws SAXException {
			xmlStr += new String(ch, start, length);
		}

		public void endElement(String uri, String localName, String qName)
				throws SAXException {
			// On end of m, PageCount takes the number of pages and the subclass is notified.
			if (localName.equals("m")) {
				PageCount=p_count;
				dataLoadFinish();
			} else if (localName.equals("p")) {
				p_DIC.put("count", nei_count);
				m_DIC.put("p" + p_count, p_DIC);
				p_count++;
				p_DIC = null;
			} else {
				nei_DIC.put("str", xmlStr);
				xmlStr = "";
				p_DIC.put("n" + nei_count, nei_DIC);
				nei_count++;
				nei_DIC = null;
			}
		}
	}

	/**
	 * 为当前Fragment设置数据，并切换至当前Fragment
	 * @param containerId
	 */
	protected void LoadNowPage(int containerId) {
		// Requires the parsed m_DIC. A missing page, including one past the last, shows a toast
		// and leaves the current card in place.
		LongPlay_pause();
		ContainerId = containerId;
		FragmentTransaction transaction = getSupportFragmentManager()
				.beginTransaction();
		HashMap<String, Object> cardData = (HashMap)m_DIC.get("p"+NowPage);
		if (cardData==null) {
			Toast.makeText(this, "最后一页最后一页!", Toast.LENGTH_SHORT).show();
			return;
		}
		String cardName = (String)cardData.get("s");
		Bundle bundle = new Bundle();  
		CardBasicClass cardFragment=null;
		try {
			// The card class is built from the page's s attribute, e.g. s "word" →
			// com.example.module_english.p21.cardmods.word_mod; it needs a no-argument
			// constructor, and if creation fails the method returns without switching.
			cardFragment=(CardBasicClass)Class.forName("com.example.module_english.p21.cardmods." + cardName+"_mod").newInstance();
		} catch (Exception e) {
			e.printStackTrace();
		}
		bundle.putSerializable("pdata", cardData);
		if (cardFragment == null) {
			return;
		}
		cardFragment.setArguments(bundle);
		if (currentFragment==null) {
			transaction.add(containerId, cardFragment);
		} else {
			// The old card is removed and the new one added in the same transaction.
			transaction.remove(currentFragment).add(containerId, cardFragment);
		}
		transaction.commit();//提交
		
		// Updated after commit so that later audio and scoring callbacks go to the new card;
		// message 90 then applies win_Size if it is in use.
		currentFragment=cardFragment;
		if (win_Size.inUse) {
			canshu.HandleMSG(handler, 90);
		}
	}

	//用于热键触发返回事件//
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key always returns result 41; onKeyDown returns false for every key.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			is_nextClass = -1;
			GoBack();
		}
		return false;
	}

}
