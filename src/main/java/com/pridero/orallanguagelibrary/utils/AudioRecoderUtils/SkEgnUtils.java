/*
 * Records a spoken attempt through the shared VoiceUtils engine and stores the pronunciation
 * scores in the local database through DButils. startRecord hands VoiceUtils two callbacks: an
 * EvaluatorListener that receives a result string parsed as XML by XunFeiXml, and an
 * OnRecordListener whose result string is parsed as JSON by jsonResult, jsonResultSent or
 * jsonWordResult. The engine, the instance and the Activity are held in static fields. Every
 * parser upserts into the same EvaSenBean table: one row per word, plus one summary row per
 * passage or sentence, or one row per vocabulary entry. Callers are expected to call newIntence,
 * initCloudEngine, startRecord, stopRecord and finally recycle.
 */
package com.pridero.orallanguagelibrary.utils.AudioRecoderUtils;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.pridero.library2019.constant.Constants;
import com.pridero.library2019.utils.VoiceUtils;
import com.pridero.orallanguagelibrary.bean.EvaSenBean;
import com.pridero.orallanguagelibrary.utils.ConStuUtils;
import com.pridero.orallanguagelibrary.utils.ConvertPcmUtils;
import com.pridero.orallanguagelibrary.utils.afinaldb.DButils;
import com.iflytek.cloud.EvaluatorListener;
import com.iflytek.cloud.EvaluatorResult;
import com.iflytek.cloud.SpeechError;
import com.stkouyu.listener.OnRecordListener;

import java.io.ByteArrayInputStream;
import java.util.List;
import java.util.regex.Pattern;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * 录音+评测工具
 */
public class SkEgnUtils {
	/**
	 * Static, so every SkEgnUtils caller shares one engine; it is refreshed from
	 * VoiceUtils.getInstance() on each newIntence call.
	 */
	private static VoiceUtils voiceUtils;
	private static SkEgnUtils utils;
	String path;
	/**
	 * Database context for every DButils call; it is replaced by whichever Activity called
	 * newIntence last.
	 */
	private static Activity mContext;
	/**
	 * Instance field on the shared singleton, so a listener set once stays in effect for later
	 * recordings until it is replaced.
	 */
	private RecordStartlListener startlListener;

	/**
	 * Creates the single SkEgnUtils only on the first call, but overwrites the static context and
	 * engine reference on every call.
	 */
	public static SkEgnUtils newIntence(Activity context) {
		mContext=context;
		if (utils == null) {
			utils = new SkEgnUtils();
		}
		voiceUtils = VoiceUtils.getInstance();
		return utils;
	}

	public SkEgnUtils() {

	}

	/**
	 * 初始化语音评测
	 */
	public void initCloudEngine() {
		voiceUtils.init();
	}

	/**
	 * 销毁语音评测实例
	 */
	public void recycle() {
		// voiceUtils is null only if newIntence has never run, so recycle and stopRecord do
		// nothing in that case.
		if(voiceUtils!=null){
			voiceUtils.destroy();
		}
	}

	/**
	 * Passes no extra strings and a null listener, so result handling that reads strings needs the
	 * five-argument form.
	 */
	public void startRecord(String mCoreType, String refText, final String filePath) {
		startRecord(mCoreType, refText, filePath, null);
	}
	/**
	 * 开始录音
	 * @param mCoreType
	 * @param refText
	 * @param filePath
	 */
	public void startRecord(final String mCoreType, final String refText, final String filePath, final RecordResutlListener listener, final String... strings) {
		//启动本地录音时,录音文件名称
		this.path = filePath;
		String refText1 = "";
		String core_type = "";
		// When the global score mode is "1", brackets are stripped from the reference text, the
		// core type is forced to read_sentence, and the engine records to a .pcm file beside the
		// requested .wav path.
		if (Constants.SCORE.equals("1")) {
			refText1 = refText.replace("(", "").replace(")", "");
			core_type = "read_sentence";
			this.path = path.replace(".wav", ".pcm");
		} else {
			core_type = mCoreType;
			refText1 = refText;
		}
		// The callback results below read mCoreType, refText, filePath and strings from this call,
		// but they read the path field on the shared instance.
		voiceUtils.start(refText1, core_type, path, new EvaluatorListener() {
			@Override
			public void onResult(EvaluatorResult result, boolean isLast) {
				// Only the final result chunk is handled, so the XML is parsed once and
				// onRecordFinish fires once per result.
				if(isLast){
					ConvertPcmUtils pcmUtils=new ConvertPcmUtils();
					// Converts the recorded file at this.path into filePath. In score mode "1"
					// that is the .pcm written by the engine, converted back into the .wav the
					// caller asked for.
					pcmUtils.pcmToWav(SkEgnUtils.this.path,filePath);
					try {
						SAXParserFactory factory = SAXParserFactory.newInstance();
						SAXParser parser = factory.newSAXParser();
						XunFeiXml xml=null;
						// para.eval and sent.eval keep the caller's strings layout: [0] goes into
						// the summary row, [1] is the title, [2] the type and [3] the mindex. Any
						// other core type is treated as a word, with filePath inserted as the
						// playback path.
						if(mCoreType.equals("para.eval")||mCoreType.equals("sent.eval")){
							xml = new XunFeiXml(mCoreType, refText, strings);
						}else{
							// For a word, the handler gets {strings[0], filePath, strings[1]}, so
							// the caller's strings[1] is the row uid and must parse as an integer.
							xml = new XunFeiXml(mCoreType, refText, strings[0],filePath,strings[1]);
						}
						// Parsing drives XunFeiXml's startElement and endElement callbacks, which
						// write to the database as they go. Any exception stops the parse, but
						// rows already written stay.
						parser.parse(new ByteArrayInputStream(result.getResultString().getBytes(("UTF-8"))), xml);
					} catch (Exception e) {
						e.printStackTrace();
						Log.d("test", "load product xml false!");
					}
					if(listener!=null){
						listener.onRecordFinish();
					}
				}
			}
			@Override
			public void onError(SpeechError error) {
				// After an engine error, registered listeners get code 0.
				Log.d("test","错误:"+error.getErrorDescription());
				if(startlListener != null)
					startlListener.onError(0);
			}

			@Override
			public void onBeginOfSpeech() {
				// Both this callback and onRecordStart below report onStart, so a listener can be
				// told of a start from either callback.
				if(startlListener != null)
					startlListener.onStart();
			}
			@Override
			public void onEvent(int eventType, int arg1, int arg2, Bundle bundle) {}
			@Override
			public void onEndOfSpeech() {}
			@Override
			public void onVolumeChanged(int volume, byte[] data) {

			}
		}, new OnRecordListener() {
			@Override public void onRecordStart() {
				Log.d("test","录音开始:");
				if(startlListener != null)
					startlListener.onStart();
			}
			@Override public void onRecording(int volume, int time) {
			}
			@Override public void onRecordEnd(String result) {
				try {
					JSONObject json = new JSONObject(result);
					// A non-empty "error" field ends handling here. Nothing is saved and the
					// RecordResutlListener is not notified.
					if(!TextUtils.isEmpty(json.optString("error"))){
						if(startlListener != null){
							int error = json.optInt("errId");
							// errId 20009 is passed through unchanged; every other error id is
							// reported as 0.
							if(error == 20009){
								startlListener.onError(error);
							}else{
								startlListener.onError(0);
							}
						}
						return;
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// Core types other than these three save nothing but still notify the listener.
				if(mCoreType.equals("para.eval")) {
					jsonResult(result, refText, strings);
				}else if(mCoreType.equals("word.eval")){
					// Same argument layout as the XML word path: strings[1] of the caller becomes
					// the uid, and filePath becomes the playback path.
					jsonWordResult(result,refText,strings[0],filePath,strings[1]);
				}else if(mCoreType.equals("sent.eval")){
					jsonResultSent(result, refText, strings);
				}
				if(listener!=null){
					listener.onRecordFinish();
				}
			}
		});
	}

	/**
	 * 停止录音
	 */
	public void stopRecord() {
		if(voiceUtils!=null){
			voiceUtils.stop();
		}
	}
	/**
	 * 解析听说语句/篇章评测结果结果集
	 * @param jsonStr
	 *            获取的json数据
	 * @param contentText
	 *            篇章文本
	 * @param strings
	 */
	private void jsonResult(String jsonStr, String contentText, String... strings) {
		JSONObject json;
		try {
			json = new JSONObject(jsonStr);
			// A missing "result" object throws JSONException, so nothing is saved for this
			// attempt.
			JSONObject info = json.getJSONObject("result");
			int totalScores = info.optInt("overall");
			int pronunciation = info.optInt("pronunciation");
			// The fluency score is read from the "rhythm" key.
			int fluency = info.optInt("rhythm");
			StringBuffer stringBuffer = new StringBuffer();
			// Walks result.sentences[].details[]. Each detail has its own overall and prominence,
			// and together they form a flat list of scored words.
			JSONArray array_1 = info.optJSONArray("sentences");
			if (array_1 != null) {
				for (int i = 0; i < array_1.length(); i++) {
					JSONArray array_2 = array_1.optJSONObject(i).optJSONArray("details");
					if (array_2 != null) {
						for (int j = 0; j < array_2.length(); j++) {
							JSONObject object = array_2.optJSONObject(j);
							int scores = object.optInt("overall");
							int prominence = object.optInt("prominence");
							// Punctuation . , ! ; ? is removed and the word is lowercased before
							// it is used as a summary key and database title, so "Hello!" and
							// "hello" share an entry.
							String key = object.optString("word").replaceAll("\\.|\\,|\\!|\\;|\\?", "").toLowerCase();
							// The duplicate check matches whole entries in the buffer, so a word
							// appears in the summary only once.
							if(!("," + stringBuffer.toString()).contains("," + key + "_")){
								stringBuffer.append(key).append("_").append(scores).append(",");
							}
							// Words made only of digits still go into the summary string, but they
							// are not stored as word rows.
							if (!Pattern.compile("^[0-9]+$").matcher(key).matches()) {
								EvaSenBean evaSenBean = new EvaSenBean(key, "", scores, 0,
										prominence, 0);
								evaSenBean.setTitle(strings[1]);
								evaSenBean.setType(ConStuUtils.wordType(strings[2], "0"));
								// Upsert key for a word row: type, English word and title, with
								// single quotes doubled so they fit inside the SQL literals. A
								// match updates the first matching uid; otherwise a new row is
								// saved.
								String wh = "type='" + evaSenBean.getType() + "' and english_title='" + key.replace("'", "''") + "' and title='" + strings[1].replace("'", "''") + "' ";
								List<EvaSenBean> list = DButils.initFinalDb(mContext).findAllByWhere(
										EvaSenBean.class, wh);
								if (list.size() == 0) {
									DButils.initFinalDb(mContext)
											.save(evaSenBean);
								} else {
									DButils.initFinalDb(mContext)
											.update(evaSenBean, "uid=" + list.get(0).getUid());
								}
							}
						}
					}
				}
			}
			String contain="";
			// Removes the trailing comma. For example, "cat_80,dog_70," becomes "cat_80,dog_70".
			// An empty buffer stays empty.
			if(stringBuffer.toString().length()>0){
				contain=stringBuffer.substring(0,stringBuffer.toString().length()-1).toString();
			}else {
				contain=stringBuffer.toString();
			}
			// Summary row for the whole attempt, holding the overall, pronunciation and fluency
			// scores and the per-word "word_score" list in contain.
			EvaSenBean bean = new EvaSenBean(strings[2], strings[1], contentText,
					strings[0], totalScores, pronunciation, fluency);
			bean.setContain(contain);
			bean.setMindex(strings[3]);
			// A summary row is identified by type, title and mindex. Re-recording the same item
			// updates the existing row.
			String where = "type='" + strings[2] + "' and title='" + strings[1].replace("'", "''") + "' and mindex='" + strings[3] + "'";
			List<EvaSenBean> list = DButils.initFinalDb(mContext).findAllByWhere(EvaSenBean.class, where);
			if (list.size() == 0) {
				DButils.initFinalDb(mContext).save(bean);
			} else {
				DButils.initFinalDb(mContext).update(bean, "uid=" + list.get(0).getUid());
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}


	/**
	 * 解析句子的评测
	 *
	 * @param jsonStr
	 *            获取的json数据
	 * @param contentText
	 *            篇章文本
	 * @param strings
	 */
	private void jsonResultSent(String jsonStr, String contentText, String... strings) {
		JSONObject json;
		try {
			json = new JSONObject(jsonStr);
			// Same flow as jsonResult, but words sit directly under result.words rather than
			// inside sentences.
			JSONObject info = json.getJSONObject("result");
			int totalScores = info.optInt("overall");
			int pronunciation =info.optInt("pronunciation");
			int fluency = info.optInt("rhythm");
			StringBuffer stringBuffer = new StringBuffer();
			JSONArray array_1 = info.optJSONArray("words");
			if (array_1 != null) {
				for (int i = 0; i < array_1.length(); i++) {
					JSONObject object = array_1.optJSONObject(i);
					// Each word's scores sit in a nested "scores" object. If one is missing, the
					// loop stops with a JSONException, and the summary row is skipped while
					// earlier word rows stay saved.
					JSONObject object1 = object.getJSONObject("scores");
					int scores = object1.optInt("overall");
					int prominence=  object1.optInt("prominence");
					String key = object.optString("word").replaceAll("\\.|\\,|\\!|\\;|\\?", "").toLowerCase();
					// Keeps only the first score for a repeated word. Checking ",key_" against a
					// comma-led buffer matches whole entries, so "at" is not mistaken for part of
					// "cat_80,".
					if(!("," + stringBuffer.toString()).contains("," + key + "_")){
						stringBuffer.append(key).append("_").append(scores).append(",");
					}
					if (!Pattern.compile("^[0-9]+$").matcher(key).matches()) {
						EvaSenBean evaSenBean = new EvaSenBean(key, "", scores, 0,
								prominence, 0);
						evaSenBean.setTitle(strings[1]);
						evaSenBean.setType(ConStuUtils.wordType(strings[2], "0"));
						String wh = "type='" + evaSenBean.getType() + "' and english_title='" + key.replace("'", "''") + "' and title='" + strings[1].replace("'", "''") + "' ";
						List<EvaSenBean> list = DButils.initFinalDb(mContext).findAllByWhere(
								EvaSenBean.class, wh);
						if (list.size() == 0) {
							DButils.initFinalDb(mContext)
									.save(evaSenBean);
						} else {
							DButils.initFinalDb(mContext)
									.update(evaSenBean, "uid=" + list.get(0).getUid());
						}
					}
				}
			}
			String contain="";
			if(stringBuffer.toString().length()>0){
				contain=stringBuffer.substring(0,stringBuffer.toString().length()-1).toString();
			}else {
				contain=stringBuffer.toString();
			}
			EvaSenBean bean = new EvaSenBean(strings[2], strings[1], contentText,
					strings[0], totalScores, pronunciation, fluency);
			bean.setContain(contain);
			bean.setMindex(strings[3]);
			String where = "type='" + strings[2] + "' and title='" + strings[1].replace("'", "''") + "' and mindex='" + strings[3] + "'";
			List<EvaSenBean> list = DButils.initFinalDb(mContext).findAllByWhere(EvaSenBean.class, where);
			if (list.size() == 0) {
				DButils.initFinalDb(mContext).save(bean);
			} else {
				DButils.initFinalDb(mContext).update(bean, "uid=" + list.get(0).getUid());
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 解析单词评测结果
	 * @param jsonStr 结果String
	 * @param contentText 内容
	 * @param strings
	 *            0:用户ID;1:音频路径;2:单词表_id
	 */
	private void jsonWordResult(String jsonStr, String contentText, String... strings) {
		JSONObject json;
		try {
			json = new JSONObject(jsonStr);
			// Only the top-level overall, pronunciation and rhythm are used; a word attempt
			// produces no per-word breakdown.
			JSONObject info = json.getJSONObject("result");
			int totalScores = info.optInt("overall");
			int pronunciation = info.optInt("pronunciation");
			int fluency = info.optInt("rhythm");
			EvaSenBean senBean = new EvaSenBean(contentText, strings[0],
					totalScores, pronunciation, 0, fluency);
			senBean.setPlayPath(strings[1]);
			// The target row is chosen by uid; a non-numeric value throws NumberFormatException,
			// which this catch does not handle.
			String wh = "uid=" + Integer.parseInt(strings[2]);
			List<EvaSenBean> list = DButils.initFinalDb(mContext).findAllByWhere(
					EvaSenBean.class, wh);
			if (list.size() == 0) {
				DButils.initFinalDb(mContext).save(senBean);
			} else {
				// The existing row is updated in place, so only the scores and playback path
				// change and its other fields keep their stored values.
				EvaSenBean bean = list.get(0);
				bean.setOverall(totalScores);
				bean.setPronunciation(pronunciation);
				bean.setRhythm(fluency);
				bean.setPlayPath(strings[1]);
				DButils.initFinalDb(mContext).update(bean, "uid=" + list.get(0).getUid());
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * SAX handler for the XML result. It keeps state between callbacks: overall is summed as
	 * read_chapter elements open, and word scores collect in stringBuffer until read_chapter
	 * closes and the rows are written.
	 */
	class XunFeiXml extends DefaultHandler {
		/**
		 * Sum of converted read_chapter scores seen so far; with a single read_chapter it is
		 * simply that element's score.
		 */
		int overall = 0;
		int danciscore;
		StringBuffer stringBuffer = new StringBuffer();
		String refText;
		String mCoreType;
		String[] strings;

		/**
		 * Takes the same strings layout as the JSON parsers: for words {strings[0], playback path,
		 * uid}, and for sentences and passages {[0], title, type, mindex}.
		 */
		public XunFeiXml(String mCoreType, String refText, String... strings) {
			this.mCoreType = mCoreType;
			this.refText = refText;
			this.strings = strings;
		}

		@Override
		public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
			if (localName.equals("read_chapter")) {
				String content = attributes.getValue("content");
				if (content != null) {
					String chaptTotal = attributes.getValue("total_score");
					// Turns the float total_score into a rounded integer on a ×20 scale. For
					// example, 3.47 gives 69.4 + 0.5, which truncates to 69, and 3.48 gives 70.1,
					// which becomes 70.
					int chaptTotalScore = (int) (Float.parseFloat(chaptTotal) * 20.0f + 0.5);
					overall += chaptTotalScore;
				}
			} else if (localName.equals("sentence")) {
				String content = attributes.getValue("total_score");
				if (content != null) {
					attributes.getValue("content");
				}
			} else if (localName.equals("word")) {
				// Only word elements that carry both global_index and content are counted; a word
				// without total_score scores 0.
				String globalIndx = attributes.getValue("global_index");
				String word = attributes.getValue("content");
				if (globalIndx != null && word != null) {
					String danciscore_ = attributes.getValue("total_score");
					if (danciscore_ == null) {
						danciscore = 0;
					} else {
						danciscore = (int) (Float.parseFloat(danciscore_) * 20.0f + 0.5);
					}
					// In word mode individual word elements are ignored, and only the chapter
					// total is stored at close.
					if (!mCoreType.equals("word.eval")) {
						// This tests for a whole entry in the buffer. A word already present as
						// an earlier entry is not appended again.
						if(!("," + stringBuffer.toString()).contains("," + word + "_")){
							stringBuffer.append(word).append("_").append(danciscore).append(",");
						}
						// Word rows from the XML path carry only the converted total; the other
						// score fields are passed as 0.
						EvaSenBean evaSenBean = new EvaSenBean(word, "", danciscore, 0, 0, 0);
						evaSenBean.setTitle(strings[1]);
						evaSenBean.setType(ConStuUtils.wordType(strings[2], "0"));
						String wh = "type='" + evaSenBean.getType() + "' and english_title='" + word.replace("'", "''") + "' and title='" + strings[1].replace("'", "''") + "' ";
						List<EvaSenBean> list = DButils.initFinalDb(mContext).findAllByWhere(
								EvaSenBean.class, wh);
						if (list.size() == 0) {
							DButils.initFinalDb(mContext).save(evaSenBean);
						} else {
							DButils.initFinalDb(mContext).update(evaSenBean, "uid=" + list.get(0).getUid());
						}

					}
				}

			}
		}

		@Override
		public void endElement(String uri, String localName, String qName) throws SAXException {
			super.endElement(uri, localName, qName);
			// Rows are written when read_chapter closes, so every word inside it has already been
			// added to stringBuffer. If there are several chapters, each close writes again with
			// the running total.
			if (localName.equals("read_chapter")) {
				if (mCoreType.equals("word.eval")) {
					EvaSenBean senBean = new EvaSenBean(refText, strings[0],
							overall, 0, 0, 0);
					senBean.setPlayPath(strings[1]);
					// The uid row is updated with the XML total. Pronunciation and rhythm are
					// reset to 0 because this format supplies neither.
					String wh = "uid=" + Integer.parseInt(strings[2]);
					List<EvaSenBean> list = DButils.initFinalDb(mContext).findAllByWhere(
							EvaSenBean.class, wh);
					if (list.size() == 0) {
						DButils.initFinalDb(mContext).save(senBean);
					} else {
						EvaSenBean bean = list.get(0);
						bean.setOverall(overall);
						bean.setPronunciation(0);
						bean.setRhythm(0);
						bean.setPlayPath(strings[1]);
						DButils.initFinalDb(mContext).update(bean,
								"uid=" + list.get(0).getUid());
					}
				} else {
					String contain="";
					if(stringBuffer.toString().length()>0){
						contain=stringBuffer.substring(0,stringBuffer.toString().length()-1).toString();
					}else {
						contain=stringBuffer.toString();
					}
					// Summary row keyed by type, title and mindex, like the JSON path, but only
					// the overall score is filled and the other two scores are 0.
					EvaSenBean bean = new EvaSenBean(strings[2], strings[1], refText,
							strings[0], overall, 0, 0);
					bean.setContain(contain);
					bean.setMindex(strings[3]);
					String where = "type='" + strings[2] + "' and title='" + strings[1].replace("'", "''") + "' and mindex='" + strings[3] + "'";
					List<EvaSenBean> list = DButils.initFinalDb(mContext).findAllByWhere(EvaSenBean.class, where);
					if (list.size() == 0) {
						DButils.initFinalDb(mContext).save(bean);
					} else {
						DButils.initFinalDb(mContext).update(bean, "uid=" + list.get(0).getUid());
					}
				}
			}

		}
	}


	/**
	 * Replaces any previous start/error listener on the shared instance; passing null turns off
	 * these notifications.
	 */
	public void setOnRecordStartlListener(RecordStartlListener startlListener) {
		this.startlListener = startlListener;
	}

	/**
	 * onStart may be called from either engine callback; onError receives 20009 unchanged or 0 for
	 * any other failure.
	 */
	public interface RecordStartlListener{
		void onStart();//录音开始
		void onError(int i);//录音错误
	}

}
