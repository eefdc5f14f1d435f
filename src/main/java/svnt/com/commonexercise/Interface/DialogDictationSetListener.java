/*
 * Single-method callback that hands over two ints, a String and two booleans together.
 */
package svnt.com.commonexercise.Interface;

public interface DialogDictationSetListener {
    // 听写设置回调
    void setTingXie(int continuity, int defaultTerm, String optionSelect, boolean isPlayAllWords, boolean isAnswerSubmission);
}
