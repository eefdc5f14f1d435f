package com.example.xxviedo.bean;

/**
 * Teachers of a book's videos, as cached in viedo/scs/&lt;xueke&gt;/&lt;bid&gt;/teachers.t (a JSON list of
 * {@link Teacher}); the players show the card of the teacher a video names.
 */
public class TeacherDataBean {

    /**
     * One teacher: id, photo (image), name, title and the introduction text (content).
     */
    public static class Teacher {
        /**
         * The id is compared with the teacher a video names. It is text, so use equals.
         */
        private String id;
        /**
         * The photo's address. ImageViewPlus3 shows it cut to a circle.
         */
        private String image;
        private String name;
        private String title;
        private String content;

        public String getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getName() {
            return name;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
