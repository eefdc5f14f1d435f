/*
 * Parses formula/<id>.txt from assets into definition beans, line by line. "@TYPE@" starts a type
 * section, "@TITLE@" starts an entry under the current type, and any other non-empty line is
 * content of the latest entry. All three public methods read the file through
 * readStringFromAssets: one also builds per-type menus, one lists only titles, and one also reads
 * "@I" image lines and merges runs of same-kind content.
 */
package com.pridero.xxsx.tools;

import android.content.res.AssetManager;
import android.text.TextUtils;

import com.pridero.library2019.utils.UIUtils;
import com.pridero.xxsx.definition.bean.BeanDefinitionList;
import com.pridero.xxsx.definition.bean.BeanDefinitionMenu;
import com.pridero.xxsx.definition.bean.DefinitionTypeEnum;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

public class DefinitionUtils {
	public static void getDefinitiionList(int id,
			List<BeanDefinitionList> defilist,
			List<BeanDefinitionMenu> defimenulist) {
		defilist.clear();
		defimenulist.clear();
		String string = readStringFromAssets("formula/" + id + ".txt");
		BeanDefinitionMenu menu = null;
		BeanDefinitionList bdl = null;
		String[] split = string.split("\n");
		DefinitionTypeEnum type = null;
		for (String str : split) {
			if (TextUtils.isEmpty(str)) {
				continue;
			}
			if (str.startsWith("@TYPE@")) {
				// substring(6) drops the six-character marker; the type then applies to every
				// title until the next @TYPE@ line.
				type = DefinitionTypeEnum.getDefinitionTypeEnumByTypeName(str.substring(6));
				menu = new BeanDefinitionMenu();
				menu.setType(type);
				defimenulist.add(menu);
			} else if (str.startsWith("@TITLE@")) {
				bdl = new BeanDefinitionList();
				bdl.setType(type);
				defilist.add(bdl);
				String title = str.substring(7);
				bdl.setTitle(title);
				menu.addMenu(title);
			} else {
				BeanDefinitionList.DefinitionContent content = new BeanDefinitionList.DefinitionContent();
				// Only @G is recognized here, so any other content line is a definition; replace
				// strips every @G in the line, not just the prefix.
				content.setContentType(str
						.startsWith("@G") ? BeanDefinitionList.ContentTypeEnum.gongshi
						: BeanDefinitionList.ContentTypeEnum.dingyi);
				content.setContent(str.replace("@G", ""));
				bdl.addContent(content);
			}
		}

	}


	public static void getDefinitiionMenu(int id,
			List<String> titlelist) {
		// Collects each @TITLE@ text in file order, ignoring types and content.
		titlelist.clear();
		String string = readStringFromAssets("formula/" + id + ".txt");
		String[] split = string.split("\n");
		for (String str : split) {
			if (TextUtils.isEmpty(str)) {
				continue;
			}
			 if (str.startsWith("@TITLE@")) {
				String title = str.substring(7);
				titlelist.add(title);
			} 
		}
	}

	public static void getDefinitiionList(int id,
			List<BeanDefinitionList> defilist) {
		defilist.clear();
		String string = readStringFromAssets("formula/" + id + ".txt");
		BeanDefinitionList bdl = null;
		String[] split = string.split("\n");
		DefinitionTypeEnum type = null;
		for (String str : split) {
			if (TextUtils.isEmpty(str)) {
				continue;
			}
			if (str.startsWith("@TYPE@")) {
				type = DefinitionTypeEnum.getDefinitionTypeEnumByTypeName(str.substring(6));
			} else if (str.startsWith("@TITLE@")) {
				bdl = new BeanDefinitionList();
				bdl.setType(type);
				defilist.add(bdl);
				String title = str.substring(7);
				bdl.setTitle(title);
			} else {
				BeanDefinitionList.ContentTypeEnum contentType = BeanDefinitionList.ContentTypeEnum.dingyi;
				if (str.startsWith("@I"))
					contentType = BeanDefinitionList.ContentTypeEnum.image;
				else if (str.startsWith("@G"))
					contentType = BeanDefinitionList.ContentTypeEnum.gongshi;
				
				BeanDefinitionList.DefinitionContent lastContent = bdl.getLastContent();
				String replaceAll = str.replace("@G", "").replace("@I", "");
				if (lastContent != null && lastContent.getContentType() == contentType){
					lastContent.setContent(lastContent.getContent()+"\n"+replaceAll);
				}else{
					BeanDefinitionList.DefinitionContent content = new BeanDefinitionList.DefinitionContent();
					content.setContentType(contentType);
					content.setContent(replaceAll);
					bdl.addContent(content);
				}
			}
		}

	}
	
	/**
	 * Joins the asset's lines with "\n"; if the asset cannot be opened the result is "", which
	 * callers split into one empty line that they skip, leaving their lists empty.
	 */
	private static String readStringFromAssets(String fileName) {
        AssetManager am = UIUtils.getContext().getAssets();
        InputStream is = null;
        InputStreamReader isr = null;
        BufferedReader br = null;
        StringBuilder sb = new StringBuilder();
       
        try {
            is = am.open(fileName);
            isr = new InputStreamReader(is);
            br = new BufferedReader(isr);
            sb.append(br.readLine());
            String line;
            while ((line = br.readLine()) != null) {
                sb.append("\n");
                sb.append(line);
            }

            br.close();
            isr.close();
            is.close();

        } catch(IOException e) {
            e.printStackTrace();
        } finally {
            try {
            	if (br != null) {
            		br.close();
            	}
            	if (isr != null) {
            		isr.close();
            	}
            	if (is != null) {
            		is.close();
            	}
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }
}
