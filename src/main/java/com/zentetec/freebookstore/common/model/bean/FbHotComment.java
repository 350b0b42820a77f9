/*
 * Models a comment list response: an int code and count, a message, an untyped data value, and a
 * list of CommentInfo records, each with a nested UserBean author. Setters store input unchanged,
 * and most getters return fields as set. A few text getters transform their output, so a value
 * read back may differ from the one that was set.
 */
package com.zentetec.freebookstore.common.model.bean;

import app.codec.TimeUtils;

import java.util.List;

public class FbHotComment {

    private int code;
    private String message;
    /**
     * Kept separately from list, and nothing here keeps it equal to list.size(), so paging logic
     * cannot assume the two match.
     */
    private int count;
    /**
     * An Object whose runtime type is whatever was set, so a caller must check it with instanceof
     * before casting.
     */
    private Object data;
    private List<CommentInfo> list;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public int getCount() {
        return count;
    }

    public Object getData() {
        return data;
    }

    public List<CommentInfo> getList() {
        return list;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setList(List<CommentInfo> list) {
        this.list = list;
    }

    /**
     * One comment. commentId is a long and parentId an int, so values beyond 2147483647 fit only
     * in commentId.
     */
    public static class CommentInfo {
        private int status;
        private String content;
        private long commentId;
        private int thirdStatus;
        private int top;
        private String topicId;
        /**
         * Kept as an unparsed string and returned as is; no date parsing or formatting is done
         * here.
         */
        private String createTime;
        /**
         * thumbupCount, thumbupStatus, top and essence are ints stored without checks, so a count
         * of 0 and an unset count read the same.
         */
        private int thumbupCount;
        private int parentId;
        private UserBean user;
        private int essence;
        private int thumbupStatus;

        public int getStatus() {
            return status;
        }

        /**
         * Passed through TimeUtils.localize on every read. The field itself keeps the text as
         * set.
         */
        public String getContent() {
            // Runs on every call, so reading content repeatedly repeats the TimeUtils.localize
            // call each time; a caller that needs the value often can keep the result.
            return TimeUtils.localize(content);
        }

        public long getCommentId() {
            return commentId;
        }

        public int getThirdStatus() {
            return thirdStatus;
        }

        public int getTop() {
            return top;
        }

        public String getTopicId() {
            return topicId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getThumbupCount() {
            return thumbupCount;
        }

        public int getParentId() {
            return parentId;
        }

        public UserBean getUser() {
            return user;
        }

        public int getEssence() {
            return essence;
        }

        public int getThumbupStatus() {
            return thumbupStatus;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * Stores content unchanged, and the transformation applies only when getContent reads it.
         * Passing getContent's result back in here therefore stores text that has already been
         * transformed.
         */
        public void setContent(String content) {
            this.content = content;
        }

        public void setCommentId(long commentId) {
            this.commentId = commentId;
        }

        public void setThirdStatus(int thirdStatus) {
            this.thirdStatus = thirdStatus;
        }

        public void setTop(int top) {
            this.top = top;
        }

        public void setTopicId(String topicId) {
            this.topicId = topicId;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setThumbupCount(int thumbupCount) {
            this.thumbupCount = thumbupCount;
        }

        public void setParentId(int parentId) {
            this.parentId = parentId;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public void setEssence(int essence) {
            this.essence = essence;
        }

        public void setThumbupStatus(int thumbupStatus) {
            this.thumbupStatus = thumbupStatus;
        }

        /**
         * nickName and name go through TimeUtils.localize in their getters. logo and
         * lastLoginTime are returned as stored.
         */
        public static class UserBean {
            private String nickName;
            /**
             * An Object, unlike the String createTime on CommentInfo, so it holds whatever value
             * was set and needs a type check before use.
             */
            private Object createTime;
            private int integral;
            private String lastLoginTime;
            private String name;
            private int id;
            /**
             * An int, not a boolean. This class gives it no meaning, and an unset value reads 0.
             */
            private int isBind;
            private String logo;

            public String getNickName() {
                return TimeUtils.localize(nickName);
            }

            public Object getCreateTime() {
                return createTime;
            }

            public int getIntegral() {
                return integral;
            }

            public String getLastLoginTime() {
                return lastLoginTime;
            }

            public String getName() {
                return TimeUtils.localize(name);
            }

            public int getId() {
                return id;
            }

            public int getIsBind() {
                return isBind;
            }

            public String getLogo() {
                return logo;
            }

            /**
             * Stores the raw value, and getNickName transforms it only on read. Passing
             * getNickName's result back here therefore stores transformed text.
             */
            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public void setCreateTime(Object createTime) {
                this.createTime = createTime;
            }

            public void setIntegral(int integral) {
                this.integral = integral;
            }

            public void setLastLoginTime(String lastLoginTime) {
                this.lastLoginTime = lastLoginTime;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIsBind(int isBind) {
                this.isBind = isBind;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }
        }
    }
}
