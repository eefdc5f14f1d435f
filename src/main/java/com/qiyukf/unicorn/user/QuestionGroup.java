/*
 * Data holder for a named group of questions, where each question carries an id, its text and a
 * template id. Both classes implement AttachObject, and their fields are marked with AttachTag
 * under names that match the field names. The type field carries no tag and changes only through
 * setType.
 */
package com.qiyukf.unicorn.user;

import com.qiyukf.nimlib.ysf.attach.AttachObject;
import com.qiyukf.nimlib.ysf.attach.annotation.AttachTag;

import java.util.List;

public class QuestionGroup implements AttachObject {

    @AttachTag(name = "groupName")
    private String groupName;

    @AttachTag(name = "questions")
    private List<Question> questions;

    /**
     * Unlike the other fields this one has no AttachTag, and it stays 0 until setType is called.
     */
    private int type = 0;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public List<Question> getQuestions() {
        return questions;
    }

    public void setQuestions(List<Question> questions) {
        this.questions = questions;
    }

    /**
     * One entry of a group: all three fields are tagged, and the two long ids stay 0 when never
     * set.
     */
    public static class Question implements AttachObject {

        @AttachTag(name = "id")
        private long id;

        @AttachTag(name = "question")
        private String question;

        @AttachTag(name = "templateId")
        private long templateId;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getQuestion() {
            return question;
        }

        public void setQuestion(String question) {
            this.question = question;
        }

        public long getTemplateId() {
            return templateId;
        }

        public void setTemplateId(long templateId) {
            this.templateId = templateId;
        }
    }
}
