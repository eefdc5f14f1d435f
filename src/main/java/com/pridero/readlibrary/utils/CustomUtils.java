/*
 * Provides static text helpers: cutting English text into display groups, writing ints as Chinese
 * numerals, and reading a file from the external cache directory. addEnSeparate advances one
 * budget of maxLines × linesEn characters at a time and lets setEnd shift each cut. setEnd in turn
 * uses postionFH to find nearby punctuation. numberToChinese converts four digits at a time
 * through sectionTrans.
 */
package com.pridero.readlibrary.utils;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CustomUtils {
	public static final int TYPE_MODERN = 1;
	public static final int TYPE_ANCIENT = 2;
	public static final int TYPE_ENSTORY = 3;
	public static final int TYPE_ARCHAISM = 4;
	public static final int TYPE_XXKW = 5;


	private static String numStr = "\\.|\\,|\\!|\\;|\\?|\\”|\\:";
	private static String[] nums = { "零", "一", "二", "三", "四", "五", "六", "七",
			"八", "九" };//0-9所对应的汉字
	private static String[] pos_units = { "", "十", "百", "千" };//权位对应的汉字，个十百千
	/**
	 * Indexed by maskw; three entries suffice, since an int has at most ten digits and so at most
	 * three four-digit sections.
	 */
	private static String[] weight_units = { "", "万", "亿" };//节权位对应的汉字，万、亿


	public static String addEnSeparate(String text) {
		return addEnSeparate(text, false);
	}

	//传入原文，返回拼接后的文本，可以用 ” |@|（特殊符号拼接）“拆分为List<String> data,用于展示。
	public static String addEnSeparate(String text, boolean useFiveLine) {
		//替换'...'为临时特殊符号，避免段落拆分逻辑对'...'进行拆分。
		text = text.replace("...", "㉶");
		// A group holds at most maxLines lines of linesEn characters and ends with " |@| "; a
		// group opened by a span without a newline is prefixed with " |1| ".
		int linesEn, maxLines;
		if (useFiveLine) {//控制每行字符数，每组均为5行。
			linesEn = 50;
			maxLines = 5;
		} else {
			linesEn = 30;
			maxLines = 5;
		}
		//构造StringBuffer，对段落及排版重新拼接优化。
		StringBuffer sb = new StringBuffer();
		boolean isFirst = true;
		// tempLength is the part of the group budget still free after the paragraphs placed so
		// far, tempInt counts the lines used from 1, and lastEnd marks where the group began.
		int start = 0, tempLength = 0, tempInt = 1, lastEnd = 0;
		do {
			int end = 0;
			if (isFirst) {
				end = start + maxLines * linesEn;
			} else {
				end = start + tempLength;
			}
			if (end >= text.length()) {
				end = text.length();
			}
			// setEnd reads the character at end, so it is called only while end + 1 is still
			// inside the text; near the end the remainder is taken as it is.
			if (end + 1 < text.length()) {
				end = setEnd(text, end, start, linesEn, maxLines, lastEnd);
			}
			String tempStrStr = text.substring(start, end);
			// 文本中的段落拆分符为\n
			if (tempStrStr.contains("\n")) {
				String tempStr = tempStrStr.substring(0, (tempStrStr.indexOf("\n") + 1));
				//段末留白长度
				int enterMinusLength = (linesEn - (tempStr.length() % linesEn));
				if (enterMinusLength == linesEn) enterMinusLength = 0;
				// Example with linesEn 30 and a 150-character span: a 46-character paragraph fills
				// 16 places of its last line, so enterMinusLength is 14 and 150 − 60 = 90
				// characters stay free.
				tempLength = end - start - (tempStr.length() + enterMinusLength);
				start = tempStr.length() + start;
				sb.append(tempStr);
				isFirst = false;
				if (tempLength <= 3) {
					tempInt += 5;
				} else {
					tempInt += tempStr.length() / linesEn;

					// Continuing the example: 46 / 30 adds one line, and since 90 % 30 = 0 is
					// under 10 and the paragraph ends mid-line, one more is added, making tempInt
					// 3.
					if ((tempLength % linesEn) < (linesEn / 3) && (tempStr.length() % linesEn) != 0) {
						tempInt += 1;
					}
				}
				//满5行，增加标示符，用于确定一组结束。
				if (tempInt >= 5) {
					sb.append(" |@| ");
					lastEnd = start;
					isFirst = true;
					tempInt = 1;
				}
			} else {
				// A span without a newline always closes the group; a span made only of spaces
				// adds nothing.
				if (!TextUtils.isEmpty(tempStrStr.replace(" ", "").replace("\n", ""))) {
					if (isFirst) {
						sb.append(" |1| ");
					}
					sb.append(tempStrStr);
					sb.append(" |@| ");
				}
				start = end;
				lastEnd = start;
				isFirst = true;
				tempInt = 1;
			}
		} while (start < text.length());

		return sb.toString();
	}

	/**
	 * Returns a cut near end, placed after a punctuation mark or at a space; the main branch runs
	 * unless the character at end equals numStr.
	 */
	private static int setEnd(String text, int end, int start, int lines, int rows, int lastEnd) {
		String cutChar = text.substring(end, end + 1);
		if (!cutChar.equals(numStr)) {

			String textA = text.substring(0, end);
			String textB = text.substring(end, text.length());
			int nextBlank = textB.indexOf(" ");
			int lastLength = postionFH(textA, true);
			int occurpostion = postionFH(textB, false);
			// The first choice is just past the next punctuation mark: with textB starting "word,
			// more", occurpostion is 4 and end moves 5 places, after the comma.
			end += occurpostion + 1;
			//后方一行内没有标点时，改为向前找标点或按空格断开
			if (occurpostion <= 0 || occurpostion > lines) {
				if (textA.length() - lastLength < lines / 3) {
					end = lastLength + 1;
				} else {
					end = textA.lastIndexOf(" ");
					int lastBlank = textA.length() - textA.lastIndexOf(" ");//最后一处空格
					if (nextBlank < lastBlank && ((textA.length() + nextBlank) - start) < ((lines) * rows + 2)) {
						end = textA.length() + nextBlank;
					}
				}
			}
			String subStrA = text.substring(end, text.length());
			// With no space left in the remainder, the cut goes to the end so the last words stay
			// together.
			if (!(subStrA.contains(" ") && subStrA.lastIndexOf(" ") != text.length())) {
				end = text.length();
			} else if (text.length() > end + 1) {
				String endd = text.substring(end, end + 1);
				int occurpostionIndex = endd.indexOf("”");
				if (occurpostionIndex > -1) end += 1;
			}
		}

		if (cutChar.equals(numStr)) {
			end += 1;
			if (text.length() > end + 2) {
				String endd = text.substring(end + 1, end + 2);
				int occurpostionIndex = endd.indexOf("”");
				if (occurpostionIndex > -1) end += 1;
			}
		}
		return end;
	}

	/**
	 * Returns the nearest punctuation index, scanning forward, or backward when isLast is true; in
	 * "ab,c.d" that is 2 forward or 4 backward. Indices below 1 count as none, which gives 0.
	 */
	public static int postionFH(String str, final boolean isLast) {//isLast false 顺序 true 倒序
		final List<Integer> intList = new ArrayList<Integer>();
		if (isLast) {
			intList.add(str.lastIndexOf("."));
			intList.add(str.lastIndexOf(","));
			intList.add(str.lastIndexOf(";"));
			intList.add(str.lastIndexOf("”"));
			intList.add(str.lastIndexOf("?"));
			intList.add(str.lastIndexOf("!"));
			intList.add(str.lastIndexOf(":"));
		} else {
			intList.add(str.indexOf("."));
			intList.add(str.indexOf(","));
			intList.add(str.indexOf(";"));
			intList.add(str.indexOf("”"));
			intList.add(str.indexOf("?"));
			intList.add(str.indexOf("!"));
			intList.add(str.indexOf(":"));
		}
		Collections.sort(intList, new Comparator<Integer>() {
			@Override
			public int compare(Integer arg0, Integer arg1) {
				// 比较大小，倒序时结果取反
				if (arg0 > arg1) {
					if (isLast) {
						return -1;
					}
					return 1;

				} else if (arg0 < arg1) {
					if (isLast) {
						return 1;
					}
					return -1;
				} else {
					return 0;

				}

			}
		});
		for (Integer intee : intList) {
			if (intee > 0) {
				return intee;
			}
		}
		return 0; //无任何符号返回0
	}




	// "十","百","千","万","十","百","千","亿",...
	public static String numberToChinese(int num) {
		// The loop cannot handle zero; a negative num skips the loop too and yields an empty
		// string.
		if (num == 0) {
			return "零";
		}
		String chineseNum = "";
		int maskw = 0;
		int section = 0;
		String preNum = "";
		while (num > 0) {
			// 一个节单位中的数据表示，如十、百、千、万
			section = num % 10000;
			// Example 10005: section 5 gives 五 and sets preNum, so the next pass prefixes 零 and
			// adds 一万, giving 一万零五.
			if (preNum != "" && !preNum.equals("")) {
				// 如果节权位（万，亿）中的数据<1000,并且>0,则需要添加零
				chineseNum = nums[0] + chineseNum;
			}
			// 将此section转化成对应的汉字表示
			String sectionChinese = sectionTrans(section);
			if (section != 0) {
				sectionChinese = sectionChinese + weight_units[maskw];
			}
			chineseNum = sectionChinese + chineseNum;
			if(section<1000 && section>0){
				preNum = "1";
			}else{
				preNum = "";
			}
			num = num / 10000;
			maskw++;
		}
		// Drops a leading 一 before 十, so 15 reads 十五 and 150000 reads 十五万.
		if((chineseNum.length() ==2 || chineseNum.length() ==3 )&& chineseNum.contains("一十")){
			chineseNum = chineseNum.substring(1,chineseNum.length());
		}
		if(chineseNum.indexOf("一十") == 0){
			chineseNum = chineseNum.replaceFirst("一十","十" );
		}

		return chineseNum;
	}

	// 将数字转化成汉字表示
	public static String sectionTrans(int section) {
		// Builds from the lowest digit. Because zero starts true, trailing zeros add nothing and a
		// run of inner zeros adds one 零: 1005 gives 一千零五, 1000 gives 一千, and 0 gives an empty
		// string.
		StringBuilder section_stringBuilder = new StringBuilder();
		int pos = 0;// 权位表示
		boolean zero = true;
		while (section > 0) {
			int v = section % 10;// 取个位上的数字
			if (v == 0) {
				if (!zero) {
					zero = true;// 需要补0，zero的作用是确保对连续的多个0，只补一个
					section_stringBuilder.insert(0, nums[0]);
				}
			} else {
				zero = false;// 至少有一个数字不是0
				section_stringBuilder.insert(0, pos_units[pos]);
				section_stringBuilder.insert(0, nums[v]);
			}
			pos++;
			section = section / 10;
		}
		return section_stringBuilder.toString();
	}

	/**
	 * 读取外部缓存目录中的文件
	 * @param filename
	 */
	public static String readExternal(Context context,String filename){

		StringBuilder filenameAll = new StringBuilder();
		try {
			// Returns "" when storage is not mounted or on any failure. All bytes are collected
			// first and then decoded once with the platform default charset.
			if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
				// A null cache directory or a missing file throws an exception, which the catch
				// absorbs, leaving the result empty.
				String sdcard = context.getExternalCacheDir().getAbsolutePath();

				String path = sdcard + File.separator + filename;
				FileInputStream instream = new FileInputStream(path);
				byte[] b = new byte[1024];
				ByteArrayOutputStream bos = new ByteArrayOutputStream();
				int size = instream.read(b);
				while (size > 0) {
					bos.write(b, 0, size);
					size = instream.read(b);
				}
				instream.close();
				filenameAll.append(bos.toString());
			}
		} catch (Exception e) {
		}

		return filenameAll.toString();

	}
}
