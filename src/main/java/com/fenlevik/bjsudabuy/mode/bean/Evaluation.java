/*
 * Holds an evaluation answer in two parts: Count, with four tallies (pending, good, medium, bad),
 * and Comment, one page whose data is left untyped.
 */
package com.fenlevik.bjsudabuy.mode.bean;

public class Evaluation {
    private Count count;
    private Comment comment;

    public Count getCount() {
        return count;
    }

    public Comment getComment() {
        return comment;
    }

    public static class Count {
        private int pending;
        private int good;
        private int medium;
        private int bad;

        public int getPending() {
            return pending;
        }

        public int getGood() {
            return good;
        }

        public int getMedium() {
            return medium;
        }

        public int getBad() {
            return bad;
        }
    }

    /**
     * One page of comments; data is the raw list, parsed by the caller.
     */
    public static class Comment {
        /**
         * Typed Object, so Gson fills it with generic maps and lists. MyGsonUtil's list methods
         * turn that back into beans through a JSON tree.
         */
        private Object data;

        public Object getData() {
            return data;
        }
    }
}
