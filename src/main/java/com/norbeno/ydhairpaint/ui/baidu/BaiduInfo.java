/*
 * A plain Gson model of the face detect reply. Gson fills the private fields by name, so each
 * field name must match its JSON key exactly, underscores included; a renamed field is simply left
 * at its default. The top level carries the status and a ResultBean, which holds the face count
 * and list. Each FaceListBean holds scores plus labelled attributes that share the TypeBean shape.
 * BaiduFaceDetect reads error_code and isTokenExpired to choose between onSuccess and onFailure.
 */
package com.norbeno.ydhairpaint.ui.baidu;

import java.util.List;

/**
 * Reply of the Baidu face detect call (rest/2.0/face/v3/detect), read with Gson.
 * error_code 0 means success; otherwise result is null and error_msg says why
 * (222202 no face, 110 invalid token, 111 expired token).
 * Every probability and eye value is a double: the readers box them into Object[] and cast to double.
 */
public class BaiduInfo {

    /**
     * Read as 0 when the reply omits it, which the caller treats as success.
     */
    private int error_code;
    private String error_msg;
    private long log_id;
    private long timestamp;
    private int cached;
    /**
     * None of the getters guards against null, so callers check error_code before reading this.
     */
    private ResultBean result;

    public int getError_code() {
        return error_code;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }

    public long getLog_id() {
        return log_id;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getCached() {
        return cached;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * 110 invalid token, 111 expired token: a new token is needed.
     */
    public boolean isTokenExpired() {
        // This drives BaiduFaceDetect's call to BaiduAuthService.clearToken. Other nonzero codes,
        // such as 222202, leave the token cached.
        return error_code == 110 || error_code == 111;
    }

    public static class ResultBean {
        /**
         * Taken from the reply as sent, not computed from face_list.size().
         */
        private int face_num;
        /**
         * Null when the key is missing; otherwise Gson builds it as an ArrayList.
         */
        private List<FaceListBean> face_list;

        public int getFace_num() {
            return face_num;
        }

        public List<FaceListBean> getFace_list() {
            return face_list;
        }

        public void setFace_list(List<FaceListBean> face_list) {
            this.face_list = face_list;
        }

        public static class FaceListBean {
            private String face_token;
            /**
             * Double fields read as 0.0 when absent, so a missing score cannot be told apart from
             * a zero one.
             */
            private double face_probability;
            /**
             * Declared int, so a fractional age in the JSON makes Gson's parse fail, and the whole
             * detect call goes to onError.
             */
            private int age;
            private double beauty;
            /**
             * Each labelled attribute is null when the reply has no such key, so readers check it
             * before calling getType.
             */
            private FaceShapeBean face_shape;
            private GenderBean gender;
            private ExpressionBean expression;
            private EmotionBean emotion;
            private GlassesBean glasses;
            private RaceBean race;
            private EyeStatusBean eye_status;

            public String getFace_token() {
                return face_token;
            }

            public double getFace_probability() {
                return face_probability;
            }

            public int getAge() {
                return age;
            }

            public double getBeauty() {
                return beauty;
            }

            public FaceShapeBean getFace_shape() {
                return face_shape;
            }

            public GenderBean getGender() {
                return gender;
            }

            public ExpressionBean getExpression() {
                return expression;
            }

            public EmotionBean getEmotion() {
                return emotion;
            }

            public GlassesBean getGlasses() {
                return glasses;
            }

            public RaceBean getRace() {
                return race;
            }

            public EyeStatusBean getEye_status() {
                return eye_status;
            }

            /**
             * {type, probability}, the shape of every labelled attribute.
             */
            public static class TypeBean {
                private String type;
                private double probability;

                public String getType() {
                    return type;
                }

                public double getProbability() {
                    return probability;
                }
            }

            /**
             * These subclasses add no fields. Gson fills type and probability through the
             * inherited fields, and each attribute still gets its own Java type.
             */
            public static class FaceShapeBean extends TypeBean {
            }

            public static class GenderBean extends TypeBean {
            }

            public static class ExpressionBean extends TypeBean {
            }

            public static class EmotionBean extends TypeBean {
            }

            public static class GlassesBean extends TypeBean {
            }

            public static class RaceBean extends TypeBean {
            }

            public static class EyeStatusBean {
                /**
                 * Both eye values are doubles, read as 0.0 when missing.
                 */
                private double left_eye;
                private double right_eye;

                public double getLeft_eye() {
                    return left_eye;
                }

                public double getRight_eye() {
                    return right_eye;
                }
            }
        }
    }
}
