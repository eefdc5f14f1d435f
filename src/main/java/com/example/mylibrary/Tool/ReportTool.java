/*
 * Keeps one JSON store of results in memory, loaded from file when the singleton is first created
 * and saved whole after each add or delete. Under the key cid+"_"+chapter, each chapter object
 * maps a uid to pro, star and other strings, and reserves key "0" for the chapter's count. The
 * store is a static field, so every caller sees the same data.
 */
package com.example.mylibrary.Tool;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportTool {
	/**
	 * Null until getInstance runs loadReportFile; the methods below use it without a null check,
	 * so getInstance must come first.
	 */
	public static JSONObject report;
	private static ReportTool tool;
	public String file_CJ="/chengji";
	
	public String file_CJ_t="chengji";
	public String file_CJ_temp="/chengjitemp";
	
	@SuppressWarnings("hiding")
	public class uid_report{
		public String pro;
		public String start;
		public String other;
		
		public uid_report()
		{
			pro="";
			start="";
		};
	}
	
	public static ReportTool getInstance(){
		if(tool==null){
			synchronized (ReportTool.class) {
				if(tool==null){
					tool=new ReportTool();
					tool.loadReportFile();
				}
			}
		}
		return tool;
	}
	
	public void loadReportFile(){
		String filePath = canshu.CheckFilePath(file_CJ, SingleInstance.getInstance().getSdCardsList());
		if (filePath != "") {
			String temp=FileUtils.readfromFile(filePath);
			// An existing but empty file leaves an empty report, as does unparsable text, whose
			// exception is only printed.
			report=new JSONObject();
			if(temp.length()>0)
			{
				try {
					report=new JSONObject(temp);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		} else {
			report=new JSONObject();
		}
		
	}
	
	public void addReport(String cid,String chapter,String uid,String sumNum,String l4) {
		//l4的格式为 score@8@other@8@star
		String temp[]=l4.split("@8@");
		String score=temp[0];
		String other=temp[1];
		String star=temp[2];
		try {
			JSONObject chapterJSON=report.getJSONObject(cid+"_"+chapter);
			try {
				JSONObject uidJSON=chapterJSON.getJSONObject(uid);
				float scores=Float.parseFloat(uidJSON.getString("pro"));
				// Only a higher pro replaces the stored one: stored "70" and new "85" gives "85",
				// new "60" keeps "70"; star and other are overwritten either way.
				if(Float.parseFloat(score)>scores){
					uidJSON.put("pro", score);
				}
				
				uidJSON.put("star", star);
				uidJSON.put("other", other);
			} catch (Exception e)
			 {
				try {
					JSONObject uidJSON=new JSONObject();
					uidJSON.put("pro", score);
					uidJSON.put("star", star);
					uidJSON.put("other", other);
					chapterJSON.put(uid, uidJSON);
				} catch (JSONException e1) {
					e1.printStackTrace();
				}
			}
		}  catch (JSONException e) {
			JSONObject chapterJSON=new JSONObject();
			try {
				JSONObject uidJSON=new JSONObject();
				uidJSON.put("pro", score);
				uidJSON.put("star", star);
				uidJSON.put("other", other);
				chapterJSON.put(uid, uidJSON);
				report.put(cid+"_"+chapter, chapterJSON);
			} catch (JSONException e1) { 
				e1.printStackTrace();
			}
			
		}
		addCount(cid, chapter, uid, sumNum);
		WriteCJfile();
	}
	
	private void addCount(String cid,String chapter,String uid,String sumNum) {
		
		try {
			// Replaces key "0" with sumNum on each call, so the count is whatever the last caller
			// passed, not a running tally.
			JSONObject chapterJSON=report.getJSONObject(cid+"_"+chapter);
			JSONObject uidJSON=new JSONObject();
			uidJSON.put("count", sumNum);
			chapterJSON.put("0", uidJSON);
		}  catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/** 知识点总成绩*/
	public float getTotalScore(String cid,String chapter){
		// Sums pro over every uid key and divides by the count under "0": pros 80 and 60 with
		// count "4" give 140/4 = 35. A missing chapter, or a count that is zero or absent, returns
		// 0.
		Iterator<String> it;
		float totalScore=0;
		float totalCount=0;
		float result=0;
		try {
			JSONObject chapterJSON=report.getJSONObject(cid+"_"+chapter);
			it=chapterJSON.keys();
			while (it.hasNext()) {
				String uid=it.next();
				if(!uid.equals("0")){
					totalScore+=Float.parseFloat(chapterJSON.getJSONObject(uid).getString("pro"));
				}else {
					totalCount=Float.parseFloat(chapterJSON.getJSONObject(uid).getString("count"));
				}
			}
			
			if(totalCount>0){
				result=totalScore/totalCount;
			}
		}  catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * 删除不需要的成绩垃圾
	 */
	public void deleteReport(String cid,String chapter,String uid) {
		try {
			JSONObject chapterJSON=report.getJSONObject(cid+"_"+chapter);
			chapterJSON.remove(uid);
		}  catch (JSONException e) {
			e.printStackTrace();
		}
		WriteCJfile();
	}

	/**
	 * 写出成绩文件
	 */
	private void WriteCJfile() {
		FileUtils.writeStringInTempFile(report.toString(), file_CJ_t);
	}
	
	
	/**
	 * 读出封装类型的成绩
	 * 
	 * @return ArrayList<uid_report>
	 */
	public ArrayList<uid_report> getCidReport(String cid,String chapter)
	{
		ArrayList<uid_report> list=new ArrayList<ReportTool.uid_report>();
		try {
			JSONObject chapterJSON=report.getJSONObject(cid+"_"+chapter);
			// Entries come back in the keys' iteration order; a missing chapter gives an empty
			// list, and an entry lacking a field ends the loop, returning those read before it.
			Iterator<String> it=chapterJSON.keys();
			while (it.hasNext()) {
				String uid=it.next();
				// The "0" count entry has no pro, so it is skipped rather than read as a uid.
				if(uid.equals("0")){
					continue;
				}
				JSONObject uidJSON=chapterJSON.getJSONObject(uid);
				
				uid_report temp=new uid_report();
				temp.pro=uidJSON.getString("pro");
				temp.start=uidJSON.getString("star");
				temp.other=uidJSON.getString("other");
				list.add(temp);
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return list;
		
	}
	
	/**
	 * 读取封装单个成绩信息
	 * 
	 * @return uid_report
	 */
	public uid_report getUidReport(String cid, String chapter, String uid) {
		uid_report UidReport = null;
		try {
			JSONObject chapterJSON = report.getJSONObject(cid + "_" + chapter);
			JSONObject uidJSON = chapterJSON.getJSONObject(uid);
			 // Built before its fields are read, so a missing pro, star or other returns a partly
			 // filled object, while a missing chapter or uid returns null.
			 UidReport = new uid_report();
			 UidReport.pro = uidJSON.getString("pro");
			 UidReport.start = uidJSON.getString("star");
			 UidReport.other = uidJSON.getString("other");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return UidReport;
	}
	
}
