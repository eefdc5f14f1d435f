/*
 * Lays out and paints one or more lesson articles on a canvas, one character at a time, with
 * optional pinyin above characters, centred author lines, body sections and numbered notes.
 * setContent turns the raw sections into ArticleBean objects. For each article, onDraw makes it
 * the current article, sizes the paints and spacings for its format, then stacks title, author and
 * sections downward, each step taking the Y coordinate the previous one returned. The title is not
 * painted here but joined into the TextView supplied through setTvTitle, so that must be set
 * before any article with a title is drawn. When all articles are drawn, the view's bottom edge is
 * moved to the end of the content.
 */
package com.obvovik.xxyw.widget.showtextview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.pridero.library2019.utils.UIUtils;
import com.obvovik.xxyw.R;
import com.obvovik.xxyw.bean.ArticleBean;
import com.obvovik.xxyw.bean.ArticleWordBean;
import com.obvovik.xxyw.bean.BeanRespContentmaterial;
import com.obvovik.xxyw.bean.SectionBean;
import com.obvovik.xxyw.utils.ReadTextUtil;

import java.util.List;

public class ShowTextView extends View {

    /**
     * External TextView that receives the joined title text; it is separate from this view's
     * canvas.
     */
    private TextView tvTitle;
    /**
     * Width and height are read from the measured size on a draw where they are still zero; after
     * that they are reused for every centring and wrapping calculation.
     */
    private int width = 0;
    private int height = 0;

    public ShowTextView(Context context) {
        super(context);
        init(context);
    }

    public ShowTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    //画笔
    private Paint commonTextPaint;//内容字体画笔
    private Paint titleTextPaint;//标题字体画笔
    private Paint titleNoteNumberPaint;//注释编号字体画笔
    private Paint authorPaint;//作者字体画笔
    private Paint asidePaint;//夹注字体画笔
    private Paint pinyinPaint;//拼音字体画笔
    private Paint notePaint;//注释的字体画笔
    private Paint noteNumberPaint;//注释编号字体画笔
    private Paint septalLinePaint;//分隔线画笔

    //数据源
    private List<ArticleBean> articles;
    /**
     * The article being laid out right now; onDraw reassigns it for each article, and the layout
     * fields and every draw helper depend on it.
     */
    private ArticleBean curTextBean;

    //布局数据
    private float topDistance;//文章开始Y坐标
    private float titleWordDistance;//课题汉字间距
    private float wordDistance;//正文汉字间距
    private float authorWordDistance;//作者汉字间距
    private float titleAuthorDistance;//课题到作者距离
    private float textAuthorDistance;//作者到正文距离
    private float lineDistance;//行距
    private float titleLineDistance;
    private float noteWordDistance;//注释汉字间距
    private float noteLineDistance;//注释间的间距
    /**
     * With pinyin on, each text line reserves pyWordDistance plus pyHeight above its characters
     * for the pinyin row.
     */
    private float pyHeight;//拼音高度
    private float noteWordHeightDifference;//注释编号基线偏移
    private float paragraphSpacing;//段间距
    private float pyWordDistance;//拼音到正文距离
    /**
     * 每课内容
     */

    public void setContent(List<BeanRespContentmaterial.ContentSection> list) {
        // An empty result still leaves curTextBean non-null by using a blank ArticleBean, while
        // onDraw skips drawing because the list is empty.
        this.articles = ReadTextUtil.getText(list);
        if (articles.size() > 0) {
            curTextBean = articles.get(0);
        } else {
            curTextBean = new ArticleBean();
        }
    }

    /**
     * Joins every article into one string: title, author and body text, each followed by "。", with
     * "。。。" after the body. For example, title A, author B and body C give "A。B。C。。。". setContent
     * must have been called first.
     */
    public String getContent() {
        StringBuilder stringBuilder = new StringBuilder();
        for (ArticleBean textContentBean : articles) {
            stringBuilder.append(textContentBean.getTitle() + "。");
            stringBuilder.append(textContentBean.getAuthor() + "。");
            stringBuilder.append(textContentBean.getTextContent() + "。。。");
        }
        return stringBuilder.toString();
    }

    /**
     * Creates each paint once, all using the same font resource. Text sizes for body, aside, title
     * and pinyin are left to setFormotData because they depend on the article format. The author
     * size set here is overwritten there.
     */
    private void init(Context context) {

        Typeface typeface = ResourcesCompat.getFont(context, R.font.kaiti_gb2312);//设置字体

        //初始化标题字体画笔
        titleTextPaint = new Paint();
        titleTextPaint.setAntiAlias(true);
        titleTextPaint.setColor(context.getResources().getColor(R.color.a303030));
        titleTextPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        titleTextPaint.setTypeface(typeface);

        //初始化注释编号字体画笔
        titleNoteNumberPaint = new Paint();
        titleNoteNumberPaint.setAntiAlias(true);
        titleNoteNumberPaint.setColor(context.getResources().getColor(R.color.a303030));
        titleNoteNumberPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        titleNoteNumberPaint.setTextSize(UIUtils.dip2px(getContext(), 12));
        titleNoteNumberPaint.setTypeface(typeface);


        //初始化作者字体画笔
        authorPaint = new Paint();
        authorPaint.setAntiAlias(true);
        authorPaint.setStrokeWidth(0.6f);
        authorPaint.setTextSize(UIUtils.dip2px(context, 14));
        authorPaint.setColor(context.getResources().getColor(R.color.a505050));
        authorPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        authorPaint.setTypeface(typeface);

        //初始化正文字体画笔
        commonTextPaint = new Paint();
        commonTextPaint.setAntiAlias(true);
        commonTextPaint.setStrokeWidth(0.1f);
        commonTextPaint.setColor(context.getResources().getColor(R.color.a505050));
        commonTextPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        commonTextPaint.setTypeface(typeface);

        //初始化夹注和问句字体画笔
        asidePaint = new Paint();
        asidePaint.setAntiAlias(true);
        asidePaint.setStrokeWidth(0.1f);
        asidePaint.setColor(context.getResources().getColor(R.color.a808080));
        asidePaint.setStyle(Paint.Style.FILL);
        asidePaint.setTypeface(typeface);

        //初始化拼音字体画笔
        pinyinPaint = new Paint();
        pinyinPaint.setAntiAlias(true);
        pinyinPaint.setStrokeWidth(0.1f);
        pinyinPaint.setColor(context.getResources().getColor(R.color.a0a0a0));
        pinyinPaint.setStyle(Paint.Style.FILL);
        pinyinPaint.setTypeface(typeface);

        //初始化注释字体画笔
        notePaint = new Paint();
        notePaint.setAntiAlias(true);
        notePaint.setStrokeWidth(0.3f);
        notePaint.setColor(context.getResources().getColor(R.color.a6c6c6c));
        notePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        notePaint.setTextSize(UIUtils.dip2px(getContext(), 13));
        notePaint.setTypeface(typeface);

        //初始化注释编号字体画笔
        noteNumberPaint = new Paint();
        noteNumberPaint.setAntiAlias(true);
        noteNumberPaint.setStrokeWidth(0.1f);
        noteNumberPaint.setColor(context.getResources().getColor(R.color.a505050));
        noteNumberPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        noteNumberPaint.setTextSize(UIUtils.dip2px(getContext(), 12));
        noteNumberPaint.setTypeface(typeface);

        //画注解前的线画笔
        septalLinePaint = new Paint();
        septalLinePaint.setAntiAlias(true);
        septalLinePaint.setStrokeWidth(2);
        septalLinePaint.setColor(context.getResources().getColor(R.color.b4b4b4));
        septalLinePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        septalLinePaint.setTypeface(typeface);
    }

    /**
     * Picks one of two presets, the centre format or everything else, and writes paint sizes and
     * spacings into the shared fields. It must run again whenever curTextBean changes. For
     * example, body text is 32dp in centre format and 22dp otherwise.
     */
    private void setFormotData() {

        if (curTextBean.getTextFormat() == TextFormat.center) {
            commonTextPaint.setTextSize(UIUtils.dip2px(getContext(), 32));
            asidePaint.setTextSize(UIUtils.dip2px(getContext(), 32));
            titleTextPaint.setTextSize(UIUtils.dip2px(getContext(), 32));
            titleTextPaint.setStrokeWidth(3f);
            titleNoteNumberPaint.setStrokeWidth(3f);
            pinyinPaint.setTextSize(UIUtils.dip2px(getContext(), 17));
            authorPaint.setTextSize(UIUtils.dip2px(getContext(), 18));
            topDistance = UIUtils.dip2px(getContext(), 10);//文章开始Y坐标
            lineDistance = UIUtils.dip2px(getContext(), 0);//行距
            pyHeight = UIUtils.dip2px(getContext(), 15);//拼音高度
            pyWordDistance = UIUtils.dip2px(getContext(), 5);//拼音到正文基线的距离
            titleAuthorDistance = UIUtils.dip2px(getContext(), 14);//作者到标题距离
            textAuthorDistance = UIUtils.dip2px(getContext(), 20);//作者到正文距离
            // Pinyin articles get wider character spacing, 14dp against 10dp here, leaving room
            // for the syllable drawn centred above each character.
            if (curTextBean.isUsePinyin()) {
                wordDistance = UIUtils.dip2px(getContext(), 14);//汉字间距距离
                titleWordDistance = UIUtils.dip2px(getContext(), 14);//题目间距距离
            } else {
                wordDistance = UIUtils.dip2px(getContext(), 10);//汉字间距距离
                titleWordDistance = UIUtils.dip2px(getContext(), 5);//题目间距距离
            }
            noteWordHeightDifference = UIUtils.dip2px(getContext(), 18.5f);//注释编号基线差
            paragraphSpacing = UIUtils.dip2px(getContext(), 15);//段间距
            titleLineDistance = UIUtils.dip2px(getContext(), 10);
            authorWordDistance = UIUtils.dip2px(getContext(), 3);//作者汉字间距
            noteWordDistance = UIUtils.dip2px(getContext(), 1);//注释汉字间距
            noteLineDistance = UIUtils.dip2px(getContext(), 5);//注释间距
        } else {
            commonTextPaint.setTextSize(UIUtils.dip2px(getContext(), 22));
            asidePaint.setTextSize(UIUtils.dip2px(getContext(), 18));
            titleTextPaint.setTextSize(UIUtils.dip2px(getContext(), 22));
            titleTextPaint.setStrokeWidth(1.8f);
            titleNoteNumberPaint.setStrokeWidth(1.8f);
            pinyinPaint.setTextSize(UIUtils.dip2px(getContext(), 12));
            authorPaint.setTextSize(UIUtils.dip2px(getContext(), 16));
            topDistance = UIUtils.dip2px(getContext(), 10);//文章开始Y坐标
            lineDistance = UIUtils.dip2px(getContext(), 10);//行距
            pyHeight = UIUtils.dip2px(getContext(), 12);//拼音高度
            pyWordDistance = UIUtils.dip2px(getContext(), 4);//拼音到正文基线的距离
            titleAuthorDistance = UIUtils.dip2px(getContext(), 12);//作者到标题距离
            textAuthorDistance = UIUtils.dip2px(getContext(), 15);//作者到正文距离
            if (curTextBean.isUsePinyin()) {
                wordDistance = UIUtils.dip2px(getContext(), 10);//汉字间距距离
                titleWordDistance = UIUtils.dip2px(getContext(), 10);//题目间距距离
            } else {
                wordDistance = UIUtils.dip2px(getContext(), 0);//汉字间距距离
                titleWordDistance = UIUtils.dip2px(getContext(), 3);//题目间距距离
            }
            noteWordHeightDifference = UIUtils.dip2px(getContext(), 8.5f);//注释编号基线差
            paragraphSpacing = UIUtils.dip2px(getContext(), 10);//段间距
            titleLineDistance = UIUtils.dip2px(getContext(), 10);
            authorWordDistance = UIUtils.dip2px(getContext(), 3);//作者汉字间距
            noteWordDistance = UIUtils.dip2px(getContext(), 1);//注释汉字间距
            noteLineDistance = UIUtils.dip2px(getContext(), 5);//注释间距
        }
    }

    /**
     * Articles are drawn one below another in a single pass. Each article's own format is applied
     * before it is drawn, because the helpers read the shared size and spacing fields.
     */
    @Override
    protected void onDraw(Canvas canvas) {

        // Cached once; a later size change is not picked up while both cached values are non-zero.
        if (width == 0 || height == 0) {
            width = getMeasuredWidth();
            height = getMeasuredHeight();
        }

        // The first article starts at topDistance. Each later one starts 50dp below the Y where
        // the previous article ended.
        if (articles != null && articles.size() > 0) {
            float startY = 0;
            for (int i = 0; i < articles.size(); i++) {
                // Reassigning the current article and reformatting must come before drawText,
                // otherwise the previous article's sizes would be used.
                curTextBean = articles.get(i);
                setFormotData();
                if (i == 0) {//第一篇文章
                    startY = drawText(canvas, topDistance);
                } else {
                    startY = drawText(canvas, startY + UIUtils.dip2px(getContext(), 50));
                }
            }
            // 95dp of bottom padding is added, and the result is raised to at least the screen
            // height. For example, content ending at 1000px on a 1920px screen sets the bottom to
            // 1920.
            startY += UIUtils.dip2px(getContext(), 95);
            if (startY < UIUtils.getScreenH()) {
                startY = UIUtils.getScreenH();
            }
            setBottom((int) startY);
        }
    }

    //从start开始绘制课文内容
    private float drawText(Canvas canvas, float start) {
        //先画课题和作者得到课文内容开始位置
        float contentStartY = drawAuthor(canvas, drawTitle(canvas, start)) + textAuthorDistance;
        // The author line goes under the title position, then textAuthorDistance more gap. Note
        // sections and ordinary sections then advance contentStartY in turn, each draw call
        // returning the baseline Y of its last line.
        for (int i = 0; i < curTextBean.getTextContentBeans().size(); i++) {
            SectionBean sectionBean = curTextBean.getTextContentBeans().get(i);
            List<ArticleWordBean> integers = sectionBean.getSection_wordList();
            if (sectionBean.getTextFormat() == TextFormat.note) {//渲染注解样式
                // A note is a continuation when the previous section is also a note. Only the
                // first note in a run gets the separator line above it.
                boolean isContinue = i <= 0 ? false : curTextBean.getTextContentBeans().get(i - 1).getTextFormat() == TextFormat.note;
                contentStartY = drawNoteSection(canvas, sectionBean.getSection(), integers, contentStartY, isContinue);
            } else {
                // Paragraph spacing goes before each ordinary section except the first section of
                // the article.
                if (i != 0) {
                    contentStartY += paragraphSpacing;//加段间距
                }
                contentStartY = drawSection(canvas, sectionBean, contentStartY);
            }
            // lineDistance is added after every section but the last. drawNoteSection takes it
            // back for continued notes.
            if (i < curTextBean.getTextContentBeans().size() - 1) {
                contentStartY += lineDistance;//加行距
            }
        }
        return contentStartY;
    }

    //设置标题
    private float drawTitle(Canvas canvas, float start) {

        // Draws nothing on the canvas. It joins the title words into tvTitle and returns start
        // unchanged, so the author line is positioned from the same Y.
        List<ArticleWordBean> titleList = curTextBean.getTitleList();
        if (titleList != null && titleList.size() != 0) {
            StringBuilder sb = new StringBuilder();
            for (ArticleWordBean articleWordBean : titleList) {
                sb.append(articleWordBean.getWord());
            }
            tvTitle.setText(sb.toString());
        }
        return start;
    }

    //测量标题开始位置
    private float measureTitleLeft(String firstTitle, Rect bounds) {

        // The most characters that fit in the width minus 50dp, counting a gap only between
        // characters. For example, width 1080, a 50dp margin of 150px, a 30px gap and a 96px
        // character give (1080-150+30)/126 = 7.
        int limitNum = (int) ((width - UIUtils.dip2px(getContext(), 50) + titleWordDistance) / (titleTextPaint.measureText("一") + titleWordDistance));
        if (firstTitle.length() > limitNum) {//超过一行能容纳的汉字数量就截断
            firstTitle = firstTitle.substring(0, limitNum);
        }
        titleTextPaint.getTextBounds(firstTitle, 0, firstTitle.length(), bounds);//获得实际宽高
        // Centres the text plus its n-1 gaps. A title containing "[" is moved right by half a
        // character.
        float left = (width - bounds.width() - (firstTitle.length() - 1) * titleWordDistance) / 2;
        if (firstTitle.contains("[")) {
            left += titleTextPaint.measureText("一") / 2;
        }
        return left;
    }

    //画作者
    private float drawAuthor(Canvas canvas, float start) {
        // With no author, no author spacing is added and the body follows the title Y directly.
        String author = curTextBean.getAuthor();
        if (TextUtils.isEmpty(author))
            return start;
        Rect bounds = new Rect();
        authorPaint.getTextBounds(author, 0, author.length(), bounds);
        // The author baseline sits the text height plus titleAuthorDistance below start. That Y is
        // returned as the author line's end.
        start += bounds.height() + titleAuthorDistance;
        float left = (width - bounds.width() - (author.length() - 1) * authorWordDistance) / 2;
        for (int i = 0; i < author.length(); i++) {
            // Characters are drawn one by one so authorWordDistance can be placed between them.
            // The starting left already counts those gaps when centring.
            String wordText = "" + author.charAt(i);
            canvas.drawText(wordText, left, start, authorPaint);
            left += authorPaint.measureText(wordText) + authorWordDistance;
        }
        return start;
    }

    //测量开始的位置
    private float measureContentLeft(SectionBean textContentBean, float sectionWidth) {
        // Centre and right alignment subtract the section width and its length-1 gaps from the
        // view width. Indent starts after the 25dp margin plus the width of two body characters
        // and two gaps. Anything else starts at the 25dp margin.
        if (textContentBean.getTextFormat() == TextFormat.center) {
            return (width - sectionWidth - (textContentBean.getSection().length() - 1) * wordDistance) / 2;
        } else if (textContentBean.getTextFormat() == TextFormat.textindent) {
            return UIUtils.dip2px(getContext(), 25) + commonTextPaint.measureText("缩进") + wordDistance * 2;
        } else if (textContentBean.getTextFormat() == TextFormat.right) {
            return width - UIUtils.dip2px(getContext(), 25) - sectionWidth - (textContentBean.getSection().length() - 1) * wordDistance;
        }
        return UIUtils.dip2px(getContext(), 25);
    }

    //获得画笔
    private Paint getContentPaint(TextFormat textFormat) {
        // Only aside and note-number words get their own paint. Every other format uses the body
        // paint.
        Paint textPaint = null;
        switch (textFormat) {
            case aside:
                textPaint = asidePaint;
                break;
            case noteNo://注释编号建立特异画笔
                textPaint = noteNumberPaint;
                break;
            default:
                textPaint = commonTextPaint;
                break;
        }
        return textPaint;
    }

    /**
     * 绘制一段文本
     *
     * @param canvas
     * @param textContentBean
     * @param start
     * @return 返回文本结束时的y坐标
     */
    private float drawSection(Canvas canvas, SectionBean textContentBean, float start) {
        // One bounds rectangle, measured with the body paint over the whole section string, gives
        // the line height used for every line of this section.
        Rect sectionRect = new Rect();//测量的文本数据
        commonTextPaint.getTextBounds(textContentBean.getSection(), 0, textContentBean.getSection().length(), sectionRect);
        float left = measureContentLeft(textContentBean, sectionRect.width());//得到开始坐标
        // start becomes the first line's baseline, pushed lower again when a pinyin row is
        // reserved above it.
        start += sectionRect.height();//加一行
        if (curTextBean.isUsePinyin()) {
            start += pyWordDistance + pyHeight;
        }
        List<ArticleWordBean> sectionWordBeans = textContentBean.getSection_wordList();

        for (int i = 0; i < sectionWordBeans.size(); i++) {

            /**
             * 刷新left和start
             */
            ArticleWordBean textWordBean = sectionWordBeans.get(i);
            Paint characterPaint = getContentPaint(sectionWordBeans.get(i).getTextFormat());//获得每个字的画笔
            // Note numbers get no trailing gap and are raised by noteWordHeightDifference so they
            // sit like a superscript.
            boolean isNotebook = sectionWordBeans.get(i).getTextFormat() == TextFormat.noteNo;
            float distance = isNotebook ? 0 : wordDistance;
            String word = textWordBean.getWord();
            float oldWidth = characterPaint.measureText(word);
            float newLeft = left + oldWidth + distance;
            float newStart = start;
            //处理缩进的换行
            if (textContentBean.getTextFormat() == TextFormat.textindent && i < sectionWordBeans.size() - 1) {
                ArticleWordBean textWordBeanNext = sectionWordBeans.get(i + 1);
                // Two punctuation marks in a row lose the gap between them and are never split
                // across lines.
                if (isFuhao(textWordBeanNext.getWord()) && isFuhao(word)) {//标点会合的时候不能换行
                    newLeft -= distance;//少+一个间距
                } else {
                    Paint paintWordNext = getContentPaint(sectionWordBeans.get(i + 1).getTextFormat());//下一个字的画笔
                    // A wrap is needed when the next word would pass the right 25dp margin.
                    if (newLeft + paintWordNext.measureText(textWordBeanNext.getWord()) > width - UIUtils.dip2px(getContext(), 25)) {
                        // If the next word is punctuation after a non-punctuation word, or the
                        // current word is an opening quote, the current word moves down a line.
                        // Its neighbour then stays with it, so a line never starts with that
                        // punctuation or ends with the quote.
                        if ((isFuhao(textWordBeanNext.getWord()) && !isFuhao(word)) || "“".equals(word)) {
                            //当前字移到下一行
                            start += sectionRect.height() + lineDistance;//加一行
                            if (curTextBean.isUsePinyin()) {
                                start += pyWordDistance + pyHeight;
                            }
                            left = UIUtils.dip2px(getContext(), 25);
                            newLeft = left + oldWidth + distance;
                            newStart = start;
                        } else if (!isFuhao(textWordBeanNext.getWord())) {//下一个字不是标点就换行
                            newStart += sectionRect.height() + lineDistance;//加一行
                            if (curTextBean.isUsePinyin()) {
                                newStart += pyWordDistance + pyHeight;
                            }
                            newLeft = UIUtils.dip2px(getContext(), 25);
                        }
                    }
                }

            }

            //绘制字
            //有可能是注释编号要渲染注释编号
            if (isNotebook) {
                // Note numbers are drawn with their own paint, lifted off the baseline.
                canvas.drawText(word, left, start - noteWordHeightDifference, characterPaint);
            } else {
                // The ellipsis is lifted by a third of the line height.
                if ("…".equals(word)) {//有的标点要向上偏移
                    canvas.drawText(word, left, start - sectionRect.height() / 3, characterPaint);
                } else {
                    canvas.drawText(word, left, start, characterPaint);
                }
            }

            //绘制拼音，相对文字居中
            if (curTextBean.isUsePinyin() && textWordBean.hasPinyin()) {
                // The pinyin is centred over the character: x = left + charWidth/2 -
                // pinyinWidth/2. For example, left 75, character 66, pinyin 40 gives 88. Its
                // baseline sits pyWordDistance above the top of the character line.
                float strPinyinWidth = pinyinPaint.measureText(textWordBean.getPinyin());

                canvas.drawText(textWordBean.getPinyin(), left + oldWidth / 2 - strPinyinWidth / 2, start - sectionRect.height() - pyWordDistance, pinyinPaint);
            }

            //刷新坐标
            left = newLeft;
            start = newStart;

        }
        return start;
    }

    //画注解
    private float drawNoteSection(Canvas canvas, String section, List<ArticleWordBean> section_wordList, float start, boolean doNotDrawLine) {
        // Notes are always left-aligned at the 25dp margin and wrap whatever the format.
        float left = UIUtils.dip2px(getContext(), 25);
        // For a continued note, the lineDistance drawText added is taken back and the smaller gap
        // between notes is used instead.
        if (doNotDrawLine) {
            start -= lineDistance;//减去行距
            start += noteLineDistance;//注解与注解的间距
        } else {
            // The first note of a run gets 26dp of space, a separator line between the two 25dp
            // margins, then 7dp more.
            start += UIUtils.dip2px(getContext(), 26);//加顶上的留白
            canvas.drawLine(left, start, width - UIUtils.dip2px(getContext(), 25), start, septalLinePaint);//画线
            start += UIUtils.dip2px(getContext(), 7);//加留白
        }

        Rect sectionRect = new Rect();//测量的文本数据
        // Line height comes from the note paint's bounds over the whole note string.
        notePaint.getTextBounds(section, 0, section.length(), sectionRect);
        start += sectionRect.height();//加一行
        for (int i = 0; i < section_wordList.size(); i++) {
            ArticleWordBean textWordBean = section_wordList.get(i);
            String word = textWordBean.getWord();//汉字
            float oldWidth = notePaint.measureText(word);
            canvas.drawText(word, left, start, notePaint);//画字
            // Note characters are spaced with the body's wordDistance. noteWordDistance is
            // subtracted again between two punctuation marks.
            left += oldWidth + wordDistance;//加长度
            if (i < section_wordList.size() - 1) {
                ArticleWordBean nextTextWord = section_wordList.get(i + 1);
                /**
                 * 遇到连续标点时收紧间距，满行时换行
                 */
                if (isFuhao(nextTextWord.getWord()) && isFuhao(word)) {
                    left -= noteWordDistance;
                }
                Paint paintNext = notePaint;//下一个字的画笔
                float nextNodeWidth = paintNext.measureText(nextTextWord.getWord());
                // Wrapping happens only before a non-punctuation word. Punctuation may run past
                // the right margin rather than start a new line.
                if (!isFuhao(nextTextWord.getWord()) && nextNodeWidth + left > width - UIUtils.dip2px(getContext(), 25)) {
                    start += sectionRect.height() + noteLineDistance;//加一行
                    left = UIUtils.dip2px(getContext(), 25);//重置开头位置
                }

            }

        }
        return start;
    }


    /**
     * Must be set before drawing any article that has a title, because drawTitle writes into this
     * TextView.
     */
    public void setTvTitle(TextView tvTitle) {
        this.tvTitle = tvTitle;
    }

    /**
     * Exact match against a fixed list of closing and separating marks. Opening marks such as "“"
     * and "[" are not in the list, so the wrapping rules treat them as ordinary characters.
     */
    private boolean isFuhao(String curWord) {
        String[] Fuhaos = {"，", "。", "：", "；", "”", "、", "？", "！", "】", "]"};
        for (String fuhao : Fuhaos) {
            if (fuhao.equals(curWord)) {
                return true;
            }
        }
        return false;
    }
}
