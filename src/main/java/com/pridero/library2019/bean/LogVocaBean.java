/*
 * Pairs a VocaBean with a float progress value. toString puts en, cn and type on one line and
 * progress on the next, and it reads vocaBean directly, so that field must be set first.
 */
package com.pridero.library2019.bean;

public class LogVocaBean {
    private VocaBean vocaBean;
    private float progress;

    public VocaBean getVocaBean() {
        return vocaBean;
    }

    public void setVocaBean(VocaBean vocaBean) {
        this.vocaBean = vocaBean;
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    @Override
    public String toString() {
        return "\nen:" + vocaBean.getEn() + "    cn:" + vocaBean.getCn() + "    type:" + vocaBean.getType() + "   \n   progress:" + progress;
    }
}
