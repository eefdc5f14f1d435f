/*
 * Maps each tab formatting kind to its string code, which is either a number such as "20" or a
 * word such as "bold"; getTabStatus returns it.
 */
package com.library.xiti_base.bean;

public enum TabType {
	
	status_picortxt("0"),
	status_fraction("20"),
	status_loop("26"),
	//横线
	status_line("100"),
	//字体粗体
	status_bold("bold"),
	//下划线
	status_Underline("Underline"),
	//字体颜色
	status_TextColor("color"),
	//图片
	status_tabimg("tabimg");
	
	private String tabStatus;
	
	TabType(String status) {
		this.tabStatus = status;
	}

	public String getTabStatus() {
		return tabStatus;
	}
	
	

}
